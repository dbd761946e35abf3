package com.welveno.tools.util

import android.app.Activity
import android.view.Gravity
import android.widget.TextView
import android.widget.Toast

object AppUtil {
    /** Shows, as the reward video starts, the tip that the wallpaper is set once it has been watched. */
    fun getSettingsTipView(activity: Activity): TextView = TextView(activity).apply {
        text = "看完视频即可设置壁纸"
        gravity = Gravity.CENTER
        // The view setter is deprecated; the suppression keeps this build free of that warning.
        @Suppress("DEPRECATION")
        Toast(activity).also { it.view = this; it.duration = Toast.LENGTH_SHORT }.show()
    }
}
