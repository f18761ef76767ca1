/*
 * Deletes, through the shared repository, each message whose listed id is positive, skipping ids
 * of zero or below.
 */
package com.melnora.chat.ai.viewmodel

import com.melnora.chat.ai.data.repository.ChatRepository

suspend fun resendWhenError(ids: List<Long>) {
    ids.forEach { id ->
        if (id > 0L) {
            ChatRepository.getInstance().deleteMessage(id)
        }
    }
}
