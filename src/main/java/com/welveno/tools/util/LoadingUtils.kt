package com.welveno.tools.util

import android.app.Dialog
import android.content.Context
import androidx.appcompat.app.AlertDialog

/** One loading dialog at a time, closed from wherever the wait ends. */
object LoadingUtils {
    private var dialog: Dialog? = null

    fun showAudioLoadingDialog(context: Context) {
        // Closes any earlier dialog first, so at most one is open.
        closeDialog()
        dialog = AlertDialog.Builder(context).setMessage("语音播报生成中…").show()
    }

    fun closeDialog() {
        dialog?.dismiss()
        // Cleared so a second close does nothing.
        dialog = null
    }
}
