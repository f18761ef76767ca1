/*
 * Adds read-only checks over a message's from, state and photoCreateTime fields, plus a rule for
 * when a reply can supply a conversation title.
 */
package Ixrarix

/**
 * For Kotlin-specific class properties
 * */
inline val ChatMessageInfo.isPhotoTimedOut: Boolean
    get() = from == "photo" && state == "empty" && photoCreateTime > 0 &&
            System.currentTimeMillis() - photoCreateTime >= 12 * 60 * 60 * 1000L

/**
 * Here 12 * 60 * 60 * 1000 is twelve hours in milliseconds, and a photoCreateTime of 0 never
 * counts as timed out.
 */
inline val ChatMessageInfo.isVideoTimedOut: Boolean
    get() = from == "video" && state == "empty" && photoCreateTime > 0 &&
             System.currentTimeMillis() - photoCreateTime >= 12 * 60 * 60 * 1000L

inline val ChatMessageInfo.isUserMessage: Boolean
    get() = from == "user"

inline val ChatMessageInfo.isRetryResponse: Boolean
    get() = from == "retry_response"

inline val ChatMessageInfo.isServerOrPhoto: Boolean
    get() = from == "server" || from == "photo"

/**
 * A finished server reply is what a conversation title is generated from.
 */
fun needsTitle(message: ChatMessageInfo): Boolean = message.from == "server" && message.state == "success"
