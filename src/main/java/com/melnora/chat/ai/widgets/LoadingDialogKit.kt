/*
 * Shows a loading dialog fragment through a fragment transaction and keeps the most recently shown
 * one, so that dismiss can remove it. create is a plain factory.
 */
package com.melnora.chat.ai.widgets

import androidx.fragment.app.FragmentActivity
import androidx.fragment.app.FragmentManager

import com.melnora.chat.ai.ui.dialog.LoadingDialog

class LoadingDialogKit {
    private var dialog: LoadingDialog? = null

    fun dismiss() {
        dialog?.dismissAllowingStateLoss()
        dialog = null
    }

    fun show(manager: FragmentManager? = null): LoadingDialog {
        val loadingDialog = LoadingDialog.newInstance()
        // Without a manager, fall back to the top activity's fragment manager
        val beginTransaction = manager?.beginTransaction()
            ?: (com.blankj.utilcode.util.ActivityUtils.getTopActivity() as? FragmentActivity)?.supportFragmentManager?.beginTransaction()
        // If neither a manager nor a top FragmentActivity is found, there is no transaction, and
        // the dialog is still stored and returned without being added.
        beginTransaction?.add(loadingDialog, loadingDialog.toString())
        beginTransaction?.commit()
        this.dialog = loadingDialog
        return loadingDialog
    }


    companion object {
        fun create(): LoadingDialogKit {
            return LoadingDialogKit()
        }
    }
}
