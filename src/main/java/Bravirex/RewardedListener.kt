package Bravirex

/**
 * 监听激励广告状态变化
 */
interface RewardedListener {
    /**
     * 广告重置
     */
    fun onReset()

    /**
     * 广告正在加载
     */
    fun onLoading()

    /**
     * 广告隐藏
     */
    fun onHide()
}
