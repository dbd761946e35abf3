package com.welveno.ad.listener

import com.bytedance.sdk.openadsdk.CSJAdError
import com.bytedance.sdk.openadsdk.CSJSplashAd

/** A splash ad's load and render events, with the SDK's show events. */
interface SplashAdListener : CSJSplashAd.SplashAdListener {
    /**
     * All four are abstract, so an implementer must handle every load and render outcome.
     */
    fun onSplashLoadSuccess(splashAd: CSJSplashAd)

    fun onSplashLoadFail(e: CSJAdError?)

    fun onSplashRenderSuccess(splashAd: CSJSplashAd)

    fun onSplashRenderFail(splashAd: CSJSplashAd?, e: CSJAdError?)
}
