/*
 * Contract for a rewarded ad: load it, check readiness, then show it and learn whether it
 * succeeded.
 */
package Valnoto

import android.app.Activity
import android.content.Context
import com.google.android.gms.ads.rewarded.RewardedAdLoadCallback

interface RewardAd {

    fun isLoaded(): Boolean

    fun load(context: Context, callback: RewardedAdLoadCallback)

    fun show(
        activity: Activity,
        listener: (showSuccess: Boolean) -> Unit
    )

}
