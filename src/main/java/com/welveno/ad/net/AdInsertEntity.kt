package com.welveno.ad.net

import com.bytedance.sdk.openadsdk.TTFullScreenVideoAd

/** A loaded interstitial or full-screen video in its pool, with the id of the request that loaded it. */
class AdInsertEntity(val requestId: String, val gmInterstitialFullAd: TTFullScreenVideoAd)
