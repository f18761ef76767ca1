/*
 * Collects a title and two labelled button callbacks through chained setters, then build() creates
 * a CommonAlertDialog, copies the settings into it and shows it. If the context is not a
 * FragmentActivity, build() falls back to the top activity's fragment manager. When neither gives
 * a manager, the dialog is returned without being added.
 */
package com.melnora.chat.ai.ui.dialog

import android.content.Context
import androidx.fragment.app.DialogFragment
import androidx.fragment.app.FragmentActivity

class CommonAlertDialogBuilder(
    private val context: Context
) {
    private var title: String = ""
    private var positiveText: String = ""
    private var positiveCallback: () -> Unit = {}
    private var negativeText: String = ""
    private var negativeCallback: () -> Unit = {}


    /**
     * Each setter returns the builder through apply, so calls can be chained before build().
     */
    fun setTitle(title: String): CommonAlertDialogBuilder = apply {
        this.title = title
    }

    fun setPositiveButton(text: String, block: () -> Unit): CommonAlertDialogBuilder = apply {
        this.positiveText = text
        this.positiveCallback = block
    }

    fun setNegativeButton(text: String, block: () -> Unit): CommonAlertDialogBuilder = apply {
        this.negativeText = text
        this.negativeCallback = block
    }

    fun build(): DialogFragment {
        val dialog = CommonAlertDialog()
        dialog.setTitle(title)
        dialog.setPositive(positiveText, positiveCallback)
        dialog.setNegative(negativeText, negativeCallback)
        // Fall back to the top activity when the context is not a FragmentActivity
        val fragmentManager =
            if (context is FragmentActivity) {
                context.supportFragmentManager
            } else com.blankj.utilcode.util.ActivityUtils.getTopActivity()
                ?.let { if (it is FragmentActivity) it.supportFragmentManager else null }

        // With no fragment manager the transaction is null and the following calls are skipped.
        val transaction = fragmentManager?.beginTransaction()

        // The tag is derived from the dialog instance, so each built dialog gets its own tag.
        transaction?.add(dialog, dialog.toString())

        // commit() only schedules the transaction, so the returned dialog may not be attached yet.
        transaction?.commit()
        return dialog
    }

}
