/*
 * Keeps a shared queue of preloaded full-screen interstitial ads and shows one on request, loading
 * a new ad when the queue is empty. The public showInterstitialAd adapts lambda callbacks into a
 * listener, then launches a coroutine that calls load and shows the returned ad if it is ready.
 * load takes the head of the queue, or calls request, which turns the SDK's load callback into a
 * suspend call and queues the result. Before an ad is shown, it is removed from the queue and
 * wrapped so that its display reports eCPM data. A refill request is then started in the
 * background. The queue and the in-flight request counter live in the companion object, so every
 * instance shares them.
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
import java.util.UUID
import java.util.concurrent.ConcurrentLinkedQueue
import java.util.concurrent.atomic.AtomicInteger
import kotlin.coroutines.resume
import kotlin.coroutines.suspendCoroutine
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import com.welveno.ad.util.ToastUtil

/**
 * 插屏广告代理
 *
 */

class DelegateInterstitialNew {
    companion object {
        private const val TAG = "SQAd.inter-new"
        /**
         * Counts requests that are in flight: it is incremented only after the early returns in
         * request and decremented once the SDK answers, whether the load succeeded or failed.
         */
        private val sReqCnt = AtomicInteger(0)
        private val poolMax: Int = SQAdManager.adConfig.interstitial.poolMax
        private val reqMax: Int = SQAdManager.adConfig.interstitial.reqMax
        /**
         * The pool shared across instances; its head is the next ad load hands out.
         */
        private val sQueue = ConcurrentLinkedQueue<AdInsertEntity>()
        private val adUnitId = SQAdManager.adConfig.interstitial.id
        private val adSlot = AdUtil.getAdSlotInterstitial()
    }

    /**
     * 可以上报被展示的广告
     */
    private fun AdInsertEntity.reportableBind(listener: TTFullScreenVideoAd.FullScreenVideoAdInteractionListener) {
        // The interaction listener is built by Kotlin delegation, so only onAdShow is intercepted
        // and every other callback goes straight to the given listener.
        val insertAd = this
        val gmInterstitialFullAd = this.gmInterstitialFullAd
        gmInterstitialFullAd.setFullScreenVideoAdInteractionListener(object :
            TTFullScreenVideoAd.FullScreenVideoAdInteractionListener by listener {
            override fun onAdShow() {
                val currentInsertCpm = gmInterstitialFullAd.mediationManager.showEcpm
                if (currentInsertCpm!=null){
                    LogUtil.e("xcy-currentInsertCpm:"+currentInsertCpm)
                    // For example, an ecpm of "12.7" becomes 12.7f, then 12; a missing or
                    // non-numeric one reports 0.
                    val cpm = currentInsertCpm.ecpm?.toFloatOrNull()?.toInt() ?: 0
                    // Adds this impression to the value stored under "totalCpm", which defaults to
                    // 0; a stored 30 and a cpm of 12 give 42.
                    val totalCpm = (MMKVUtil.get("totalCpm", 0) as Int) + cpm
                    AdReportUtil.reportAdData(currentInsertCpm.sdkName.toString(),"3",cpm,totalCpm)
                    // Reuses the entity's requestId, so this status-2 report can be matched to the
                    // report sent when that request loaded.
                    AdReportUtil.reportLoadData(insertAd.requestId, 2, "0", currentInsertCpm.sdkName.toString(), "3", cpm)
                }
                // The caller's listener is notified only after the reports have been sent.
                listener.onAdShow()
            }
        })
    }

    /**
     * Assumes itAd is the queue head: load passes either the peeked head or the ad that request
     * just queued and peeked, so poll removes that same ad.
     */
    private suspend fun tryPopAndPreloadNext(activity: FragmentActivity, itAd: AdInsertEntity, listener: InterstitialFullAdListener?) {
        // 消费
        sQueue.poll()

        // 绑定监听
        if (listener != null) {
            // Without a listener, no wrapper is bound, so showing that ad sends no eCPM report.
            itAd.reportableBind(AdaptUtil.adapt(listener))
        }

        // The refill runs on its own and without the listener, so load does not wait for it.
        if (sQueue.size < poolMax) {
            activity.lifecycleScope.launch { request(activity, true) }
        }
    }

    /**
     * 加载广告
     *
     * @param activity
     */
    suspend fun load(activity: FragmentActivity, listener: InterstitialFullAdListener? = null): AdInsertEntity? = withContext(Dispatchers.IO) {
        LogUtil.e("xcy-poolCount-insert:"+sQueue.size)
        // Uses peek, not poll, here; tryPopAndPreloadNext does the removal.
        val itAd = sQueue.peek()
        if (itAd == null) {
            // A direct request passes the listener, so a load failure reaches the caller as
            // onInterstitialFullLoadFail.
            val ad = request(activity, false, listener)
            if (ad != null) {
                tryPopAndPreloadNext(activity, ad, listener)
            }
            return@withContext ad
        } else {
            LogUtil.e("xcy-adRequest-insert")
            tryPopAndPreloadNext(activity, itAd, listener)
            // Called only when the ad came from the pool, never on the fresh-request path.
            listener?.onAdPeekFromPool()
        }
        return@withContext itAd
    }

    /**
     * 请求此广告，并加入队列
     *
     * @param activity
     */
    suspend fun request(activity: FragmentActivity, isPreload: Boolean, listener: InterstitialFullAdListener? = null): AdInsertEntity? {
        // Refuses a new request while reqMax requests are still pending; with reqMax 2 and two
        // loads in flight, a third call returns null.
        if (sReqCnt.get() >= reqMax) {
            listener?.onRequestExceedLimit(reqMax)
            return null
        }
        if (isPreload) {
            LogUtil.e("xcy-adRequest-insertPreload")
        } else {
            LogUtil.e("xcy-adRequest-insert")
        }
        // Any queued ad is returned without a new load, so a preload started while the queue still
        // holds an ad adds nothing.
        if (sQueue.size > 0) {
            listener?.onInterstitialFullAdLoad()
            return sQueue.peek()
        }
        // Incremented only after both early returns, so neither of them needs a matching
        // decrement.
        val reqCnt = sReqCnt.incrementAndGet()
        listener?.onBeforeAdRequest(reqCnt)

        val reqId = UUID.randomUUID().toString()

        // suspendCoroutine suspends until onError or onFullScreenVideoAdLoad resumes it.
        val response = suspendCoroutine<TTFullScreenVideoAd?> { cont ->
            TTAdSdk.getAdManager().createAdNative(activity).loadFullScreenVideoAd(adSlot, object : TTAdNative.FullScreenVideoAdListener {
                override fun onError(code: Int, message: String?) {
                    // Preload failures are only reported by the status -1 call below, not passed
                    // to the listener.
                    if (!isPreload) {
                        listener?.onInterstitialFullLoadFail(code, message.toString())
                    }
                    AdReportUtil.reportLoadData(reqId, -1, code.toString(), "-1", "3", 0)
                    cont.resume(null)
                }

                override fun onFullScreenVideoAdLoad(ad: TTFullScreenVideoAd?) {
                    LogUtil.i(TAG, "onInterstitialLoad")

                    listener?.onInterstitialFullAdLoad()
                    val ecpm = ad?.mediationManager?.bestEcpm
                    if (ecpm != null) {
                        // An eCPM that is missing or not a number becomes 0; "12.7" is reported as
                        // 12.
                        val reportCpm = ecpm.ecpm?.toFloatOrNull() ?: 0.0f
                        AdReportUtil.reportLoadData(reqId, 1, "0", ecpm.sdkName.orEmpty(), "3", reportCpm.toInt())
                    }
                    cont.resume(ad)
                }

                override fun onFullScreenVideoCached() {}

                override fun onFullScreenVideoCached(ad: TTFullScreenVideoAd?) {
                    listener?.onInterstitialFullCached()
                }
            })
        }
        LogUtil.i(TAG, "request response null?${response == null}")
        if (response != null) {
            // The entity keeps reqId, so later show reports refer to this request.
            val ad = AdInsertEntity(reqId, response)
            sQueue.offer(ad)
        }
        sReqCnt.decrementAndGet()
        // Returns the queue head, which is null after a failed load into an empty queue; if other
        // requests have queued ads first, it may not be the ad just loaded.
        return sQueue.peek()
    }

    /**
     * 插屏广告的对外暴露接口
     * @param activity Activity
     * @param onLoaded Function0<Unit>
     * @param onShow Function0<Unit>
     * @param onClose Function0<Unit>
     */
    fun showInterstitialAd(
        activity: FragmentActivity,
        onLoaded: () -> Unit = {},
        onShow: () -> Unit = {},
        onClose: () -> Unit = {}
    ) {
        LogUtil.i(TAG, "showInterstitialAd")
        // 主要用到了监听函数,直接用空接口进行实现
        showInterstitialAd(activity, object : InterstitialFullAdListener {
            //监听广告加载成功
            override fun onInterstitialFullAdLoad() {
                LogUtil.e(TAG, "showInterstitialAd -> onInterstitialFullAdLoad")
                onLoaded()
            }

            //监听广告被关闭的回调
            override fun onInterstitialFullClosed() {
                LogUtil.i(TAG, "showInterstitialAd -> onInterstitialFullClosed")
                LogUtil.e("xcy-adEvent-insert-close")
                onClose()
            }

            //监听广告加载失败
            override fun onInterstitialFullLoadFail(code: Int, msg: String) {
                onClose()
            }

            //监听广告展示
            override fun onInterstitialFullShow() {
                LogUtil.i(TAG, "showInterstitialAd -> onInterstitialFullShow")
                onShow()
            }

            //监听广告展示失败
            override fun onInterstitialFullShowFail(adError: Any) {
                LogUtil.e(TAG, "showInterstitialAd -> onInterstitialShowFail: $adError")
                ToastUtil.show("\u5e7f\u544a\u52a0\u8f7d\u5931\u8d25\uff0c\u8bf7\u91cd\u8bd5~")
                onClose()
            }
        })
    }

    /**
     * 显示插屏广告
     *
     * @param activity
     * @param listener
     */
    private fun showInterstitialAd(
        activity: FragmentActivity,
        listener: InterstitialFullAdListener = object : InterstitialFullAdListener {}
    ) {
        // Starts on the main thread; load moves its own work onto Dispatchers.IO.
        activity.lifecycleScope.launch(Dispatchers.Main) {
            val ad = load(activity, listener)
            LogUtil.i(TAG, "showRewardAd ad==null?${ad == null}")
            if (ad != null) {
                LogUtil.i(TAG, "showRewardAd ad.isReady?${ad.gmInterstitialFullAd.mediationManager.isReady}")
                // load has already removed this ad from the queue, so an ad that is not ready is
                // dropped and reported as closed, which ends in onClose.
                if (ad.gmInterstitialFullAd.mediationManager.isReady) {
                    ad.gmInterstitialFullAd.showFullScreenVideoAd(activity)
                } else {
                    listener.onInterstitialFullClosed()
                }
            }
        }
    }

}
