/*
 * Builds and immediately shows a small text-only dialog that reports the result of setting a
 * wallpaper.
 */
package com.welveno.tools.wallpaper

import android.app.Activity
import android.app.Dialog
import android.graphics.Color
import android.widget.TextView
import com.welveno.tools.R

object DialogUtils {
    /** Shows whether setting the wallpaper succeeded; the caller dismisses it. */
    fun showSetWallpaperResultDialog(activity: Activity, success: Boolean): Dialog =
        Dialog(activity, R.style.CommonDialog).apply {
            setContentView(TextView(activity).apply {
                text = if (success) "壁纸设置成功" else "壁纸设置失败"
                setTextColor(Color.WHITE)
                // An alpha of 160 out of 255 gives a semi-transparent black backdrop behind the
                // white text.
                setBackgroundColor(Color.argb(160, 0, 0, 0))
                setPadding(48, 32, 48, 32)
            })
            // show() runs inside apply, so the dialog is already on screen when it is returned.
            show()
        }
}
