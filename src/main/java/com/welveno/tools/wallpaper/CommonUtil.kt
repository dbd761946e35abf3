package com.welveno.tools.wallpaper

import android.app.Activity
import android.os.SystemClock

object CommonUtil {
    /**
     * Starts at -1000 so the first tap passes even soon after boot, when uptimeMillis may still be
     * below 500.
     */
    private var lastClick = -1000L

    /** True when a tap may go on: at least 500 ms after the last one that did. */
    fun isFastClick(): Boolean {
        // uptimeMillis does not jump when the wall clock is changed, so the 500 ms gap cannot be
        // skipped that way.
        val now = SystemClock.uptimeMillis()
        // A refused tap leaves lastClick alone, so the gap counts from the last accepted tap. Taps
        // at 0, 300 and 600 ms let through 0 and 600.
        if (now - lastClick < 500) return false
        lastClick = now
        return true
    }

    /** Opens ImageViewPreviewActivity on [list] at [currentIndex], as the app's pages do. */
    fun toImageViewPreviewActivity(
        activity: Activity, list: List<PreviewImageModel>, isAd: Boolean = false,
        currentIndex: Int = 0, type: Int, isLocal: Boolean
    ) = com.welveno.wallpaper.util.CommonUtil.toImageViewPreviewActivity(activity, list, isAd, currentIndex, type, isLocal)

    /** Opens the preview on the pictures of group [groupId], as the app's pages do. */
    fun toGroupsImageViewPreviewActivity(activity: Activity, name: String, groupId: String) =
        com.welveno.wallpaper.util.CommonUtil.toGroupsImageViewPreviewActivity(activity, name, groupId)
}
