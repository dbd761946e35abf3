/*
 * Feed ad callbacks with empty default bodies, so implementers override only the loading, render,
 * click and dislike events they need.
 */
package com.welveno.tools.ad_new

import android.view.View
import com.bytedance.sdk.openadsdk.TTFeedAd

interface LibSQFeedAdListener : LibSQICommonAdListener {
    fun onSingleLoaded(ad: TTFeedAd) {}
    fun onAdClick() {}

    fun onAdShow() {}

    fun onRenderFail(view: View?) {}

    fun onRenderSuccess(adView: View) {}

    fun onAdLoadedFail(){}

    fun onDislike(){}
}
