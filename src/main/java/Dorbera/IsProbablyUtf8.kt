/*
 * Guesses whether an okio Buffer holds text: up to 16 code points from a copy of its first 64
 * bytes are decoded, and a control character that is not whitespace means no.
 */
package Dorbera

import kotlin.ranges.coerceAtMost
import okio.Buffer
import java.io.EOFException

fun Buffer.isProbablyUtf8(): Boolean {
    try {
        val prefix = Buffer()
        val byteCount = this.size.coerceAtMost(64)
        this.copyTo(prefix, 0, byteCount)
        for (i in 0 until 16) {
            if (prefix.exhausted()) {
                break
            }
            val codePoint = prefix.readUtf8CodePoint()
            if (Character.isISOControl(codePoint) && !Character.isWhitespace(codePoint)) {
                return false
            }
        }
        return true
    } catch (e: EOFException) {
        return false
    }
}
