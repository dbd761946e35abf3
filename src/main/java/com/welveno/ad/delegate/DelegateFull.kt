/*
 * Keeps a process-wide pool of full-screen interstitial ads from TTAdSdk and shows them on demand.
 * load takes the head of the pool, or asks request to fetch one through the SDK. It then removes
 * that ad from the pool, binds a reporting listener and starts a background preload when the pool
 * is below poolMax. The public showFullAd turns three lambdas into a listener, loads an ad on the
 * main-thread lifecycle scope and shows it if the SDK reports it ready. The queue and the
 * in-flight counter live in the companion, so every instance shares them.
 */
package com.welveno.ad.delegate

import androidx.fragment.app.FragmentActivity
import androidx.lifecycle.lifecycleScope
import com.bytedance.sdk.openadsdk.TTAdNative
import com.bytedance.sdk.openadsdk.TTAdSdk
import com.bytedance.sdk.openadsdk.TTFullScreenVideoAd
import com.welveno.ad.SQAdManager
import com.welveno.ad.listener.InterstitialFullAdListener
import com.welveno.ad.net.AdInsertEntity
import com.welveno.ad.util.AdReportUtil
import com.welveno.ad.util.AdUtil
import com.welveno.ad.util.AdaptUtil
import com.welveno.ad.util.LogUtil
import com.welveno.ad.util.MMKVUtil
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import unnamed.CoroutineDispatchers
import com.welveno.ad.util.ToastUtil
import java.util.UUID
import java.util.concurrent.ConcurrentLinkedQueue
import java.util.concurrent.atomic.AtomicInteger
import kotlin.coroutines.resume
import kotlin.coroutines.suspendCoroutine

class DelegateFull {

    companion object {
        private const val TAG = "SQAd.full"
        /**
         * Counts SDK loads in flight. It is incremented before a load and decremented once the
         * load resolves, and request refuses to start while it is at reqMax.
         */
        private val sReqCnt = AtomicInteger(0)
        /**
         * These config values and the slot are read once, when the companion is first initialized.
         */
        private val poolMax = SQAdManager.adConfig.full.poolMax
        private val reqMax = SQAdManager.adConfig.full.reqMax
        private val adUnitId = SQAdManager.adConfig.full.id
        private val adSlot = AdUtil.getAdSlotInterstitialFull()
        private val sQueue = ConcurrentLinkedQueue<AdInsertEntity>() // 插屏广告池
    }

    /**
     * Replaces the ad's interaction callbacks with ones that report eCPM on show and forward every
     * event to adaptedListener.
     */
    private fun reportableBind(
        entity: AdInsertEntity,
        adaptedListener: TTFullScreenVideoAd.FullScreenVideoAdInteractionListener
    ) {
        val gmInterstitialFullAd = entity.gmInterstitialFullAd
        gmInterstitialFullAd.setFullScreenVideoAdInteractionListener(object :
            TTFullScreenVideoAd.FullScreenVideoAdInteractionListener {
            override fun onAdShow() {
                // When showEcpm is null nothing is reported, but onAdShow is still forwarded
                // below.
                val currentFullCpm = gmInterstitialFullAd.mediationManager.showEcpm
                if (currentFullCpm != null) {
                    LogUtil.e("xcy-currentFullCpm:$currentFullCpm")
                    // The ecpm string is truncated, e.g. "12.7" becomes 12, a missing or non-numeric
                    // one reports 0; the stored "totalCpm" is only read here, not updated.
                    val eCpm = currentFullCpm.ecpm?.toFloatOrNull()?.toInt() ?: 0
                    // The stored total defaults to 0, so with a stored 30 and an eCpm of 12 the
                    // report carries 42.
                    val totalCpm = MMKVUtil.get("totalCpm", 0) as Int + eCpm
                    AdReportUtil.reportAdData(
                        currentFullCpm.sdkName.toString(), "5", eCpm, totalCpm
                    )
                    // Reuses the requestId the ad was loaded under, so the show report pairs with
                    // its load report.
                    AdReportUtil.reportLoadData(
                        entity.requestId, 2, "0",
                        currentFullCpm.sdkName.toString(),
                        "5",
                        eCpm
                    )
                }
                adaptedListener.onAdShow()
            }

            override fun onAdVideoBarClick() {
                adaptedListener.onAdVideoBarClick()
            }

            override fun onAdClose() {
                adaptedListener.onAdClose()
            }

            override fun onVideoComplete() {
                adaptedListener.onVideoComplete()
            }

            override fun onSkippedVideo() {
                adaptedListener.onSkippedVideo()
            }
        })
    }

    // 请求单次更新加载插屏广告
    suspend fun request(
        activity: FragmentActivity,
        isPreload: Boolean,
        listener: InterstitialFullAdListener? = null
    ): AdInsertEntity? {
        // The limit is checked before the pool, so at reqMax even a pooled ad is not returned.
        if (sReqCnt.get() >= reqMax) {
            listener.also {
                it?.onRequestExceedLimit(reqMax)
            }
            return null
        }
        isPreload.also {
            if (it) LogUtil.e("xcy-adRequest-fullPreload")
            else LogUtil.e("xcy-adRequest-full")
        }

        // 缓存中有则取缓存, 否则远程请求
        return if (sQueue.size > 0) {
            listener?.onInterstitialFullAdLoad()
            return sQueue.peek()
        } else {
            // The listener gets the new in-flight count, e.g. 1 for the only running request.
            listener?.onBeforeAdRequest(sReqCnt.incrementAndGet())
            val requestId = UUID.randomUUID().toString()
            // Bridges the SDK callback into the coroutine. Only onError and
            // onFullScreenVideoAdLoad resume it; the cached callbacks never do.
            val ad = suspendCoroutine<TTFullScreenVideoAd?> {
                val adListener = object : TTAdNative.FullScreenVideoAdListener {
                    override fun onError(code: Int, message: String?) {
                        // Failures on preloads are still reported but are not passed to the
                        // listener.
                        if (!isPreload) listener?.onInterstitialFullLoadFail(code, message.toString())
                        AdReportUtil.reportLoadData(requestId, -1, "$code", "-1", "5", 0)
                        it.resume(null)
                    }

                    override fun onFullScreenVideoAdLoad(ad: TTFullScreenVideoAd?) {
                        LogUtil.i(TAG, "onInterstitialLoad")
                        listener?.onInterstitialFullAdLoad()
                        // Load-time eCPM is truncated the same way as at show, and it is reported
                        // only when bestEcpm exists.
                        val bestEcpm = ad?.mediationManager?.bestEcpm
                        LogUtil.e("xcy-prepareFullCpm:$bestEcpm")
                        ad?.mediationManager?.bestEcpm.let {
                            if (it != null) {
                                AdReportUtil.reportLoadData(
                                    requestId,
                                    1,
                                    "0",
                                    it.sdkName ?: "",
                                    "5",
                                    it.ecpm?.toFloatOrNull()?.toInt() ?: 0
                                )
                            }
                        }
                        it.resume(ad)
                    }

                    override fun onFullScreenVideoCached() {
                    }

                    override fun onFullScreenVideoCached(ad: TTFullScreenVideoAd?) {
                        listener?.onInterstitialFullCached()
                    }
                }
                TTAdSdk.getAdManager().createAdNative(activity).loadFullScreenVideoAd(adSlot, adListener)
            }
            LogUtil.i(TAG, "request response null?${ad == null}")
            // Only a non-null ad enters the pool, tagged with its requestId for later reports.
            ad?.let { sQueue.offer(AdInsertEntity(requestId, it)) }
            // Both callbacks resume the coroutine, so the counter drops after success and after
            // failure.
            sReqCnt.decrementAndGet()
            // Returns the pool head, not necessarily this ad. A concurrent request may have filled
            // the pool even if this load failed.
            sQueue.peek()
        }
    }

    /**
     * A load failure, a show failure and an ad that is not ready all end in onClose; a request
     * that exceeds the limit does not call it here.
     */
    fun showFullAd(
        activity: FragmentActivity,
        onLoaded: () -> Unit = {},
        onShow: () -> Unit = {},
        onClose: () -> Unit = {}
    ) {
        LogUtil.i(TAG, "showInterstitialAd")
        showFullAd(activity, object : InterstitialFullAdListener {
            override fun onInterstitialFullAdLoad() {
                LogUtil.e(TAG, "showInterstitialAd -> onInterstitialFullAdLoad")
                onLoaded()
            }

            override fun onInterstitialFullClosed() {
                LogUtil.i(TAG, "showInterstitialAd -> onInterstitialFullClosed")
                LogUtil.e("xcy-adEvent-full-close")
                onClose()
            }

            override fun onInterstitialFullLoadFail(code: Int, msg: String) {
                onClose()
            }

            override fun onInterstitialFullShow() {
                LogUtil.i(TAG, "showInterstitialAd -> onInterstitialFullShow")
                onShow()
            }

            override fun onInterstitialFullShowFail(adError: Any) {
                LogUtil.e(TAG, "showInterstitialAd -> onInterstitialShowFail: $adError")
                ToastUtil.show("\u5e7f\u544a\u52a0\u8f7d\u5931\u8d25\uff0c\u8bf7\u91cd\u8bd5~")
                onClose()
            }
        })
    }

    /**
     * lifecycleScope ties the coroutine to the activity's lifecycle. load moves the work to io and
     * returns here to the main dispatcher for the show.
     */
    private fun showFullAd(
        activity: FragmentActivity,
        listener: InterstitialFullAdListener = object : InterstitialFullAdListener {}
    ) {
        activity.lifecycleScope.launch(CoroutineDispatchers.main()) {
            load(activity, listener).also {
                LogUtil.i(TAG, "showRewardAd ad==null?${it == null}")
                it?.let {
                    LogUtil.i(
                        TAG, "showRewardAd ad.isReady?${it.gmInterstitialFullAd.mediationManager.isReady}"
                    )
                    // load has already taken the ad out of the pool, so a not-ready ad is dropped
                    // and the caller is told it closed.
                    if (it.gmInterstitialFullAd.mediationManager.isReady) it.gmInterstitialFullAd.showFullScreenVideoAd(
                        activity
                    ) else listener.onInterstitialFullClosed()
                }
            }
        }
    }

    // 尝试取出并弹出一个插屏广告实体，并进行预备广告的加载
    private suspend fun tryPopAndPreloadNext(
        activity: FragmentActivity,
        entity: AdInsertEntity,
        listener: InterstitialFullAdListener?
    ) {
        // Removes the head that load just peeked or that request returned.
        sQueue.poll()
        // Without a listener no reporting callbacks are bound, so the show sends no eCPM report.
        listener?.also { l ->
            reportableBind(entity, AdaptUtil.adapt(l))
        }
        // This preload runs on its own, so load returns without waiting for it; it gets no
        // listener, so the show's listener hears nothing of it.
        if (sQueue.size < poolMax) {
            activity.lifecycleScope.launch { request(activity, true) }
        }
    }

    // 加载广告,如无可用则远程请求
    suspend fun load(
        activity: FragmentActivity,
        listener: InterstitialFullAdListener? = null
    ): AdInsertEntity? =
        withContext(CoroutineDispatchers.io()) {
            LogUtil.e("xcy-poolCount-full:${sQueue.size}")
            // Pool path: remove and bind the ad and top up the pool, and only then tell the
            // listener the ad came from the pool.
            sQueue.peek()?.let {
                LogUtil.e("xcy-adRequest-full")
                tryPopAndPreloadNext(activity, it, listener)
                listener?.onAdPeekFromPool()
                it
            } ?: request(
                activity, false, listener
            )?.let {
                // Binds before returning, so the reporting callbacks are in place before
                // showFullAd shows the ad.
                tryPopAndPreloadNext(activity, it, listener)
                it
            }
        }
}
