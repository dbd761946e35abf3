/*
 * Shows a simulated network acceleration. A Timer counts a percentage from 0 to 100 in 50 ms steps
 * while one Lottie animation plays. It then swaps in an end animation and, 4 seconds later, opens
 * NetworkAccelerationResultActivity and finishes. The companion startActivity packs the caller's
 * choices into Intent extras: the ad type is read here in onResume, and the three result extras
 * are read back only when the result screen is launched. The single Timer field is shared by
 * initView, which schedules on it, and onDestroy, which cancels it.
 */
package com.welveno.tools.wifi.ui.activity

import android.content.Context
import android.content.Intent
import android.view.View
import android.widget.TextView
import androidx.annotation.LayoutRes
import com.airbnb.lottie.LottieAnimationView
import com.welveno.tools.R
import com.welveno.tools.base.BaseLibActivity
import com.welveno.tools.base.BaseViewModel
import com.welveno.tools.util.clickDelay
import java.util.Date
import java.util.Timer
import java.util.TimerTask
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext

class NetworkAccelerationActivity : BaseLibActivity<BaseViewModel<*>>() {
    private var isAdResume = false
    /**
     * One Timer per screen; its background thread runs the progress task until it is cancelled in
     * onDestroy.
     */
    private val timer = Timer()

    companion object {
        private const val AD_TYPE = "ad_type"
        // Stores each argument as an extra under a fixed key, adding layoutResID only when it is
        // non-null; the three result values are kept as they are so this screen can hand them on
        // to the result screen.
        fun startActivity(
            context: Context,
            @LayoutRes layoutResId: Int? = null,
            adType: Int = 1,
            darkId: Boolean = false,
            @LayoutRes resultLayoutResId: Int = R.layout.activity_network_acceleration_result,
            resultAdType: Int = 0,
            resultStatusBarDarkFont: Boolean = false,
        ) {
            val intent = Intent(context, NetworkAccelerationActivity::class.java)
            layoutResId?.let {
                intent.putExtra("layoutResID", it)
            }
            intent.putExtra(AD_TYPE, adType)
            intent.putExtra("darkID", darkId)
            intent.putExtra("resultLayoutResID", resultLayoutResId)
            intent.putExtra("resultAdType", resultAdType)
            intent.putExtra("resultStatusBarDarkFont", resultStatusBarDarkFont)
            context.startActivity(intent)
        }
    }

    override fun getViewModel(): Class<BaseViewModel<*>> {
        return BaseViewModel::class.java
    }

    override fun getLayoutId(): Int = R.layout.activity_network_acceleration

    override fun initView() {
        val backAny: View? = findViewById(R.id.must_back_any)
        val accelerationLottieAnimationView: LottieAnimationView? =
            findViewById(R.id.must_accelerating_lottie_animation_view)
        val endLottieAnimationView: LottieAnimationView? =
            findViewById(R.id.must_end_lottie_animation_view)
        val progressTv: TextView? = findViewById(R.id.must_progress_tv)
        val tipTv: TextView? = findViewById(R.id.must_tip_tv)
        // Shared by every run of the task below: each tick shows it, then advances it by one.
        var progress = 0
        val timerTask = object : TimerTask() {
            override fun run() {
                // Each tick starts a coroutine, and only the text update is explicitly moved to
                // Dispatchers.Main.
                launch {
                    withContext(Dispatchers.Main) {
                        progressTv?.text = "${progress}%"
                    }
                    progress += 1
                    // The counter shows 0% through 100%, so this branch runs on the 101st tick,
                    // about 101 × 50 ms ≈ 5 s after start; the reset and the cancel keep the task
                    // from going on.
                    if (progress > 100) {
                        progress = 0
                        // stops this timer task
                        cancel()
                        // Sets the completion tip, then replaces the running animation with the
                        // end animation.
                        tipTv?.text = "检测已完成"
                        accelerationLottieAnimationView?.pauseAnimation()
                        accelerationLottieAnimationView?.cancelAnimation()
                        accelerationLottieAnimationView?.visibility = View.GONE
                        endLottieAnimationView?.visibility = View.VISIBLE
                        endLottieAnimationView?.playAnimation()
                        // After 4000 ms of the end animation, the result screen opens with the
                        // saved result extras passed as layoutResId, adType and darkId, using the
                        // same defaults that startActivity used.
                        endLottieAnimationView?.postDelayed({
                            endLottieAnimationView.pauseAnimation()
                            endLottieAnimationView.cancelAnimation()
                            NetworkAccelerationResultActivity.startActivity(
                                this@NetworkAccelerationActivity,
                                intent.getIntExtra(
                                    "resultLayoutResID",
                                    R.layout.activity_network_acceleration_result
                                ),
                                intent.getIntExtra("resultAdType", 0),
                                intent.getBooleanExtra("resultStatusBarDarkFont", false)
                            )
                            finish()
                        }, 4000)
                    }
                }
            }
        }
        // Starts at once (Date() is now) and repeats every 50 ms, until the task or, at destroy,
        // the timer is cancelled.
        timer.schedule(timerTask, Date(), 50)
        accelerationLottieAnimationView?.playAnimation()
        backAny?.clickDelay {
            // Cancelling the task first means no later tick can reach the finish branch once the
            // user has gone back.
            timerTask.cancel()
            finish()
        }
    }

    override fun initDataObserver() {

    }

    override fun onDestroy() {
        // Ends the timer's thread however the screen is left.
        timer.cancel()
        super.onDestroy()
    }

    override fun onResume() {
        super.onResume()
        // The flag lets the ad start only on the first resume, not each time the screen comes back
        // to the foreground; type 1 or 2 picks the base-class call, and any other value, including
        // the default 0, starts none.
        if (!isAdResume) {
            isAdResume = true
            when (intent.getIntExtra(AD_TYPE, 0)) {
                1 -> {
                    adStartInterstitial()
                }

                2 -> {
                    startRewardVideoAD()
                }
            }
        }
    }
}
