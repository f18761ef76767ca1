/*
 * Lambda that does nothing when invoked and returns Unit.
 */
package com.melnora.chat.ai.ui.main

internal val NoOpAction = { }
