/*
 * Keeps a shared pool of loaded rewarded video ads from the ad SDK and shows one when asked.
 * showRewardAd launches on the activity's lifecycle scope and calls load. load takes the queue
 * head, or asks request for one when the pool is empty, then pops it, binds a reporting listener
 * and starts a background refill. request caps requests with a shared atomic counter against
 * reqMax and turns the SDK callback into a suspending result. After a 200 ms delay the ad is shown
 * if ready, and close, reward and failure events become the caller's onReward or inValid lambdas
 * on the UI thread.
 */
package com.welveno.ad.delegate

import android.os.Bundle
import android.os.Handler
import android.os.Looper
import android.os.SystemClock
import androidx.fragment.app.FragmentActivity
import androidx.lifecycle.lifecycleScope
import com.bytedance.sdk.openadsdk.TTAdNative
import com.bytedance.sdk.openadsdk.TTAdSdk
import com.bytedance.sdk.openadsdk.TTRewardVideoAd
import com.bytedance.sdk.openadsdk.mediation.manager.MediationAdEcpmInfo
import com.welveno.ad.SQAdManager
import com.welveno.ad.listener.RewardedAdListener
import com.welveno.ad.net.AdVideoEntity
import com.welveno.ad.util.AdReportUtil
import com.welveno.ad.util.AdUtil
import com.welveno.ad.util.LogUtil
import com.welveno.ad.util.MMKVUtil
import com.welveno.ad.util.ToastUtil
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import kotlin.coroutines.resume
import kotlin.coroutines.suspendCoroutine
import java.util.UUID
import java.util.concurrent.ConcurrentLinkedQueue
import java.util.concurrent.atomic.AtomicInteger

class DelegateRewardVideo {
    /**
     * Created on first use and used only to delay the show by 200 ms on the main thread.
     */
    private val mHandler by lazy { Handler(Looper.getMainLooper()) }

    /**
     * Read from SQAdManager config on every access, so a changed config applies at the next refill
     * check.
     */
    val poolMax
        get() = SQAdManager.adConfig.reward.poolMax

    /**
     * Also read on every access; request compares the shared in-flight counter against it.
     */
    val reqMax
        get() = SQAdManager.adConfig.reward.reqMax

    /**
     * 该方法默认会尝试本地缓存
     */
    suspend fun load(
        activity: FragmentActivity, listener: RewardedAdListener? = null
    ): AdVideoEntity? = withContext(Dispatchers.IO) {
        LogUtil.e("xcy-poolCount-video:${sQueue.size}")
        // Only peeks here; tryPopAndPreloadNext does the removal, so both branches pop exactly
        // once from the queue head.
        val current = sQueue.peek()
        if (current == null) {
            // request returns the queue head after offering its ad, and tryPopAndPreloadNext then
            // polls that same head.
            val entity = request(activity, false, listener)
            entity?.also {
                tryPopAndPreloadNext(activity, it, listener)
            }
        } else {
            LogUtil.e("xcy-adRequest-video")
            // 池子里有
            tryPopAndPreloadNext(activity, current, listener)
            // Signalled only when an already-pooled ad was used, not after a fresh request.
            listener?.onAdPeekFromPool()
            current
        }
    }

    /**
     * Wraps the listener by delegation so every callback but onAdShow goes straight through. On
     * show it reports the shown eCPM together with a total formed from the stored "totalCpm"
     * value, e.g. stored 500 plus shown 123 reports 623.
     */
    private fun reportableBind(entity: AdVideoEntity, listener: RewardedAdListener) {
        val gmRewardAd = entity.gmRewardAd
        gmRewardAd.setRewardAdInteractionListener(
            object : RewardedAdListener by listener {
                override fun onAdShow() {
                    val currentEcpm = gmRewardAd.mediationManager.showEcpm
                    if (currentEcpm != null) {
                        LogUtil.e("xcy-currentVideoCpm:${currentEcpm}")
                        // The eCPM string is parsed as a float and truncated, e.g. "123.9" becomes
                        // 123; a missing or non-numeric string reports 0, as at load time.
                        val showEcpm = currentEcpm.ecpm?.toFloatOrNull()?.toInt() ?: 0
                        //total
                        val totalCpm = (MMKVUtil.get("totalCpm", 0) as Int) + showEcpm
                        // The total passed here is only computed for the report; nothing in this
                        // method writes it back to storage.
                        AdReportUtil.reportAdData(
                            currentEcpm.sdkName.toString(), "2", showEcpm, totalCpm
                        )
                        AdReportUtil.reportLoadData(
                            entity.requestId,
                            2,
                            "0",
                            currentEcpm.sdkName.toString(),
                            "2",
                            showEcpm
                        )
                    }
                    // Forwarded after reporting and also when showEcpm is null, so the caller
                    // always sees the show.
                    listener.onAdShow()
                }
            }
        )
    }

    /**
     * 弹一个，并且补充一个
     * @param activity FragmentActivity
     * @param entity AdVideoEntity
     * @param listener RewardedAdListener
     */
    private suspend fun tryPopAndPreloadNext(
        activity: FragmentActivity, entity: AdVideoEntity, listener: RewardedAdListener?
    ) {
        // Removes the head, which is the entity the caller just took from the pool or from
        // request.
        sQueue.poll()
        // Without a listener no interaction listener is set on the ad here.
        listener?.also {
            reportableBind(entity, listener)
        }
        // The refill runs on its own, so load returns the popped entity at once; it gets no
        // listener, so its requests, limits and failures never reach the show's listener.
        if (sQueue.size < poolMax) {
            // Launched on the activity's lifecycle scope, so the refill is cancelled if that
            // activity is destroyed.
            activity.lifecycleScope.launch { request(activity, true) }
        }
    }

    suspend fun request(
        activity: FragmentActivity, preload: Boolean, listener: RewardedAdListener? = null
    ): AdVideoEntity? {
        // The check and the increment below are separate steps, so concurrent callers can both
        // pass the check before either increments.
        if (sReqCnt.get() >= reqMax) {
            listener?.onRequestExceedLimit(reqMax)
            return null
        }
        if (preload) {
            LogUtil.e("xcy-adRequest-videoPreload")
        } else {
            LogUtil.e("xcy-adRequest-video")
        }
        // Any pooled ad ends the call without a network request or a counter change; with one ad
        // still pooled a refill returns at once, whatever poolMax is.
        if (sQueue.size > 0) return sQueue.peek()
        // The counter is incremented only on this path, so the listener receives the 1-based
        // number of in-flight requests.
        listener?.onBeforeAdRequest(sReqCnt.incrementAndGet())
        // The id becomes the entity's requestId, tying this load report to the later show report
        // in reportableBind.
        val uuid = UUID.randomUUID().toString()
        // Bridges the SDK callback to a suspend result: null on error, the ad on load.
        val ad = suspendCoroutine<TTRewardVideoAd?> { cont ->
            TTAdSdk.getAdManager().createAdNative(activity)
                .loadRewardVideoAd(AdUtil.adSlotRewardVideo, object : TTAdNative.RewardVideoAdListener {
                    override fun onError(errCode: Int, message: String) {
                        // Preload failures are reported but never passed to the listener.
                        if (!preload) listener?.onError(errCode, message)
                        AdReportUtil.reportLoadData(
                            uuid, -1, errCode.toString(), "-1", "2", 0
                        )
                        cont.resume(null)
                    }

                    override fun onRewardVideoAdLoad(ttRewardVideoAd: TTRewardVideoAd) {
                        LogUtil.i(TAG, "onRewardVideoAdLoad")
                        listener?.onRewardVideoAdLoad()
                        val mediationManager = ttRewardVideoAd.mediationManager
                        val bestEcpm: MediationAdEcpmInfo? = mediationManager.bestEcpm
                        if (bestEcpm != null) {
                            // A missing or non-numeric eCPM becomes 0f; toInt later truncates it,
                            // e.g. 87.6 is reported as 87.
                            val showEcpm = bestEcpm.ecpm?.toFloatOrNull() ?: 0f
                            AdReportUtil.reportLoadData(
                                uuid,
                                1, "0",
                                bestEcpm.sdkName ?: "",
                                "2",
                                showEcpm.toInt()
                            )
                        }
                        cont.resume(ttRewardVideoAd)
                    }

                    // The coroutine already resumed on load, so cache completion is not awaited;
                    // the show path checks isReady instead.
                    override fun onRewardVideoCached() {

                    }

                    override fun onRewardVideoCached(ad: TTRewardVideoAd?) {
                        LogUtil.d(TAG, "onRewardVideoCached")
                    }
                })
        }
        LogUtil.i(TAG, "request response null?${ad == null}")
        // Only a successful ad is queued; failures leave the pool unchanged.
        if (ad != null) sQueue.offer(AdVideoEntity(uuid, ad))
        // Decremented after either outcome, releasing the slot taken before the request.
        sReqCnt.decrementAndGet() //request done
        // May return an ad queued by another concurrent request, or null if the pool is still
        // empty.
        return sQueue.peek()
    }

    /**
     * @param activity FragmentActivity
     * @param onShow Function0<Unit>
     * @param inValid Function0<Unit>
     * @param onReward Function0<Unit>
     */
    fun showRewardAd(
        activity: FragmentActivity,
        onShow: () -> Unit = {},
        inValid: () -> Unit = {},
        onReward: () -> Unit = {}
    ) {
        LogUtil.i(TAG, "showRewardAd")
        // Set from onRewardArrived's valid flag and read on close; both listener callbacks share
        // this one mutable flag.
        var isVerify = false
        // Maps SDK events onto the three lambdas and discards callbacks not needed here.
        showRewardAd(activity, object : RewardedAdListener {
            override fun onAdShow() {
                LogUtil.e("xcy-adEvent-video-onShow")
                onShow.invoke()
            }

            override fun onRewardVideoAdLoad(ad: TTRewardVideoAd?) {

            }

            override fun onRewardVideoCached() {

            }

            override fun onRewardVideoCached(ad: TTRewardVideoAd?) {

            }

            override fun onAdVideoBarClick() {

            }

            override fun onRewardArrived(valid: Boolean, rewardType: Int, bundle: Bundle?) {
                LogUtil.e("xcy-adEvent-video-reward")
                isVerify = valid
            }

            // Playback errors skip the close logic and go straight to inValid on the UI thread.
            override fun onVideoError() {

                LogUtil.e("xcy-adEvent-video-invalid")
                LogUtil.e(TAG, "showRewardAd -> onRewardedAdShowFail")
                ToastUtil.show("广告加载失败，请重试~")
                activity.runOnUiThread { inValid.invoke() }
            }

            override fun onAdClose() {
                LogUtil.e("xcy-adEvent-video-close")
                LogUtil.i(TAG, "showRewardAd -> onRewardedAdClosed isVerify=$isVerify")
                // The reward callback runs only if a valid onRewardArrived came before close;
                // otherwise closing counts as invalid.
                if (isVerify) activity.runOnUiThread { onReward.invoke() }
                else activity.runOnUiThread { inValid.invoke() }
            }

            // The private overload calls this on load errors and when the ad is not ready, so
            // those failures end in inValid.
            override fun onManuVerify() {
                LogUtil.e("xcy-adEvent-video-manuReward")
                LogUtil.i(TAG, "showRewardAd -> onManuVerify")
                activity.runOnUiThread { inValid.invoke() }
            }

            override fun onSkippedVideo() {

            }

            override fun onRewardVerify(
                rewardVerify: Boolean, rewardAmount: Int, rewardName: String?, errorCode: Int,
                errorMsg: String?
            ) {
                // ignore
            }
        })
    }

    /**
     * @param activity FragmentActivity
     * @param listener RewardedAdListener
     */
    private fun showRewardAd(activity: FragmentActivity, listener: RewardedAdListener) {
        // Stored in the companion, so the value is shared by every instance.
        lastVideoRequestTime = SystemClock.uptimeMillis()
        LogUtil.i(TAG, "showRewardAd loading")
        // Starts on Main, while load itself switches to the IO dispatcher.
        activity.lifecycleScope.launch(Dispatchers.Main) {
            // Adds user toasts to three request callbacks and delegates everything else to the
            // caller's listener.
            val entity = load(activity, object : RewardedAdListener by listener {
                override fun onBeforeAdRequest(reqCnt: Int) {
                    LogUtil.d(TAG, "showRewardAd => onBeforeAdRequest")
                    ToastUtil.show("加载中，请稍后~")
                    listener.onBeforeAdRequest(reqCnt)
                }

                override fun onError(errCode: Int, message: String) {
                    ToastUtil.show("广告加载失败，请重试~")
                    // Load errors are turned into onManuVerify so the public wrapper runs inValid.
                    listener.onManuVerify()
                }

                override fun onRequestExceedLimit(limit: Int) {
                    LogUtil.i(TAG, "showRewardAd => onRequestExceedLimit")
                    ToastUtil.show("加载中，无需重复点击~")
                    listener.onRequestExceedLimit(limit)
                }
            })
            LogUtil.i(TAG, "showRewardAd ad==null? ${entity == null}")
            if (entity != null) {
                // 延迟后再检查广告是否就绪并展示
                mHandler.postDelayed({
                    activity.runOnUiThread {
                        LogUtil.i(
                            TAG,
                            "showRewardAd showing? ${entity.gmRewardAd.mediationManager.isReady}"
                        )
                        // When the ad is not ready, the pooled entity is already popped and the
                        // caller gets onManuVerify.
                        if (entity.gmRewardAd.mediationManager.isReady) {
                            entity.gmRewardAd.showRewardVideoAd(activity)
                        } else {
                            ToastUtil.show("广告加载失败，请重试~")
                            listener.onManuVerify()
                        }
                    }
                }, 200)
            } else {
                // This branch calls no listener method; a failed request has already reached
                // onManuVerify through onError.
                ToastUtil.show("广告加载失败，请重试~")
            }
        }
    }

    /**
     * Held in the companion, so every DelegateRewardVideo instance shares one pool, one request
     * counter and one timestamp.
     */
    companion object {
        private const val TAG = "SQAd.reward"
        // 最后一次显示video广告的时间
        private var lastVideoRequestTime = SQAdManager.appAttachTime

        // 当前请求数量
        private val sReqCnt = AtomicInteger()

        // 当前缓存池
        private val sQueue: ConcurrentLinkedQueue<AdVideoEntity> = ConcurrentLinkedQueue()
    }
}
