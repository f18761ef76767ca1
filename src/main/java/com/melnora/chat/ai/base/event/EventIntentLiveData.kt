/*
 * Process-wide singleton that broadcasts intent-carrying events through one LiveEvent with the
 * Normal config, so each current observer gets each event once; send may be called from any
 * thread.
 */
package com.melnora.chat.ai.base.event

import android.content.Intent
import androidx.lifecycle.MutableLiveData
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext

enum class EventIntentLiveData {
    INSTANCE;

    val liveEvent: MutableLiveData<EventWrapper<Intent?>> = LiveEvent()
    private val scope = CoroutineScope(Dispatchers.Main)

    /**
     * setValue needs the main thread, and launching on Dispatchers.Main posts the update there, so
     * even a main-thread caller sees delivery after send returns.
     */
    private fun handlerSend(event: EventWrapper<Intent?>) {
        scope.launch {
            withContext(Dispatchers.Main) {
                liveEvent.value = event
            }
        }
    }

    companion object {
        @JvmStatic
        fun send(event: EventWrapper<Intent?>) {
            INSTANCE.handlerSend(event)
        }
    }
}
