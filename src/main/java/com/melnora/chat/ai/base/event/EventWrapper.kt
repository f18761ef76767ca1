package com.melnora.chat.ai.base.event

/**
 * Equality covers both fields; data is what the sender attached, such as an intent with the role id.
 */
data class EventWrapper<T>(val event: String, val data: T? = null)
