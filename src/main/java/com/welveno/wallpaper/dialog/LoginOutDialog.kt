/*
 * Builds an AlertDialog over the given activity with the message and two buttons. The confirm
 * button calls whatever listener was set before show; the cancel button only closes the dialog.
 */
package com.welveno.wallpaper.dialog

import android.app.Activity
import android.app.Dialog
import android.os.Bundle
import androidx.appcompat.app.AlertDialog
import androidx.fragment.app.DialogFragment

/** Asks to confirm logging out; "确定" runs the confirm listener. */
open class LoginOutDialog(private val activity: Activity, private val message: String = "确定退出登录吗？") : DialogFragment() {
    /**
     * Null until setOnConfirmListener runs, and while null the confirm button does nothing.
     */
    private var onConfirm: (() -> Unit)? = null

    fun setOnConfirmListener(listener: () -> Unit) {
        onConfirm = listener
    }

    override fun onCreateDialog(savedInstanceState: Bundle?): Dialog = AlertDialog.Builder(activity)
        .setMessage(message)
        .setPositiveButton("确定") { _, _ -> onConfirm?.invoke() }
        .setNegativeButton("取消", null)
        .create()
}
