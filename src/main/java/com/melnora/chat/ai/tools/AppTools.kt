package com.melnora.chat.ai.tools

import android.content.Context

import com.melnora.chat.ai.base.install.InstallReferrerAttributionHandler

/**
 * Start-up tools of the main process.
 */
object AppTools

/**
 * Resolves the install attribution (Play install referrer) once; later starts find it stored.
 */
fun AppTools.setup(context: Context) {
    InstallReferrerAttributionHandler.checkReferrerInstall(context)
}
