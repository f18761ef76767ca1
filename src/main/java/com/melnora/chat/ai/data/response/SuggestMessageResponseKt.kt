/*
 * Merges one SuggestMessage into another in place, appending both lists without dropping
 * duplicates.
 */
@file:JvmName("SuggestMessageResponseKt")

package com.melnora.chat.ai.data.response

fun SuggestMessage.copy(source: SuggestMessage) {
    this.one.addAll(source.one)
    this.two.addAll(source.two)
}
