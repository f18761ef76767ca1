package com.melnora.chat.ai.base.event

/**
 * Equality covers both fields, and data cannot be read outside this class.
 */
data class EventWrapper<T>(val event: String, private val data: T? = null)
