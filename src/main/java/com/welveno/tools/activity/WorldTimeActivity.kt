/*
 * Shows the current wall-clock time in three fixed zones (UTC+8, UTC and UTC-4), each formatted
 * once when the view is initialised, so the text does not refresh while the screen stays open.
 * Callers launch it through the companion's startActivity, which packs an optional layout id, an
 * ad type and a dark flag into the intent. On the first onResume the ad-type extra is read back to
 * choose which ad to show.
 */
package com.welveno.tools.activity

import android.annotation.SuppressLint
import android.content.Context
import android.content.Intent
import android.view.View
import android.widget.TextView

import androidx.annotation.LayoutRes

import com.welveno.tools.R
import com.welveno.tools.base.BaseLibActivity
import com.welveno.tools.base.BaseViewModel
import com.welveno.tools.util.clickDelay
import com.gyf.immersionbar.ImmersionBar

import java.text.SimpleDateFormat
import java.util.Date
import java.util.Locale
import java.util.TimeZone

class WorldTimeActivity : BaseLibActivity<BaseViewModel<*>>() {

    /**
     * onResume runs each time the screen returns to the foreground, so this flag limits the ad to
     * the first resume only.
     */
    private var isAdResume = false

    /**
     * Formats the present instant in the given zone with a Chinese-style year/month/day pattern; a
     * new formatter is built per call.
     */
    private fun getTime(zone: TimeZone): String {
        val date = Date()
        val format = SimpleDateFormat("yyyy年MM月dd日 HH:mm", Locale.CHINA)
        format.timeZone = zone
        return format.format(date)
    }

    companion object {
        private const val AD_TYPE = "ad_type"

        /**
         * The layout id is put only when non-null, so a missing extra differs from any real
         * resource id; AD_TYPE is the same key onResume reads.
         */
        fun startActivity(
            context: Context,
            @LayoutRes layoutResId: Int? = null,
            adType: Int = 0,
            darkId: Boolean = false
        ) {
            val intent = Intent(context, WorldTimeActivity::class.java)
            layoutResId?.let {
                intent.putExtra("layoutResID", it)
            }
            intent.putExtra(AD_TYPE, adType)
            intent.putExtra("darkID", darkId)
            context.startActivity(intent)
        }
    }

    override fun getLayoutId() = R.layout.activity_world_time

    @SuppressLint("SetTextI18n")
    override fun initView() {
        val mustTopAny = findViewById<View>(R.id.must_top_any)
        val immersionBar = ImmersionBar.with(this)
        // findViewById returns null when the layout lacks the id, so each view is used only if
        // present.
        if (null != mustTopAny) {
            immersionBar.statusBarView(mustTopAny)
        }
        immersionBar.statusBarDarkFont(darkFront)
        immersionBar.init()

        val mustBackAny = findViewById<View>(R.id.must_back_any)
        val mustCnTimeTv = findViewById<TextView?>(R.id.must_cn_time_tv)
        val mustStandardTimeTv = findViewById<TextView?>(R.id.must_standard_time_tv)
        val mustUsaTimeTv = findViewById<TextView?>(R.id.must_usa_time_tv)

        if (null != mustBackAny) {
            mustBackAny.clickDelay {
                finish()
            }
        }

        val ids = TimeZone.getAvailableIDs()
        for (id in ids) {
            val timeZone: TimeZone = TimeZone.getTimeZone(id)
            "AvailableIDs -> ${id ?: ""} ${timeZone.displayName}"
        }
        if (null != mustCnTimeTv) {
            // Etc zone signs are inverted: Etc/GMT-8 is UTC+8 and Etc/GMT+4 is UTC-4, matching the
            // appended labels.
            val timeZoneCN = TimeZone.getTimeZone("Etc/GMT-8")
            mustCnTimeTv.text = getTime(timeZoneCN) + " GMT+08:00"
        }
        if (null != mustStandardTimeTv) {
            val timeZoneST = TimeZone.getTimeZone("Etc/GMT")
            mustStandardTimeTv.text = getTime(timeZoneST) + " GMT+00:00"
        }
        if (null != mustUsaTimeTv) {
            val timeZone4 = TimeZone.getTimeZone("Etc/GMT+4")
            mustUsaTimeTv.text = getTime(timeZone4) + " GMT-04:00"
        }
    }

    override fun initDataObserver() {
    }

    override fun getViewModel(): Class<BaseViewModel<*>> = BaseViewModel::class.java
    override fun onResume() {
        super.onResume()
        if (!isAdResume) {
            isAdResume = true
            // The default of 0 falls to the else branch, so no ad is shown; 1 selects an
            // interstitial and 2 a reward video.
            val adType = intent.getIntExtra(AD_TYPE, 0)
            when (adType) {
                1 -> adStartInterstitial()
                2 -> startRewardVideoAD()
                else -> {

                }
            }
        }
    }

}
