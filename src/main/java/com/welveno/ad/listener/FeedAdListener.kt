package com.welveno.ad.listener

import android.view.View
import com.bytedance.sdk.openadsdk.TTFeedAd

/** A feed ad's events, from the SDK or from the local feed; every one is optional. */
interface FeedAdListener {
    /**
     * This receives the SDK's ad before it renders.
     */
    fun onSingleLoaded(ad: TTFeedAd) {}

    /** A local feed view handed back for the caller to attach. */
    fun onLocalSingleLoaded(ad: View) {}

    fun onRenderSuccess(ad: View) {}

    fun onRenderFail(ad: View?) {}

    fun onAdClick() {}

    fun onAdShow() {}

    fun onAdLoadedFail() {}

    fun onDislike() {}
}
