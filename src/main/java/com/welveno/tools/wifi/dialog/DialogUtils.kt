/*
 * Shows a dialog that places a measured delay in one of the six configured levels.
 */
package com.welveno.tools.wifi.dialog

import android.app.Activity
import androidx.appcompat.app.AlertDialog
import com.welveno.tools.wifi.bean.RemoveObstaclesConfig

/** Dialogs of the wifi tools. */
object DialogUtils {
    /** Explains a measured delay: its level and the six levels' bands. */
    fun showTestSpeedDescDialog(activity: Activity, speed: Long, config: RemoveObstaclesConfig) {
        // These bands pair by index with the thresholds below.
        val levels = listOf(
            "0~30ms" to config.descLevel1, "31~50ms" to config.descLevel2, "51~100ms" to config.descLevel3,
            "101~200ms" to config.descLevel4, "201~500ms" to config.descLevel5, ">500ms" to config.descLevel6
        )
        // Thresholds are inclusive upper bounds. 120 ms first fits 200, at index 3 (descLevel4),
        // and 30 lands at index 0. Above 500 nothing fits, so the -1 becomes 5.
        val level = listOf(30L, 50L, 100L, 200L, 500L).indexOfFirst { speed <= it }.let { if (it < 0) 5 else it }
        AlertDialog.Builder(activity)
            .setTitle("延迟${speed}ms：${levels[level].second}")
            .setMessage(levels.joinToString("\n") { "${it.first}  ${it.second}" })
            .setPositiveButton("知道了", null)
            .show()
    }
}
