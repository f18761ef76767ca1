package Bravirex

/**
 * 广告参数
 */
object AdFlags {
    /**
     * 是否测试广告id
     */
    var testMode = false

    /**
     * 广告是否加载
     */
    var adsEnabled = true
}
