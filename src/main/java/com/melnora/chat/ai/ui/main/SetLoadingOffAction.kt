/*
 * Clears the activity's loading flag, then triggers a view-model refresh with null.
 */
package com.melnora.chat.ai.ui.main

internal class SetLoadingOffAction(private val activity: AddRoleActivity) : () -> Unit {
    override fun invoke() {
        activity.setLoading(false)
        activity.getViewModel().refresh(null)
    }
}
