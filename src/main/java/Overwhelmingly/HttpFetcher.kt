/*
 * Downloads a URL's body as UTF-8 text with 30-second connect and read timeouts, and returns an
 * empty string when anything fails or the status is not 200.
 */
package Overwhelmingly

import java.io.BufferedReader
import java.io.InputStream
import java.io.InputStreamReader
import java.net.HttpURLConnection
import java.net.URL

object HttpFetcher {
    fun fetch(httpUrl: String): String {
        var inputStream: InputStream?
        var httpURLConnection: HttpURLConnection? = null
        var data = ""
        try {
            val url = URL(httpUrl)
            httpURLConnection = url.openConnection() as HttpURLConnection
            httpURLConnection.connectTimeout = 30000
            httpURLConnection.readTimeout = 30000
            // Reading inputStream connects before responseCode is checked; for error statuses it
            // throws, so the catch leaves data empty.
            inputStream = httpURLConnection.inputStream
            val responseCode = httpURLConnection.responseCode
            if (responseCode == HttpURLConnection.HTTP_OK) {
                data = BufferedReader(InputStreamReader(inputStream, "UTF-8"), 8192).use { it.readText() }
            }
        } catch (e: Exception) {
            // failures fall back to an empty result
        } finally {
            httpURLConnection?.disconnect()
        }
        return data
    }
}
