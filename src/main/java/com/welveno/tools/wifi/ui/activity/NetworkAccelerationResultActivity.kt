/*
 * Shows the outcome of a simulated acceleration and picks one of two result panels by how long ago
 * this screen was last shown. initView loads a feed ad into the ad container and reads the last
 * shown time from MMKV. It then shows either random figures or the second panel, and stores the
 * current time so the next visit is measured from now. onResume starts at most one interstitial or
 * reward ad per instance, chosen by the ad_type extra.
 */
package com.welveno.tools.wifi.ui.activity

import android.content.Context
import android.content.Intent
import android.view.View
import android.widget.FrameLayout
import android.widget.TextView
import androidx.annotation.LayoutRes
import com.airbnb.lottie.LottieAnimationView
import com.welveno.tools.R
import com.welveno.tools.base.BaseLibActivity
import com.welveno.tools.base.BaseViewModel
import com.welveno.tools.util.MMKVUtil
import com.welveno.tools.util.clickDelay

class NetworkAccelerationResultActivity : BaseLibActivity<BaseViewModel<*>>() {
    private var isAdResume = false

    companion object {
        private const val AD_TYPE = "ad_type"
        fun startActivity(
            context: Context,
            @LayoutRes layoutResId: Int? = null,
            adType: Int = 0,
            darkId: Boolean = false
        ) {
            val intent = Intent(context, NetworkAccelerationResultActivity::class.java)
            layoutResId?.let {
                intent.putExtra("layoutResID", it)
            }
            intent.putExtra(AD_TYPE, adType)
            intent.putExtra("darkID", darkId)
            context.startActivity(intent)
        }
    }

    override fun getViewModel(): Class<BaseViewModel<*>> {
        return BaseViewModel::class.java
    }

    override fun getLayoutId(): Int = R.layout.activity_network_acceleration_result

    override fun initView() {
        val backAny: View? = findViewById(R.id.must_back_any)
        val complete1Any: View? = findViewById(R.id.must_complete1_any)
        val complete1Lottie: LottieAnimationView? =
            findViewById(R.id.must_complete1_lottie_animation_view)
        val percentageTv: TextView? = findViewById(R.id.must_percentage_tv)
        val termTv: TextView? = findViewById(R.id.must_term_tv)
        val complete2Any: View? = findViewById(R.id.must_complete2_any)
        val complete2Lottie: LottieAnimationView? =
            findViewById(R.id.must_complete2_lottie_animation_view)
        val adFl: FrameLayout? = findViewById(R.id.must_ad_fl)
        backAny?.clickDelay {
            finish()
        }
        adFl?.let {
            adStartFeed(it)
        }
        // A missing value reads as 0, so a first visit always counts as more than an hour ago.
        val lastTime: Long = MMKVUtil.get("last_acceleration_time", 0L) as Long
        val currentTimeMillis = System.currentTimeMillis()
        // 60 × 60 × 1000 = 3,600,000 ms, one hour. If the screen was last shown at time t, a visit
        // at t + 3,599,999 ms takes the else branch and one at t + 3,600,000 ms takes this one.
        if (currentTimeMillis - lastTime >= (60 * 60 * 1000)) {
            complete1Any?.visibility = View.VISIBLE
            complete1Lottie?.playAnimation()
            // Both ranges are inclusive, 6–65 for the percentage and 2–16 for the item count, and
            // both are drawn fresh on each qualifying visit.
            val percentageRandomNumber = (6..65).random()
            val termRandomNumber = (2..16).random()
            percentageTv?.text = "$percentageRandomNumber%"
            termTv?.text = "${termRandomNumber}项"
        } else {
            complete2Any?.visibility = View.VISIBLE
            complete2Lottie?.playAnimation()
        }
        // The time is saved on every open, whichever branch ran, so visits less than an hour apart
        // keep showing the second panel.
        MMKVUtil.save("last_acceleration_time", currentTimeMillis)
    }

    override fun initDataObserver() {

    }

    override fun onResume() {
        super.onResume()
        // Runs the ad start only on the first resume of this instance; type 1 or 2 selects the
        // call, and any other value starts none.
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
