/*
 * Produces random identifiers: a random UUID's 32 hex digits with hyphens removed.
 */
package com.melnora.chat.ai.ui.chat.manager

import java.util.UUID

object ChatIdGenerator {
    fun newId(): String {
        return UUID.randomUUID().toString().replace("-", "")
    }
}
