package com.welveno.wallpaper.util

import android.app.Activity
import android.content.Intent
import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.lifecycleScope
import com.welveno.tools.wallpaper.PreviewImageModel
import com.welveno.wallpaper.config.ConfigStore
import kotlinx.coroutines.launch
import unnamed.apiService
import unnamed.safeCall
import kotlin.random.Random

object CommonUtil {
    private const val RANDOM_NUMBERS = "random_numbers"
    private const val PREVIEW = "com.welveno.tools.wallpaper.ImageViewPreviewActivity"

    /** Saves 16 random digits once per install (kept in the config store) and returns the saved ones. */
    @Synchronized
    fun saveRandomNumbersToLocal(): String {
        val prefs = ConfigStore.instance.get().prefs
        // Once saved, the same digits come back on every call.
        prefs.getString(RANDOM_NUMBERS, null)?.let { return it }
        // Each digit is 0 to 9 and kept as text, so leading zeros survive.
        val numbers = (1..16).joinToString("") { Random.nextInt(10).toString() }
        // apply() updates the in-memory prefs at once, so the lock plus this write make the check
        // and save one step. Two first callers can never save different numbers.
        prefs.edit().putString(RANDOM_NUMBERS, numbers).apply()
        return numbers
    }

    /** Opens the full-screen preview of [list] on [currentIndex]; [isAd] true skips its interstitial. */
    @Suppress("UNUSED_PARAMETER")
    fun toImageViewPreviewActivity(activity: Activity, list: List<PreviewImageModel>, isAd: Boolean, currentIndex: Int, type: Int, isLocal: Boolean) {
        // The screen is named by class in this app's package. A renamed or missing class fails
        // only when this runs.
        activity.startActivity(
            Intent().setClassName(activity, PREVIEW).putParcelableArrayListExtra("list", ArrayList(list))
                .putExtra("isAd", isAd).putExtra("type", type).putExtra("position", currentIndex)
        )
    }

    /** Loads the pictures of group [id] and opens the preview on the first. */
    @Suppress("UNUSED_PARAMETER")
    fun toGroupsImageViewPreviewActivity(activity: Activity, name: String?, id: String) {
        (activity as LifecycleOwner).lifecycleScope.launch {
            // The activity must be a LifecycleOwner, or the cast throws. A failed call opens
            // nothing.
            safeCall { apiService.getGroupPicList(hashMapOf("groupId" to id, "appClient" to "100002")) }.onSuccess { model ->
                toImageViewPreviewActivity(activity, model.records.map { PreviewImageModel(it.id, 3, it.url) }, true, 0, 3, false)
            }
        }
    }
}
