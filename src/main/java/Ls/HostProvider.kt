package Ls

import android.util.Base64

object HostProvider {
    /**
     * Decoded from Base64 on every call, with no caching.
     */
    fun host(): String {
        val encoded = "aHR0cHM6Ly9haWdwLm1hdHJpeG1vYmlsZS5uZXQ="
        return String(Base64.decode(encoded, Base64.DEFAULT))
    }
}
