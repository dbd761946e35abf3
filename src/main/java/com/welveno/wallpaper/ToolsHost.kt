/*
 * Connects the tools module's host interface to this app. Withdrawals open the red-packet screen
 * from the application context, and gold updates are dropped. Each ad bridge wraps one SQAdBridge
 * built for the activity given to bindAdBridgeDelegate, and feed, interstitial and reward-video
 * calls are forwarded to it.
 */
package com.welveno.wallpaper

import android.content.Intent
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.FragmentActivity
import com.bytedance.sdk.openadsdk.TTFeedAd
import com.welveno.ad.SQAdBridge
import com.welveno.ad.listener.FeedAdListener
import com.welveno.startover_lib.redpacket.RedPacketActivity
import com.welveno.tools.ad_new.LibAdBridgeInterface
import com.welveno.tools.ad_new.LibSQFeedAdListener
import com.welveno.tools.ad_new.ProjectInterface

/** The app's side of the tools module: withdrawals on the red-packet page, ads through the ad module. */
object ToolsHost : ProjectInterface {
    /**
     * Starting an activity from a non-activity context requires FLAG_ACTIVITY_NEW_TASK.
     */
    override fun toWithDrawActivity() = App.globalContext.startActivity(
        Intent(App.globalContext, RedPacketActivity::class.java).addFlags(Intent.FLAG_ACTIVITY_NEW_TASK))

    /** The app shows no balance of the tools' coins: the server keeps it. */
    override fun updateUserGold(receivePoint: String, point: String, money: String) {}

    /**
     * Every call returns a fresh bridge with no activity bound yet.
     */
    override fun newAdBridge(): LibAdBridgeInterface = AdBridge()

    /** One tools screen's ads on [SQAdBridge]; a reward video's onClose follows its reward. */
    private class AdBridge : LibAdBridgeInterface {
        private lateinit var activity: FragmentActivity
        // The bridge is built on the first ad call, with whatever activity is bound at that point.
        // A later rebind changes the activity passed to each call but not the one the bridge was
        // built with. Binding must come before any ad call, or the lateinit read throws.
        private val bridge by lazy { SQAdBridge(activity) }

        override fun bindAdBridgeDelegate(activity: FragmentActivity) {
            this.activity = activity
        }

        override fun adStartFeed(container: ViewGroup, listener: LibSQFeedAdListener?, adCode: String, cacheFirst: Boolean, preload: Boolean) {
            // With a null listener, every feed event is dropped.
            bridge.startFeed(activity, container, object : FeedAdListener {
                override fun onSingleLoaded(ad: TTFeedAd) { listener?.onSingleLoaded(ad) }
                override fun onRenderSuccess(ad: View) { listener?.onRenderSuccess(ad) }
                override fun onRenderFail(ad: View?) { listener?.onRenderFail(ad) }
                override fun onAdClick() { listener?.onAdClick() }
                override fun onAdShow() { listener?.onAdShow() }
                override fun onAdLoadedFail() { listener?.onAdLoadedFail() }
            }, adCode)
        }

        override fun adStartInterstitial(onShow: () -> Unit, onClose: () -> Unit, onSkip: () -> Unit) {
            bridge.startInterstitial(activity, onShow, onClose)
        }

        override fun prepareVideo() {}

        override fun startRewardVideoAD(fromCache: Boolean, onStart: () -> Unit, onReward: () -> Unit, onClose: () -> Unit, onFail: () -> Unit, silent: Boolean) {
            // onClose is only invoked from the reward callback here, so an error reaches the
            // caller through onFail alone.
            bridge.startRewardVideo(activity, onShow = onStart, onError = onFail, onReward = {
                onReward()
                onClose()
            })
        }
    }
}
