/*
 * Builds a fresh slot on each call from the AdConfig stored by SQAdManager.init; any call before
 * that init throws, since adConfig is lateinit.
 */
package com.welveno.ad.util

import android.app.Activity
import com.bytedance.sdk.openadsdk.AdSlot
import com.welveno.ad.SQAdManager

/** The SDK's ad slots, built from the code ids in [SQAdManager.adConfig]. */
object AdUtil {
    private fun slot(codeId: String): AdSlot = AdSlot.Builder().setCodeId(codeId).build()

    fun getAdSlotSplash(activity: Activity): AdSlot = slot(SQAdManager.adConfig.splash.id)

    val adSlotRewardVideo: AdSlot
        get() = slot(SQAdManager.adConfig.reward.id)

    fun getAdSlotInterstitialFull(): AdSlot = slot(SQAdManager.adConfig.full.id)

    fun getAdSlotInterstitial(): AdSlot = slot(SQAdManager.adConfig.interstitial.id)

    fun getAdSlotFeed(): AdSlot = slot(SQAdManager.adConfig.feed.id)
}
