package com.welveno.ad.listener

/** An interstitial or full-screen video's events; every one is optional. */
interface InterstitialFullAdListener {
    /**
     * AdaptUtil's adapter calls only onInterstitialFullShow and onInterstitialFullClosed.
     */
    fun onInterstitialFullAdLoad() {}

    fun onInterstitialFullClosed() {}

    fun onInterstitialFullLoadFail(code: Int, msg: String) {}

    fun onInterstitialFullShow() {}

    fun onInterstitialFullShowFail(adError: Any) {}

    fun onInterstitialFullCached() {}

    fun onRequestExceedLimit(limit: Int) {}

    fun onBeforeAdRequest(reqCnt: Int) {}

    fun onAdPeekFromPool() {}
}
