/*
 * Selects whether LiveEvent keeps a value set with no observers for the first observer.
 */
package com.melnora.chat.ai.base.event

enum class LiveEventConfig {
    Normal,
    PreferFirstObserver
}
