package com.welveno.ad.config

import android.content.Context

/** The ad module's settings: the app's identity for the ad API, the SDK app id and each slot's code id and pool sizes. */
data class AdConfig(
    val appId: String,
    val projectId: String,
    val channel: String,
    val version: String,
    val appClient: String,
    /** The count of cold-launch splash ads at which the pools are preloaded. */
    val preloadTime: Int,
    val splash: Splash,
    val reward: Slot,
    val full: Slot,
    val interstitial: Slot,
    val feed: Slot,
    /** True turns the splash ads off (the ad blacklist). */
    val showBlackAd: Boolean = false,
) {
    /**
     * coldSplashAdMax is the most splash ads shown on a cold launch.
     */
    data class Splash(val id: String, val coldSplashAdMax: Int)

    /** [poolMax] ads are kept loaded; at most [reqMax] loads run at once. */
    data class Slot(val id: String, val poolMax: Int = 0, val reqMax: Int = 1)

    /**
     * feed uses the Slot defaults: no pool and one load at a time. A null versionName falls back
     * to an empty version.
     */
    companion object {
        /** This app's ad settings. */
        fun default(context: Context) = AdConfig(
            appId = "wallpaperelf",
            projectId = "3",
            channel = "official",
            version = context.packageManager.getPackageInfo(context.packageName, 0).versionName ?: "",
            appClient = "100002",
            preloadTime = 1,
            splash = Splash("splash", coldSplashAdMax = 1),
            reward = Slot("reward_video", poolMax = 1, reqMax = 2),
            full = Slot("full_video", poolMax = 1, reqMax = 2),
            interstitial = Slot("interstitial", poolMax = 1, reqMax = 2),
            feed = Slot("feed"),
        )
    }
}
