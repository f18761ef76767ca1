package utils

import android.content.Context
import android.content.Intent
import android.net.Uri

object MarketUtils {
    /**
     * Opens the app's store page. Throws when no app handles market:// links; callers catch it.
     */
    fun openAppStore(context: Context, packageName: String) {
        val intent = Intent(Intent.ACTION_VIEW, Uri.parse("market://details?id=$packageName"))
        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
        context.startActivity(intent)
    }
}
