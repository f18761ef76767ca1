/*
 * Adds an isNewUser() Boolean check to ChatSignResponse under a fixed JVM class name.
 */
@file:JvmName("ChatSignResponseKt")

package com.melnora.chat.ai.data.response

fun ChatSignResponse.isNewUser(): Boolean {
    return false
}
