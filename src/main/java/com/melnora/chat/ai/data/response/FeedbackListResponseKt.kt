/*
 * Counts a FeedbackMessage as feedback when its messageType is null or "2"; for example, "1" gives
 * false.
 */
@file:JvmName("FeedbackListResponseKt")

package com.melnora.chat.ai.data.response

fun FeedbackMessage.isFeedbackMessage(): Boolean {
    return messageType == null || messageType == "2"
}
