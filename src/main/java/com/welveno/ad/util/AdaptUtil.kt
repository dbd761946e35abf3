/*
 * Wraps an InterstitialFullAdListener as the SDK's full-screen video listener, passing on only
 * show and close.
 */
package com.welveno.ad.util

import com.bytedance.sdk.openadsdk.TTFullScreenVideoAd
import com.welveno.ad.listener.InterstitialFullAdListener

object AdaptUtil {
    /** The SDK's full-screen video events as [listener]'s show and close. */
    fun adapt(listener: InterstitialFullAdListener) = object : TTFullScreenVideoAd.FullScreenVideoAdInteractionListener {
        override fun onAdShow() = listener.onInterstitialFullShow()

        // Bar clicks, video completion and skips have no listener counterpart and are dropped.
        override fun onAdVideoBarClick() {}

        override fun onAdClose() = listener.onInterstitialFullClosed()

        override fun onVideoComplete() {}

        override fun onSkippedVideo() {}
    }
}
