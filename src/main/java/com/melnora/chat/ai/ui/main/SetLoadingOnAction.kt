/*
 * Sets the activity's loading flag, then triggers a view-model refresh with null.
 */
package com.melnora.chat.ai.ui.main

internal class SetLoadingOnAction(private val activity: AddRoleActivity) : () -> Unit {
    override fun invoke() {
        activity.setLoading(true)
        activity.getViewModel().refresh(null)
    }
}
