/*
 * Loads splash ads through the ad SDK, shows them in a caller's container for cold and hot
 * launches, and reports load and show eCPM. request suspends until the SDK renders the ad or
 * fails. load runs request on the IO dispatcher and wraps the caller's listener so the show event
 * is reported. The cold-launch showSplashAd chains one splash after another, counting attempts in
 * loadedSplashCount until coldSplashAdMax, then runs the finish callback and preloads the
 * interstitial, reward and full pools once. The hot-launch overload makes a single attempt. The
 * waitingShow flag and stall counter live in the companion object and are shared by both paths and
 * all instances.
 */
package com.welveno.ad.delegate

import android.annotation.SuppressLint
import android.os.Handler
import android.os.Looper
import android.view.ViewGroup
import androidx.fragment.app.FragmentActivity
import androidx.lifecycle.DefaultLifecycleObserver
import androidx.lifecycle.lifecycleScope
import com.bytedance.sdk.openadsdk.CSJAdError
import com.bytedance.sdk.openadsdk.CSJSplashAd
import com.bytedance.sdk.openadsdk.TTAdNative
import com.bytedance.sdk.openadsdk.TTAdSdk
import com.welveno.ad.SQAdManager
import com.welveno.ad.listener.SplashAdListener
import com.welveno.ad.util.AdReportUtil
import com.welveno.ad.util.AdUtil
import com.welveno.ad.util.LogUtil
import com.welveno.ad.util.MMKVUtil
import com.welveno.ad.util.ReSplashHelper
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import java.util.ArrayList
import java.util.Collections
import java.util.UUID
import java.util.concurrent.ConcurrentLinkedQueue
import java.util.concurrent.atomic.AtomicInteger
import kotlin.coroutines.resume
import kotlin.coroutines.suspendCoroutine

/**
 * Registers itself as a lifecycle observer of the activity when one is given; a null activity is
 * accepted and nothing is registered.
 */
class DelegateSplash(activity: FragmentActivity?) : DefaultLifecycleObserver {

    init {
        activity?.lifecycle?.addObserver(this)
    }

    /**
     * Set by whichever preload trigger fires first (the quota exit or the preloadTime match), so
     * the pools are requested at most once per instance.
     */
    private var hasPreload = false
    /**
     * Cold-launch attempt counter: shown ads, counted load failures and render failures add one,
     * and the stall check can give one back.
     */
    private var loadedSplashCount = 0
    /**
     * The three delegates are created lazily and are only used here for preload requests.
     */
    private val mInterstitialFullDelegate by lazy {
        DelegateInterstitialNew()
    }
    private val mRewardVideoDelegate by lazy {
        DelegateRewardVideo()
    }
    private val mFullAdDelegate by lazy {
        DelegateFull()
    }

    /**
     * Every ad shown by either path is added here so onDestroy can destroy its mediation manager;
     * entries are not removed in this class.
     */
    private val mSplashAdList = Collections.synchronizedList(ArrayList<CSJSplashAd>(1))

    /**
     * Main-looper handler for the retry delays, the hot-launch show delay and the stall checks;
     * its posted runnables hold the activity and container.
     */
    val mHandler by lazy { Handler(Looper.getMainLooper()) }

    /**
     * Replaces the ad's SDK listener with a delegate that forwards every callback to listener and
     * intercepts only onSplashAdShow, to report before forwarding.
     */
    private fun reportableBind(
        splashAd: CSJSplashAd,
        adPos: String,
        listener: SplashAdListener
    ) {
        splashAd.setSplashAdListener(object : SplashAdListener by listener {
            override fun onSplashAdShow(ad: CSJSplashAd) {
                // showEcpm describes the ad the mediation layer actually showed; when it is null
                // nothing is reported, but the listener is still told.
                val adLoadData = splashAd.mediationManager.showEcpm
                if (adLoadData != null) {
                    // The ecpm string is parsed as a float and then truncated toward zero, so
                    // "35.9" becomes 35. A missing or non-numeric string reports 0, as in
                    // request.
                    val ecpm = adLoadData.ecpm?.toFloatOrNull()?.toInt() ?: 0
                    // The running total comes from MMKV plus this ad, e.g. a stored 100 plus an
                    // ecpm of 35 reports 135.
                    val totalCpm = (MMKVUtil.get("totalCpm", 0) as Int) + ecpm
                    AdReportUtil.reportAdData(adLoadData.sdkName, adPos, ecpm, totalCpm)
                    // Status 2 marks a show, beside 1 for a render success and -1 for a load
                    // failure in request.
                    AdReportUtil.reportLoadData(
                            requestId,
                            2,
                            "0",
                            adLoadData.sdkName,
                            adPos, ecpm)
                }
                listener.onSplashAdShow(ad)
            }
        })
    }

    /**
     * Returns null at once, with no listener callback, when black ads are on.
     */
    private suspend fun request(activity: FragmentActivity, adPos: String, listener: SplashAdListener? = null): CSJSplashAd? {
        if (SQAdManager.isShowBlackAd()) {
            return null
        }

        LogUtil.i(TAG, "requesting")

        // Cold launch uses the default "1" and hot launch passes "-1"; here only the log tag
        // differs.
        if (adPos == "1"){
            LogUtil.e("xcy-adRequest-splash")
        }else{
            LogUtil.e("xcy-adRequest-reSplash")
        }

        // The continuation is resumed by a render success, a load failure or a render failure;
        // onSplashLoadSuccess never resumes it.
        return suspendCoroutine { callback ->
            val ttAdNative: TTAdNative = TTAdSdk.getAdManager().createAdNative(activity)

            // A fresh id is stored in the companion for each request, and every report for it
            // reads that field when it runs.
            requestId = UUID.randomUUID().toString()
            // The last argument, 3500, is the load timeout in milliseconds given to the SDK.
            ttAdNative.loadSplashAd(AdUtil.getAdSlotSplash(activity), object :TTAdNative.CSJSplashAdListener{

                override fun onSplashLoadSuccess(splashAd: CSJSplashAd?) {
                    // 这里就别回调了
                }

                override fun onSplashRenderSuccess(splashAd: CSJSplashAd) {
                    LogUtil.i(TAG, "onSplashAdLoadSuccess")
                    // The caller only hears of load success after rendering. The blacklist is then
                    // checked again, and if it is set the rendered ad is dropped and reported to
                    // the caller as a load failure with a null error.
                    listener?.onSplashLoadSuccess(splashAd)
                    if (SQAdManager.isShowBlackAd()) {
                        listener?.onSplashLoadFail(null)
                        callback.resume(null)
                        return
                    }

                    // bestEcpm is reported with status 1 and a blank sdkName when the SDK gives
                    // none.
                    val adLoadData = splashAd.mediationManager.bestEcpm
                    if (adLoadData != null) {
                        AdReportUtil.reportLoadData(
                            requestId,
                            1,
                            "0",
                            adLoadData.sdkName ?: "",
                            adPos,
                            adLoadData.ecpm?.toFloatOrNull()?.toInt() ?: 0
                        )
                    }
                    callback.resume(splashAd)
                }

                override fun onSplashLoadFail(csjAdError: CSJAdError) {
                    LogUtil.e(TAG, "onSplashAdLoadFail: $csjAdError")
                    listener?.onSplashLoadFail(csjAdError)
                    // A load failure is reported with status -1, the SDK error code, sdkName "-1"
                    // and ecpm 0.
                    AdReportUtil.reportLoadData(
                        requestId,
                        -1,
                        csjAdError.code.toString(),
                        "-1",
                        adPos,
                        0
                    )
                    callback.resume(null)
                }

                override fun onSplashRenderFail(csjSplashAd: CSJSplashAd, csjAdError: CSJAdError) {
                    // Render failures are forwarded but not reported.
                    listener?.onSplashRenderFail(csjSplashAd, csjAdError)
                    callback.resume(null)
                }

            }, 3500)
        }
    }

    /**
     * During the request, callbacks go straight to listener. After success, the SDK's show
     * callbacks go through the reportableBind wrapper, which is attached only when both the ad and
     * the listener are non-null.
     */
    suspend fun load(
        activity: FragmentActivity,
        listener: SplashAdListener? = null,
        adPos:String = "1"
    ): CSJSplashAd? {
        return withContext(Dispatchers.IO) {
            val ad = request(activity, adPos, listener)
            if (ad != null && listener != null) {
                reportableBind(ad, adPos, listener)
            }
            return@withContext ad
        }
    }

    /**
     * Destroys the mediation manager of every ad either show path has added.
     */
    fun onDestroy() {
        LogUtil.d(TAG, "onDestroy: ${mSplashAdList.size}")
        mSplashAdList.forEach {
            it.mediationManager.destroy()
        }
    }

    // 冷启显示广告
    @SuppressLint("SuspiciousIndentation")
    fun showSplashAd(
        activity: FragmentActivity,
        adContainer:ViewGroup,
        onShow: () -> Unit = {},
        onSplashAdFinished: (() -> Unit)?,
        from: Int
    ) {

        LogUtil.e("xcy-loadedSplashCount=$loadedSplashCount")

        LogUtil.d(TAG, "showSplashAd when cold launch")
        // This is the cold-launch exit point. Once coldSplashAdMax ads have been counted, the
        // finish callback runs, and the pools are preloaded once if the preloadTime trigger
        // further down has not already fired.
        if (loadedSplashCount >= SQAdManager.adConfig.splash.coldSplashAdMax) {
            onSplashAdFinished?.invoke()
            if (!hasPreload) {
                hasPreload = true
                activity.lifecycleScope.launch {
                    mInterstitialFullDelegate.request(activity, isPreload = true)
                }
                // The interstitial preload is unconditional; the reward and full pools are only
                // preloaded when their poolMax is positive.
                if (SQAdManager.adConfig.reward.poolMax > 0)
                    activity.lifecycleScope.launch {
                        mRewardVideoDelegate.request(activity, preload = true)
                    }
                if (SQAdManager.adConfig.full.poolMax > 0)
                    activity.lifecycleScope.launch {
                        mFullAdDelegate.request(activity, isPreload = true)
                    }
            }
            LogUtil.w(
                TAG,
                "showSplashAd finished because tried $loadedSplashCount times"
            )
            return
        }
        // Local to this chain link: once set, later close or render-fail callbacks from this link
        // do nothing, so at most one continuation leaves it.
        var isSkip = false
        // Runs on Main so that adding views, showing and posting happen on the UI thread after
        // load returns from IO.
        activity.lifecycleScope.launch(Dispatchers.Main) {
            val ad = load(activity, object : SplashAdListener {

                override fun onSplashLoadSuccess(splashAd: CSJSplashAd) {}

                override fun onSplashLoadFail(e: CSJAdError?) {
                    LogUtil.e("xcy-adEvent-splash-skipAdLoadFail:" + e?.code)
                    LogUtil.e(TAG, "showSplashAd load splash ad error: ${e?.msg}")

                    var delayTime = 500L
                    // For these error codes, the first failure ever recorded in MMKV only sets the
                    // "firstSplashError" flag and retries after 500 ms without counting. Every
                    // later failure with one of these codes counts toward coldSplashAdMax and
                    // retries with no delay. Other codes count on every failure and retry after
                    // 500 ms, so the coldSplashAdMax check in showSplashAd ends that loop. isSkip
                    // marks that the retry carries the chain on, so the null ad does not finish it.
                    if (e?.code == 20005 || e?.code == 40042||e?.code == 840042 || e?.code == 40040) {
                        // The flag persists in MMKV across app runs. For example, a first-ever
                        // 40040 saves "1", leaves the count unchanged and retries after 500 ms,
                        // while any later 40040 adds one and retries at once.
                        val state = MMKVUtil.get("firstSplashError", "")
                        if (state != "1"){
                            MMKVUtil.save("firstSplashError", "1")
                        }else{
                            loadedSplashCount++
                            delayTime = 0
                        }
                    } else {
                        loadedSplashCount++
                    }
                    isSkip = true

                    // 重新开屏
                    LogUtil.e(
                        TAG,
                        "showSplashAd delay ${delayTime} try re-show after load failed"
                    )
                    mHandler.postDelayed({
                        // The retry passes from = 5; this method only passes from on to its next
                        // call.
                        showSplashAd(activity,adContainer, onShow, onSplashAdFinished,5)
                    }, delayTime)
                }

                override fun onSplashRenderSuccess(splashAd: CSJSplashAd) {}

                override fun onSplashRenderFail(splashAd: CSJSplashAd?, e: CSJAdError?) {
                    // Clearing the shared flag makes the pending 3-second stall check do nothing.
                    waitingShow = false
                    LogUtil.e(
                        TAG,
                        "showSplashAd show splash ad error: $e"
                    )
                    LogUtil.e("xcy-adEvent-splash-skipAdShowFail")
                    // A render failure after the chain has already been closed is ignored.
                    // Otherwise it counts, like a load failure, and the next splash is tried with
                    // the original from value.
                    if (!isSkip) {
                        loadedSplashCount++
                        if (loadedSplashCount < SQAdManager.adConfig.splash.coldSplashAdMax) {
                            // The container is cleared only while attempts remain; once the quota
                            // is reached, the recursive call just finishes the chain.
                            adContainer.removeAllViews()
                        }
                        showSplashAd(
                            activity,
                            adContainer,
                            onShow,
                            onSplashAdFinished,
                            from
                        )
                    }
                }

                override fun onSplashAdClick(ad: CSJSplashAd) {}

                override fun onSplashAdShow(ad: CSJSplashAd) {
                    waitingShow = false
                    LogUtil.e("xcy-adEvent-splash-onShow")
                    onShow()
                }

                // A normal close starts the next link with from = 4. isSkip is set afterwards, so
                // a second close or render failure from the same ad starts nothing.
                override fun onSplashAdClose(ad: CSJSplashAd, closeType: Int) {
                    LogUtil.d(TAG, "showSplashAd dismiss")
                    LogUtil.e("xcy-adEvent-splash-skipAdDismiss")
                    if (!isSkip) {
                        if (loadedSplashCount < SQAdManager.adConfig.splash.coldSplashAdMax) {
                            // With coldSplashAdMax 2, the first close sees a count of 1 and clears
                            // the container, while the second sees 2 and leaves the last ad's view
                            // for the finish callback's caller.
                            adContainer.removeAllViews()
                        }
                        showSplashAd(
                            activity,
                            adContainer,
                            onShow,
                            onSplashAdFinished,
                            4
                        )
                    }
                    isSkip = true
                }

            })

            LogUtil.i(TAG, "showSplashAd ad is null?${ad == null}")
            if (ad != null) {
                mSplashAdList.add(ad)
                // The ad is counted before it shows. With coldSplashAdMax 2, the second shown ad
                // brings the count to 2, so its close reaches the quota exit and the finish
                // callback runs.
                loadedSplashCount++
                adContainer.removeAllViews()
                ad.showSplashView(adContainer)
                // Set before posting the stall check; onSplashAdShow or a render failure clears
                // it.
                waitingShow = true

                // If neither onSplashAdShow nor a render failure clears waitingShow within 3
                // seconds, the cold-launch chain restarts with reason 4. The first two such stalls
                // give back the count taken above, so a silent ad does not use up the
                // cold-launch quota. From the third stall on, the count stays consumed, which
                // keeps the chain from looping forever.
                mHandler.postDelayed({
                    if (waitingShow) {
                        waitingShowRetryTimes++
                        // 只要没显示，重新开屏时不计数
                        if (waitingShowRetryTimes < 3) {
                            loadedSplashCount -= 1
                        }
                        waitingShow = false
                        LogUtil.e("xcy-success-notShow:${waitingShowRetryTimes}")

                        showSplashAd(
                            activity,
                            adContainer,
                            onShow,
                            onSplashAdFinished,
                            4
                        )
                    }
                }, 3000)

                // Pools are preloaded once, when exactly preloadTime ads have been counted.
                // As the stall check above can lower the count, the exact equality may be reached
                // again, but hasPreload stops a second preload.
                if (loadedSplashCount == SQAdManager.adConfig.preloadTime && !hasPreload) {
                    hasPreload = true
                    // Each preload is its own coroutine in the activity's lifecycleScope and is
                    // cancelled when the activity is destroyed.
                    activity.lifecycleScope.launch {
                        mInterstitialFullDelegate.request(activity, isPreload = true)
                    }
                    if (SQAdManager.adConfig.reward.poolMax > 0)
                        activity.lifecycleScope.launch {
                            mRewardVideoDelegate.request(activity, preload = true)
                        }
                    if (SQAdManager.adConfig.full.poolMax > 0)
                        activity.lifecycleScope.launch {
                            mFullAdDelegate.request(activity, isPreload = true)
                        }

                }
            } else {
                // A null ad from a failure still continues through the listener's retry, which
                // finishes the chain once the quota is used up. The chain is finished here only when
                // ads are blacklisted and no listener retry (isSkip) has taken the chain on.
                if (SQAdManager.isShowBlackAd() && !isSkip) {
                    onSplashAdFinished?.invoke()
                }
            }
        }
    }
    // 热启显示广告
    fun showSplashAd(
        activity: FragmentActivity,
        adContainer:ViewGroup,
        onShow: () -> Unit = {},
        onSplashAdFinished: (() -> Unit)?
    ) {
        // One attempt with adPos "-1": a load failure, a render failure or a close each clears the
        // re-splash flag and runs the finish callback, and no retry is made from these callbacks.
        LogUtil.d(TAG, "showSplashAd2 when hot launch")
        // Set on show and also on load or render failure, marking the attempt as settled so that
        // neither the 6-second check nor the null branch acts again.
        var isShowSucceed = false
        activity.lifecycleScope.launch(Dispatchers.Main) {
            val ad = load(activity, object : SplashAdListener {

                override fun onSplashLoadSuccess(splashAd: CSJSplashAd) {

                }

                override fun onSplashLoadFail(e: CSJAdError?) {
                    LogUtil.e(TAG, "showSplashAd2 load failed $e")
                    LogUtil.e("xcy-adEvent-reSplash-skipAdLoadFail")
                    ReSplashHelper.setReSplash(false)
                    // This runs inside request before load returns null, so the null branch below
                    // already sees the flag set and does not finish a second time.
                    isShowSucceed = true
                    onSplashAdFinished?.invoke()
                }

                override fun onSplashRenderSuccess(splashAd: CSJSplashAd) {

                }

                override fun onSplashRenderFail(splashAd: CSJSplashAd?, e: CSJAdError?) {
                    waitingShow = false
                    LogUtil.e(TAG, "showSplashAd2 show failed $e")
                    LogUtil.e("xcy-adEvent-reSplash-skipAdShowFail")
                    ReSplashHelper.setReSplash(false)
                    isShowSucceed = true
                    onSplashAdFinished?.invoke()
                }
                override fun onSplashAdClick(ad: CSJSplashAd) {}

                override fun onSplashAdShow(ad: CSJSplashAd) {
                    // This is the same companion flag the cold path's stall check reads.
                    waitingShow = false
                    LogUtil.e("xcy-adEvent-reSplash-onShow")
                    onShow()
                    isShowSucceed = true
                }

                override fun onSplashAdClose(ad: CSJSplashAd, closeType: Int) {
                    LogUtil.d(TAG, "showSplashAd2 skip")
                    LogUtil.e("xcy-adEvent-reSplash-skip")
                    ReSplashHelper.setReSplash(false)
                    onSplashAdFinished?.invoke()
                }

            },"-1")

            LogUtil.i(TAG, "showSplashAd2 ad is null?${ad == null}")
            if (ad != null) {
                mSplashAdList.add(ad)
                // The container is cleared and the ad shown after 300 ms rather than at once.
                mHandler.postDelayed({
                    adContainer.removeAllViews()
                    ad.showSplashView(adContainer)
                }, 300)

                // If nothing has settled within 6 s, the cold-launch overload is called with from
                // = 4, so it works from this instance's cold counter: when that counter is already
                // at coldSplashAdMax, the call only finishes, plus a preload if none has run yet.
                mHandler.postDelayed({
                    if (!isShowSucceed) {
                        showSplashAd(
                            activity,
                            adContainer,
                            onShow,
                            onSplashAdFinished,
                            4
                        )
                    }
                }, 6000)
            } else if (!isShowSucceed) {
                // Reached only when load returned null without any failure callback, for example
                // when black ads were on before the request.
                onSplashAdFinished?.invoke()
            }
        }
    }

    companion object {
        private const val TAG = "SQAd.splash"
        /**
         * Shared by both show paths and every instance of this class.
         */
        private var waitingShow = false
        private var waitingShowRetryTimes = 0
        private val sReqCnt = AtomicInteger(0)
        private val sQueue = ConcurrentLinkedQueue<CSJSplashAd>()
        /**
         * Public, and overwritten by each request on any instance.
         */
        var requestId = ""
    }
}
