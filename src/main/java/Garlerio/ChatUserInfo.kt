/*
 * Holds one role's chat list entry, with each field mapped to a JSON key through Gson's
 * SerializedName. The roleInfo field is marked @Transient, so Gson skips it and it stays null
 * until code sets it.
 */
package Garlerio

import com.melnora.chat.ai.data.response.RoleItem
import com.google.gson.annotations.SerializedName

/**
 * Every parameter has a default, so Kotlin emits a no-arg constructor and JSON keys that are
 * missing keep these values; for example, an absent last_message_state leaves lastMsgState as
 * "success".
 */
data class ChatUserInfo(

    /**
     * 角色ID
     */
    @SerializedName("role_id")
    val roleId: String = "",

    /**
     * 排序
     */
    @SerializedName("sort")
    var sort: Int = 0,

    /**
     * 添加时间
     */
    @SerializedName("add_time")
    val addTime: Long = 0L,

    /**
     * 最后一条信息
     */
    @SerializedName("last_message")
    var lastMessage: String = "",

    /**
     * 最后一条信息的时间
     */
    @SerializedName("last_message_time")
    var lastMessageTime: Long = 0L,

    /**
     * 草稿
     */
    @SerializedName("draft")
    private val draft: String = "",

    /**
     * 未读消息
     */
    @SerializedName("unread_count")
    var unreadCount :Int = 0,

    /**
     * 最后一条消息状态
     */
    @SerializedName("last_message_state")
    var lastMsgState : String = "success",

    /**
     * 角色信息
     */
    @Transient
    var roleInfo: RoleItem? = null
)
