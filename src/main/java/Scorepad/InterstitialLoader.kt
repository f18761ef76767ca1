package Scorepad

import android.content.Context
import com.google.android.gms.ads.FullScreenContentCallback

interface InterstitialLoader {

    fun isLoaded(): Boolean

    fun load(context: Context)

    /**
     * The callback hears the ad's dismissal or its failure to show.
     */
    fun show(context: Context, scene: String, callback: FullScreenContentCallback?)

    fun hide(context: Context, scene: String)

}
