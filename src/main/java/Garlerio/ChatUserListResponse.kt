package Garlerio

import com.google.gson.annotations.SerializedName

/**
 * The chat list as stored under file_key_chat_chat_user_list.
 */
data class ChatUserListResponse(

    @SerializedName("user_list")
    val userList: MutableList<ChatUserInfo> = mutableListOf()
)
