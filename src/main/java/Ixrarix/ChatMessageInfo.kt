/*
 * Holds one chat record: its conversation key, message items, sender kind, state and timestamps,
 * plus a private extra string. Identity rests on id alone, so records with equal ids are equal
 * even when every other field differs.
 */
package Ixrarix

import com.melnora.chat.ai.data.response.ChatItem

import java.util.Date

/**
 * 记录上下文聊天信息（兼容 Java）
 */
class ChatMessageInfo(
    var id: Long = 0,
    val conversationId: String,
    val messageItems: ArrayList<ChatItem>,
    var state: String = "empty",
    val from: String = "user",
    val answerOfInput: String = "",
    val recordCreateTime: Date = Date(),
    val recordUpdateTime: Date = Date(),
    var photoCreateTime: Long = 0L,
    private val extra: String = ""
) {

    /**
     * Gives callers a nine-argument form without extra, which passes an empty extra on to the
     * primary constructor.
     */
    constructor(
        id: Long,
        conversationId: String,
        messageItems: ArrayList<ChatItem>,
        state: String,
        from: String,
        answerOfInput: String,
        recordCreateTime: Date,
        recordUpdateTime: Date,
        photoCreateTime: Long
    ) : this(id, conversationId, messageItems, state, from, answerOfInput, recordCreateTime, recordUpdateTime, photoCreateTime, "")

    // Messages are identified by id only
    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (javaClass != other?.javaClass) return false
        other as ChatMessageInfo
        return id == other.id
    }

    /**
     * Uses only id, in line with equals, so two records that both keep the default id 0 but hold
     * different content collapse to one entry in a set.
     */
    override fun hashCode(): Int = id.hashCode()

    override fun toString(): String = "ChatMessageInfo(id=$id, conversationId=$conversationId, messageItems=$messageItems, state=$state, from=$from, answerOfInput=$answerOfInput, recordCreateTime=$recordCreateTime, recordUpdateTime=$recordUpdateTime, photoCreateTime=$photoCreateTime, extra=$extra)"
}
