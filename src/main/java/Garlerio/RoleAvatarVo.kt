/*
 * Describes a role's avatar link, animation background link, VIP flag, user-set background and
 * background name, each mapped to a JSON key.
 */
package Garlerio

import com.google.gson.annotations.SerializedName

/**
 * An empty string means "not set": backgroundOrAvatar sees an empty userSetBackground and returns
 * role_avatar instead.
 */
data class RoleAvatarVo(

    /**
     * 头像链接
     */
    @SerializedName("role_avatar")
    val role_avatar: String = "",

    /**
     * 动画背景链接
     */
    @SerializedName("role_animation")
    var role_animation : String = "",

    /**
     * 是否是会员
     */
    @SerializedName("is_vip")
    val isVip: Boolean = false,

    /**
     * 用户设置的背景
     */
    @SerializedName("user_set_background")
    val userSetBackground :String = "",

    /**
     * 背景名称
     */
    @SerializedName("name")
    val name: String = ""
)
