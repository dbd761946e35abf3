package com.welveno.ad.listener

import com.bytedance.sdk.openadsdk.TTAdNative
import com.bytedance.sdk.openadsdk.TTRewardVideoAd

/** A reward video's load and play events, with the pool's own. */
interface RewardedAdListener : TTAdNative.RewardVideoAdListener, TTRewardVideoAd.RewardAdInteractionListener {
    /**
     * Load errors are ignored by default. onManuVerify, below, is the one event every implementer
     * must handle.
     */
    override fun onError(code: Int, message: String) {}

    fun onRewardVideoAdLoad() {}

    override fun onVideoComplete() {}

    /** The video cannot give the reward: it failed to load or was not ready. */
    fun onManuVerify()

    fun onBeforeAdRequest(reqCnt: Int) {}

    fun onRequestExceedLimit(limit: Int) {}

    fun onAdPeekFromPool() {}
}
