/*
 * Forwards to android.util.Log at each level under the caller's tag; the one-argument e uses the
 * module tag SQAd.
 */
package com.welveno.ad.util

import android.util.Log

object LogUtil {
    private const val TAG = "SQAd"

    fun i(tag: String, msg: String) {
        Log.i(tag, msg)
    }

    fun d(tag: String, msg: String) {
        Log.d(tag, msg)
    }

    fun w(tag: String, msg: String) {
        Log.w(tag, msg)
    }

    fun e(tag: String, msg: String) {
        Log.e(tag, msg)
    }

    fun e(msg: String) {
        Log.e(TAG, msg)
    }
}
