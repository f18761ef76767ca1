package Ls

import Velbelio.CacheHelper

/**
 * 首次新人折扣相关
 */
object NewUserDiscountPrefs {

    /**
     * 是否显示折扣弹窗
     */
    fun shouldShowNewUserDiscount(): Boolean = CacheHelper.getBoolean(
        "sp_key_iap_first_show_new_user_discount", true
    )

    /**
     * 显示时间
     */
    fun saveNewUserShowTime(value: Long): Boolean = CacheHelper.put(
        "sp_key_iap_first_new_user_show_time", value
    )

    /**
     * 显示折扣弹框
     */
    fun saveShowNewUserDiscount(value: Boolean): Boolean = CacheHelper.put(
        "sp_key_iap_first_show_new_user_discount", value
    )
}
