package com.welveno.ad

import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.FragmentActivity
import com.bytedance.sdk.openadsdk.TTAdNative
import com.bytedance.sdk.openadsdk.TTAdSdk
import com.bytedance.sdk.openadsdk.TTFeedAd
import com.bytedance.sdk.openadsdk.mediation.ad.MediationExpressRenderListener
import com.welveno.ad.delegate.DelegateFull
import com.welveno.ad.delegate.DelegateInterstitialNew
import com.welveno.ad.delegate.DelegateRewardVideo
import com.welveno.ad.delegate.DelegateSplash
import com.welveno.ad.listener.FeedAdListener
import com.welveno.ad.localfeed.LocalFeedManager
import com.welveno.ad.rewardvideo.LocalRewardBridge
import com.welveno.ad.rewardvideo.LocalRewardListener
import com.welveno.ad.rewardvideo.LocalRewardManager
import com.welveno.ad.util.AdUtil
import com.welveno.ad.util.LogUtil

/** The app's way to ads: each call goes to its delegate, and to the module's own ads when the SDK gives none. */
class SQAdBridge(activity: FragmentActivity) {
    /**
     * The splash delegate is built with the bridge; the other delegates are built lazily, on first
     * use.
     */
    private val splash = DelegateSplash(activity)
    private val interstitial by lazy { DelegateInterstitialNew() }
    private val full by lazy { DelegateFull() }
    private val rewardVideo by lazy { DelegateRewardVideo() }

    fun startInterstitial(activity: FragmentActivity, onShow: () -> Unit = {}, onClose: () -> Unit = {}) =
        interstitial.showInterstitialAd(activity, onShow = onShow, onClose = onClose)

    fun startFull(activity: FragmentActivity, onShow: () -> Unit = {}, onClose: () -> Unit = {}) =
        full.showFullAd(activity, onShow = onShow, onClose = onClose)

    fun startHotLaunchSplash(
        activity: FragmentActivity,
        container: ViewGroup,
        onShow: () -> Unit,
        onClose: (() -> Unit)?
    ) = splash.showSplashAd(activity, container, onShow, onClose)

    /**
     * Shows a reward video: [onShow], then [onReward] once it has been watched and closed, or [onError] when it
     * closes without the reward. When the SDK gives none, the local reward video plays instead.
     * [autoShow] is taken as the callers pass it; the video always shows as soon as it is loaded.
     */
    fun startRewardVideo(
        activity: FragmentActivity,
        onShow: () -> Unit = {},
        onError: () -> Unit = {},
        onReward: () -> Unit = {},
        autoShow: Boolean = false
    ) {
        // This tells apart two cases. If inValid comes after the SDK video showed, the caller gets
        // onError. If it comes before any show, the local video plays instead.
        var shown = false
        rewardVideo.showRewardAd(activity, onShow = {
            shown = true
            onShow()
        }, inValid = {
            if (shown) onError() else {
                // This routes the local video's events to this call's callbacks. Both reward
                // events give onReward, and both invalid ones give onError.
                LocalRewardBridge.setRewardListener(object : LocalRewardListener {
                    override fun onShow() = onShow.invoke()
                    override fun onReward() = onReward.invoke()
                    override fun onRewardAndClose() = onReward.invoke()
                    override fun inValid() = onError.invoke()
                    override fun inValidAndClose() = onError.invoke()
                })
                LocalRewardManager.playLocalVideo(activity)
            }
        }, onReward = onReward)
    }

    /** The red-packet dialogs' form: [reward] then [close] after the reward; with [pass], [close] also without it. */
    fun startRewardVideo(activity: FragmentActivity, reward: () -> Unit = {}, close: () -> Unit, pass: Boolean = false) =
        startRewardVideo(activity, onError = { if (pass) close() }, onReward = {
            reward()
            close()
        })

    /**
     * Loads a feed ad; with [load] its view goes into [container] once rendered, else it is only handed to
     * [listener]. When the SDK gives none, the local feed is loaded the same way. [settingType] names the slot in the
     * log; [autoRefresh] is taken as the callers pass it.
     */
    fun startFeed(
        activity: FragmentActivity,
        container: ViewGroup?,
        listener: FeedAdListener,
        settingType: String = "",
        load: Boolean = true,
        autoRefresh: Boolean = false
    ) {
        // Each call creates a new ad native. Its slot uses the feed code id from the current
        // config.
        TTAdSdk.getAdManager().createAdNative(activity).loadFeedAd(AdUtil.getAdSlotFeed(), object : TTAdNative.FeedAdListener {
            override fun onError(code: Int, message: String?) {
                LogUtil.e(TAG, "feed $settingType: $code $message, local feed instead")
                // The local feed gets the same container, listener and load flag, so the caller
                // handles both sources through one listener.
                LocalFeedManager.loadLocalFeed(activity, container, listener, load)
            }

            override fun onFeedAdLoad(ads: MutableList<TTFeedAd>) {
                // Only the first loaded ad is used.
                val ad = ads.first()
                // The listener receives the ad before it renders; its view arrives later, in
                // onRenderSuccess.
                listener.onSingleLoaded(ad)
                ad.setExpressRenderListener(object : MediationExpressRenderListener {
                    override fun onRenderSuccess(view: View, width: Float, height: Float, isExpress: Boolean) {
                        // If load is false or there is no container, the view only goes to the
                        // listener.
                        if (load && container != null) {
                            // Whatever the container held before is replaced by this ad.
                            container.removeAllViews()
                            container.addView(view)
                        }
                        listener.onRenderSuccess(view)
                    }

                    override fun onRenderFail(view: View?, msg: String?, code: Int) = listener.onRenderFail(view)

                    override fun onAdClick() = listener.onAdClick()

                    override fun onAdShow() = listener.onAdShow()
                })
                // Rendering starts only after the render listener is set, so its outcome reaches
                // the listener.
                ad.render()
            }
        })
    }

    private companion object {
        const val TAG = "SQAd.bridge"
    }
}
