/*
 * Shows the cold-launch splash ad in the layout's splash container. Once the ad delegate reports
 * that it finished, the activity starts MainActivity and finishes itself.
 */
package com.welveno.wallpaper.ui.splash

import android.content.Intent
import android.os.Bundle
import com.welveno.ad.delegate.DelegateSplash
import com.welveno.base.base.BaseActivity
import com.welveno.base.base.BaseViewModel
import com.welveno.wallpaper.databinding.ActivityPowerSplashBinding
import com.welveno.wallpaper.ui.main.MainActivity
import com.zzxx.wallpaperelf.R

/** The launcher: shows the cold-launch splash ad, then opens MainActivity. */
class PowerSplashActivity : BaseActivity<BaseViewModel<*>, ActivityPowerSplashBinding>() {

    override fun getLayoutId(): Int = R.layout.activity_power_splash

    override fun initData(savedInstanceState: Bundle?) {
        // Calling finish() right after startActivity takes the splash off the back stack, so Back
        // from the main screen does not return here.
        DelegateSplash(this).showSplashAd(this, mDataBinding.splashContainer, onSplashAdFinished = {
            startActivity(Intent(this, MainActivity::class.java))
            finish()
        }, from = 0)
    }

    override fun initDataObserver() {}
}
