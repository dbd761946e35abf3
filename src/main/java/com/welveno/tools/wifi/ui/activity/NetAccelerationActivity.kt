/*
 * Runs a timed acceleration screen: initView starts a looping Lottie animation and a lifecycle
 * coroutine that counts a progress label from 1% to 100%. It then plays a finish animation for one
 * second and swaps the animation panel for the result panel. Random result figures are filled in
 * only when the stored timestamp is at least an hour old, and that timestamp is then reset.
 * loadData fills the ad container before the base loading runs.
 */
package com.welveno.tools.wifi.ui.activity

import android.content.Context
import android.content.Intent
import android.view.View
import android.widget.FrameLayout
import android.widget.TextView
import androidx.lifecycle.lifecycleScope
import com.airbnb.lottie.LottieAnimationView
import com.airbnb.lottie.LottieDrawable
import com.welveno.tools.R
import com.welveno.tools.base.BaseLibActivity
import com.welveno.tools.base.BaseViewModel
import com.welveno.ad.util.LogUtil
import com.welveno.tools.util.LottieResManager
import com.welveno.tools.util.MMKVUtil
import com.welveno.tools.util.clickDelay
import com.gyf.immersionbar.ImmersionBar
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import kotlin.random.Random

class NetAccelerationActivity : BaseLibActivity<BaseViewModel<*>>() {

    companion object{
        /**
         * The caller's darkFront choice travels as the "darkID" extra and defaults to false.
         */
        fun startActivity(context: Context, darkFront : Boolean ?= false) {
            val intent = Intent(context, NetAccelerationActivity::class.java)
            intent.putExtra("darkID",darkFront)
            context.startActivity(intent)
        }
    }

    override fun getViewModel(): Class<BaseViewModel<*>> = BaseViewModel::class.java

    override fun getLayoutId(): Int = R.layout.activity_net_acceleration

    override fun initDataObserver() {}

    override fun initView() {
        ImmersionBar.with(this)
            .statusBarDarkFont(getDarkFront())
            .titleBar(R.id.stateBar)
            .init()
        findViewById<View>(R.id.iv_back).clickDelay {
            finish()
        }

        val lottieAnimationView = findViewById<LottieAnimationView>(R.id.must_lottie_animation_view)
        // Because the coroutine runs in lifecycleScope, finishing the activity cancels the
        // countdown, and accelerationFinish never runs.
        lifecycleScope.launch{
            lottieAnimationView.playAnimation()
            lottieAnimationView.repeatCount = LottieDrawable.INFINITE
            // 100 steps of 75 ms take about 7.5 seconds before the finish state.
            for (progress in 1..100) {
                findViewById<TextView>(R.id.must_progress_tv).text = progress.toString() + "%"
                // delay only suspends, so the IO switch adds no work, and the label update stays
                // on the main dispatcher.
                withContext(Dispatchers.IO) {
                    delay(75)
                }
            }
            findViewById<View>(R.id.must_finish_tv).visibility = View.VISIBLE
            // The finish animation comes from the URL that LottieResManager returns for that name.
            lottieAnimationView.setAnimationFromUrl(LottieResManager.getUrlByName("net_acceleration_finish.json"))
            lottieAnimationView.playAnimation()
            withContext(Dispatchers.IO) {
                delay(1000)
            }
            lottieAnimationView.cancelAnimation()
            accelerationFinish()
        }
    }

    override fun loadData() {
        findViewById<FrameLayout>(R.id.must_ad_fl)?.let { adStartFeed(it) }
        super.loadData()
    }

    private fun accelerationFinish() {
        findViewById<View>(R.id.must_anima_ll).visibility = View.GONE
        findViewById<View>(R.id.must_result_ll).visibility = View.VISIBLE

        // 是否首次加速
        if (isFirstAcceleration()) {
            findViewById<View>(R.id.must_result_first_ll).visibility = View.VISIBLE
            findViewById<View>(R.id.must_result_no_first_ll).visibility = View.GONE

            val firstAccelerationAnimationView =
                findViewById<LottieAnimationView>(R.id.must_first_animation_view)
            firstAccelerationAnimationView.playAnimation()
            firstAccelerationAnimationView.repeatCount = LottieDrawable.INFINITE

            // The upper bound of nextInt is exclusive, so this label shows 6% to 64% and the next
            // one shows 2 to 15 items.
            findViewById<TextView>(R.id.must_first_tv1).text =
                Random.nextInt(6, 65).toString() + "%"
            findViewById<TextView>(R.id.must_first_tv2).text =
                Random.nextInt(2, 16).toString() + "项"

            // Saving the current time restarts the one-hour window that isFirstAcceleration
            // checks.
            MMKVUtil.save("ACCELERATION_TIME_KEY", System.currentTimeMillis())
        }
    }

    private fun getFirstAccelerationTime() : Long {
        var creationTime = 0L
        try {
            // A missing key gives the 0L default, and a failed read is logged and also leaves 0,
            // which counts as a first acceleration.
            creationTime = MMKVUtil.get("ACCELERATION_TIME_KEY", 0L) as Long
        }catch (e: Exception){
            LogUtil.d("zl","开始检测：${e.message}")
        }
        return creationTime
    }

    private fun isFirstAcceleration() : Boolean {
        val diffMs = System.currentTimeMillis() - getFirstAccelerationTime()
        // With a saved time of 0 the difference is the whole epoch time, so the result is true; a
        // time saved 30 minutes ago gives 1,800,000, so the result is false.
        return diffMs >= 60 * 60 * 1000 // 3,600,000 毫秒
    }

}
