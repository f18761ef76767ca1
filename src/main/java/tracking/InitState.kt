package tracking

import Beguiled.Analytics

/**
 * Chat-send milestones, logged through [Analytics]: the first send of the process, and the send
 * count reaching its mark.
 */
object InitState {

    fun onFirstSend() {
        Analytics.logEvent("first_send")
    }

    fun onSendCountReached() {
        Analytics.logEvent("send_count_reached")
    }
}
