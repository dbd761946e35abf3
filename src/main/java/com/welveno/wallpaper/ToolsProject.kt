package com.welveno.wallpaper

import android.view.ViewGroup
import androidx.fragment.app.FragmentActivity
import com.welveno.ad.SQAdBridge
import com.welveno.ad.listener.FeedAdListener
import com.welveno.tools.ad_new.LibAdBridgeInterface
import com.welveno.tools.ad_new.LibSQFeedAdListener
import com.welveno.tools.ad_new.ProjectInterface

/** The app's side of the tools module: its pages' ads go through the app's ad module; this app pays out no gold. */
object ToolsProject : ProjectInterface {
    override fun toWithDrawActivity() {}

    override fun updateUserGold(receivePoint: String, point: String, money: String) {}

    override fun newAdBridge(): LibAdBridgeInterface = object : LibAdBridgeInterface {
        private lateinit var activity: FragmentActivity
        private val bridge by lazy { SQAdBridge(activity) }

        override fun bindAdBridgeDelegate(activity: FragmentActivity) {
            this.activity = activity
        }

        override fun adStartFeed(container: ViewGroup, listener: LibSQFeedAdListener?, adCode: String, cacheFirst: Boolean, preload: Boolean) {
            bridge.startFeed(activity, container, object : FeedAdListener {}, adCode)
        }

        override fun adStartInterstitial(onShow: () -> Unit, onClose: () -> Unit, onSkip: () -> Unit) {
            bridge.startInterstitial(activity, onShow, onClose)
        }

        override fun prepareVideo() {}

        override fun startRewardVideoAD(fromCache: Boolean, onStart: () -> Unit, onReward: () -> Unit, onClose: () -> Unit, onFail: () -> Unit, silent: Boolean) {
            bridge.startRewardVideo(activity, onShow = onStart, onError = { onFail(); onClose() }, onReward = { onReward(); onClose() })
        }
    }
}
