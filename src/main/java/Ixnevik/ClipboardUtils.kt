/*
 * Copies non-blank text to the system clipboard as a labeled plain-text clip, and starts an
 * activity by class while swallowing any failure.
 */
package Ixnevik

import android.content.ClipData
import android.content.ClipboardManager
import android.content.Context
import android.content.Intent

fun Context.copyToClipboard(content: String?) {
    // Null, empty or whitespace-only content leaves the clipboard unchanged.
    if (content.isNullOrBlank()) return
    (getSystemService(Context.CLIPBOARD_SERVICE)
            as ClipboardManager).let { cm ->
        cm.setPrimaryClip(ClipData.newPlainText(getString(Telmenex.StringIds.copy_content), content))
    }
}

fun startActivitySafely(ac: Context?, cls: Class<*>) {
    try {
        ac?.startActivity(Intent(ac, cls))
    } catch (e: Throwable) {
        e.printStackTrace()
    }
}
