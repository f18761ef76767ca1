/*
 * Callback that asks the hosting AddRoleActivity to show its exit dialog.
 */
package com.melnora.chat.ai.ui.main

internal class ShowExitDialogAction(private val activity: AddRoleActivity) : () -> Unit {
    override fun invoke() {
        activity.showExitDialog()
    }
}
