/*
 * Posts short toasts to the main looper with the application context SQAdManager.init stored,
 * which must have run first.
 */
package com.welveno.ad.util

import android.os.Handler
import android.os.Looper
import android.widget.Toast
import com.welveno.ad.SQAdManager

object ToastUtil {
    private val handler by lazy { Handler(Looper.getMainLooper()) }

    /** Shows [msg] briefly; callable from any thread. */
    fun show(msg: String) {
        handler.post { Toast.makeText(SQAdManager.context, msg, Toast.LENGTH_SHORT).show() }
    }
}
