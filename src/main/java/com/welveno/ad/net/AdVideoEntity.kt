package com.welveno.ad.net

import com.bytedance.sdk.openadsdk.TTRewardVideoAd

/** A loaded reward video in the pool, with the id of the request that loaded it. */
class AdVideoEntity(val requestId: String, val gmRewardAd: TTRewardVideoAd)
