package com.welveno.ad.localfeed

import android.content.ActivityNotFoundException
import android.content.Intent
import android.net.Uri
import androidx.fragment.app.FragmentActivity
import com.welveno.ad.util.LogUtil

object JumpHelper {
    /** Opens a local ad's target [jumpUrl], a web page or an app link, with whatever app handles it. */
    fun jump(activity: FragmentActivity, jumpType: String, jumpUrl: String) {
        // If no app handles the link, the failure is only logged, never thrown.
        try {
            // jumpType is used only in the log message.
            activity.startActivity(Intent(Intent.ACTION_VIEW, Uri.parse(jumpUrl)))
        } catch (e: ActivityNotFoundException) {
            LogUtil.e("SQAd.jump", "no app opens $jumpType $jumpUrl")
        }
    }
}
