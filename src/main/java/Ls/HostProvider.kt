package Ls

import android.util.Base64

object HostProvider {
    /**
     * Decoded from Base64 on every call, with no caching.
     * The system property app.api.host, when set (e.g. http://localhost:8080), is used instead.
     */
    fun host(): String {
        System.getProperty("app.api.host")?.let { return it }
        val encoded = "aHR0cHM6Ly9haWdwLm1hdHJpeG1vYmlsZS5uZXQ="
        return String(Base64.decode(encoded, Base64.DEFAULT))
    }

    /**
     * A config URL as the code writes it, or the same path on the server app.api.host names.
     */
    fun configUrl(url: String): String {
        return System.getProperty("app.api.host")?.let { it.trimEnd('/') + java.net.URI(url).path } ?: url
    }
}
