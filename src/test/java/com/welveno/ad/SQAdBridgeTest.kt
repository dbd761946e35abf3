/*
 * Runs the app's ad flows under Robolectric: interstitial, full-screen video, reward video, feed
 * and splash. Each one starts through MainActivity's trigger methods or through a delegate
 * directly. Every callback is logged as a string in events, and the whole sequence is asserted.
 * waitFor pumps the main looper while SDK work runs elsewhere. TTAdSdk.failLoads makes SDK loads
 * fail and is shared state, so tearDown clears it. A local server starts once per class, and its
 * address goes into the api.host system property.
 */
package com.welveno.ad

import android.os.Looper
import android.view.View
import android.view.ViewGroup
import android.widget.FrameLayout
import android.widget.TextView
import androidx.lifecycle.lifecycleScope
import com.welveno.wallpaper.ui.main.MainActivity
import com.bytedance.sdk.openadsdk.TTAdSdk
import com.bytedance.sdk.openadsdk.TTFeedAd
import com.bytedance.sdk.openadsdk.TTRewardVideoAd
import com.welveno.ad.activity.RewardVideoActivity
import com.welveno.ad.delegate.DelegateFull
import com.welveno.ad.delegate.DelegateInterstitialNew
import com.welveno.ad.delegate.DelegateRewardVideo
import com.welveno.ad.delegate.DelegateSplash
import com.welveno.ad.listener.FeedAdListener
import com.welveno.ad.net.AdVideoEntity
import kotlinx.coroutines.launch
import org.junit.After
import org.junit.AfterClass
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNotNull
import org.junit.Before
import org.junit.BeforeClass
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowToast
import org.robolectric.util.ReflectionHelpers
import server.StubServer
import java.time.Duration

/** The app's ad calls through BaseActivity's triggers and [SQAdBridge], on the SDK stand-in. */
@RunWith(RobolectricTestRunner::class)
class SQAdBridgeTest {
    private lateinit var activity: MainActivity
    private lateinit var container: FrameLayout
    /**
     * JUnit makes a new instance per test, so each test starts with an empty log; extra or
     * repeated callbacks break the exact-list assertions.
     */
    private val events = mutableListOf<String>()

    @Before
    fun setUp() {
        // setup() drives the activity to resumed, so lifecycleScope and view lookups work.
        activity = Robolectric.buildActivity(MainActivity::class.java).setup().get()
        // -1 is MATCH_PARENT on both axes; the container is laid over the content to host feed and
        // splash views.
        container = FrameLayout(activity).also { activity.addContentView(it, ViewGroup.LayoutParams(-1, -1)) }
    }

    @After
    fun tearDown() {
        // failLoads is static, so resetting it keeps one test's failures out of the next.
        TTAdSdk.failLoads = false
    }

    @Test
    fun interstitialAndFullScreenVideoShowThenClose() {
        // adOnScreen runs inside onShow, so the ad view must already be in the content view when
        // that callback fires.
        activity.startInterstitial(onShow = { events += "show ${adOnScreen()}" }, onClose = { events += "close" })
        waitFor { "close" in events }
        // Starts only after the interstitial has closed, so the two ads never overlap and the log
        // keeps this order.
        activity.startFull(onShow = { events += "full show ${adOnScreen()}" }, onClose = { events += "full close" })
        waitFor { "full close" in events }
        assertEquals(listOf("show true", "close", "full show true", "full close"), events)
    }

    @Test
    fun fullScreenVideoAndInterstitialLoadOnceForOneShow() {
        // While loads fail, a pooled ad is not ready and a new load fails: both pools end up empty.
        TTAdSdk.failLoads = true
        // With loads failing, each delegate still calls onClose, which is how the test knows its
        // pool is drained.
        DelegateFull().showFullAd(activity, onClose = { events += "full emptied" })
        DelegateInterstitialNew().showInterstitialAd(activity, onClose = { events += "emptied" })
        waitFor { "full emptied" in events && "emptied" in events }
        TTAdSdk.failLoads = false
        // Drops the draining callbacks so the assertion covers only the fresh loads.
        events.clear()
        DelegateFull().showFullAd(activity, { events += "full loaded" }, { events += "full show" }, { events += "full close" })
        waitFor { "full close" in events }
        DelegateInterstitialNew().showInterstitialAd(activity, { events += "loaded" }, { events += "show" }, { events += "close" })
        waitFor { "close" in events }
        // One loaded per ad shows that a single show triggers a single load.
        assertEquals(listOf("full loaded", "full show", "full close", "loaded", "show", "close"), events)
    }

    @Test
    fun rewardVideoShowsThenRewards() {
        startRewardVideo()
        waitFor { events.size == 2 }
        assertEquals(listOf("show", "reward"), events)
    }

    @Test
    fun rewardVideoMarkedInvalidBySdkGivesNoReward() {
        // Pools an ad first so the show below uses it and its SDK object can be inspected.
        val pooled = poolRewardVideo()
        DelegateRewardVideo().showRewardAd(activity, { events += "show" }, { events += "error" }, { events += "reward" })
        waitFor { "show" in events }
        // Reads by reflection the listener the delegate installed on the SDK ad, so the SDK's own
        // callbacks can be replayed.
        val sdkListener = ReflectionHelpers.getField<TTRewardVideoAd.RewardAdInteractionListener>(pooled.gmRewardAd, "listener")
        // A false reward verification followed by onAdClose must give error, never reward.
        sdkListener.onRewardArrived(false, 0, null)
        sdkListener.onAdClose()
        assertEquals(listOf("show", "error"), events)
    }

    @Test
    fun rewardVideoHearsNothingOfItsPoolRefill() {
        // The pooled ad is not ready while loads fail, and the refill fails: the pool ends up empty.
        poolRewardVideo()
        TTAdSdk.failLoads = true
        // The named inValid argument is where the failed refill is reported.
        DelegateRewardVideo().showRewardAd(activity, inValid = { events += "emptied" })
        waitFor { "emptied" in events }
        TTAdSdk.failLoads = false
        // Resets the toast count so only toasts from the second show are counted.
        ShadowToast.reset()
        DelegateRewardVideo().showRewardAd(activity, { events += "show" }, { events += "error" }, { events += "reward" })
        // Waits for either outcome, so a wrong result fails the assertion instead of timing out.
        waitFor { "reward" in events || "error" in events }
        assertEquals(listOf("emptied", "show", "reward"), events)
        assertEquals("only its own load's toast", 1, ShadowToast.shownToastCount())
    }

    @Test
    fun withoutSdkAdsTheLocalRewardVideoRewardsAfterItsCountDown() {
        // With every SDK load failing, the reward flow starts RewardVideoActivity instead; the
        // started intent is built into a real activity below.
        TTAdSdk.failLoads = true
        startRewardVideo()
        waitFor { shadowOf(activity).peekNextStartedActivity() != null }
        val local = Robolectric.buildActivity(RewardVideoActivity::class.java, shadowOf(activity).nextStartedActivity).setup().get()
        // Moves the main looper clock 16 seconds so the local count-down finishes before close is
        // tapped.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(16))
        local.findViewById<TextView>(R.id.tv_close).performClick()
        assertEquals(listOf("show", "reward"), events)
    }

    @Test
    fun feedPutsTheSdkViewIntoTheContainer() {
        activity.loadFeedAd(container, "test", listener = feedListener())
        waitFor { "show" in events }
        assertEquals(listOf("loaded", "rendered", "show"), events)
        // The SDK feed view is a TextView reading Ad, placed first in the container.
        assertEquals("Ad", (container.getChildAt(0) as TextView).text)
    }

    @Test
    fun withoutSdkAdsTheLocalFeedFillsTheContainerOrFails() {
        // Without SDK ads, a view from the app's layout fills the container; its iv_1 child
        // identifies it, and show comes before rendered here.
        TTAdSdk.failLoads = true
        activity.loadFeedAd(container, "test", listener = feedListener())
        waitFor { "rendered" in events }
        assertEquals(listOf("show", "rendered"), events)
        assertNotNull(container.getChildAt(0).findViewById<View>(R.id.iv_1))

        // With the server gone as well, no feed can be had and the listener hears onAdLoadedFail.
        StubServer.stop()
        activity.loadFeedAd(container, "test", listener = feedListener())
        waitFor { "failed" in events }
    }

    @Test
    fun splashShowsThenFinishesOnceOnColdAndHotLaunch() {
        DelegateSplash(activity).showSplashAd(activity, container, { events += "cold show" }, { events += "cold end" }, 0)
        waitFor { "cold end" in events }
        activity.startHotLaunchSplash(container, { events += "hot show" }, { events += "hot end" })
        waitFor { "hot end" in events }
        TTAdSdk.failLoads = true
        // A hot-launch splash with failing loads must end without showing.
        activity.startHotLaunchSplash(container, { events += "failed show" }, { events += "failed end" })
        waitFor { "failed end" in events }
        // Idles 10 more seconds, so a late show or a second end would appear in the log.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(10))
        assertEquals(listOf("cold show", "cold end", "hot show", "hot end", "failed end"), events)
    }

    @Test
    fun coldSplashFinishesOnceWhenEveryLoadFails() {
        TTAdSdk.failLoads = true
        DelegateSplash(activity).showSplashAd(activity, container, { events += "show" }, { events += "end" }, 0)
        waitFor { "end" in events }
        // Five idle seconds after the end would catch a second end fired by a timer.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(5))
        assertEquals(listOf("end"), events)
    }

    private fun startRewardVideo() = activity.loadRewardAd(
        onShow = { events += "show" },
        onReward = { events += "reward" },
        inValid = { events += "error" }
    )

    /** The reward video at the head of the pool, loaded first if the pool is empty. */
    private fun poolRewardVideo(): AdVideoEntity {
        var pooled: AdVideoEntity? = null
        // request is a suspend call, so it runs in lifecycleScope and its result is awaited
        // through the looper.
        activity.lifecycleScope.launch { pooled = DelegateRewardVideo().request(activity, true) }
        waitFor { pooled != null }
        return pooled!!
    }

    /**
     * Only these four feed callbacks are logged.
     */
    private fun feedListener() = object : FeedAdListener {
        override fun onSingleLoaded(ad: TTFeedAd) {
            events += "loaded"
        }

        override fun onRenderSuccess(ad: View) {
            events += "rendered"
        }

        override fun onAdShow() {
            events += "show"
        }

        override fun onAdLoadedFail() {
            events += "failed"
        }
    }

    /**
     * Checks the content view's direct children for a TextView reading Ad, which is how the SDK's
     * ads appear here.
     */
    private fun adOnScreen(): Boolean {
        val content = activity.findViewById<ViewGroup>(android.R.id.content)
        return (0 until content.childCount).any { (content.getChildAt(it) as? TextView)?.text == "Ad" }
    }

    /** Runs the main looper, its clock moving on, while background work goes on. */
    private fun waitFor(done: () -> Boolean) {
        // Each wait is bounded by 20 seconds of wall-clock time, and the failure message lists the
        // events logged so far.
        val end = System.currentTimeMillis() + 20_000
        while (!done()) {
            check(System.currentTimeMillis() < end) { "timed out; events: $events" }
            // idleFor moves the looper clock 100 ms and runs due tasks; the sleep lets background
            // threads post back.
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100))
            Thread.sleep(5)
        }
    }

    companion object {
        @BeforeClass
        @JvmStatic
        fun startServer() {
            // The address StubServer.start returns goes into api.host before any test in the class
            // runs.
            System.setProperty("api.host", StubServer.start())
        }

        @AfterClass
        @JvmStatic
        fun stopServer() {
            // Stops the server and clears the property so later test classes do not inherit them.
            StubServer.stop()
            System.clearProperty("api.host")
        }
    }
}
