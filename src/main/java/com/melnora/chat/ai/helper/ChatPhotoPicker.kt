/*
 * Hands out up to maxSize photo URLs for a role in shuffled order, and remembers for each role
 * which URLs it has already returned so later calls prefer unsent ones. When too few unsent URLs
 * remain, the remembered set restarts from the current pick.
 */
package com.melnora.chat.ai.helper

import com.melnora.chat.ai.cloud.RoleConfigManager

import java.util.ArrayList
import java.util.HashSet

object ChatPhotoPicker {

    private val sentPhotosByRole = mutableMapOf<String, HashSet<String>>()

    fun pickPhotos(roleId: String, maxSize: Int): List<String> {
        // An unknown roleId gives an empty list.
        val role = RoleConfigManager.chatPhotoConfigs.firstOrNull { it.roleId == roleId }
            ?: return ArrayList()

        val photos = role.photos.shuffled()
        val result = mutableListOf<String>()
        val sent = sentPhotosByRole.getOrPut(roleId) { HashSet() }

        photos.forEach { url ->
            if (result.size >= maxSize) return@forEach
            if (url !in sent) {
                result.add(url)
                sent.add(url)
            }
        }

        // Not enough unsent photos left: start over with a fresh sent set, which holds only this pick
        if (result.size < maxSize) {
            // For example, with 5 photos, 3 already sent and maxSize 4, the first pass adds 2 and
            // the second adds 2 of the other 3.
            sent.clear()
            sent.addAll(result)
            photos.forEach { url ->
                if (result.size >= maxSize) return@forEach
                if (url !in sent) {
                    result.add(url)
                    sent.add(url)
                }
            }
        }

        return result
    }
}
