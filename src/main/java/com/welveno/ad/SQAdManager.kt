package com.welveno.ad

import android.content.Context
import android.os.SystemClock
import androidx.lifecycle.DefaultLifecycleObserver
import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.ProcessLifecycleOwner
import com.welveno.ad.config.AdConfig
import com.welveno.ad.util.ReSplashHelper

/** The ad module's state: the app's [AdConfig], the blacklist and the return from the background. */
object SQAdManager {
    /** Uptime when the ad module was first used, at the app's start. */
    val appAttachTime: Long = SystemClock.uptimeMillis()

    /**
     * Reading this before init throws UninitializedPropertyAccessException.
     */
    lateinit var adConfig: AdConfig
        private set

    lateinit var context: Context
        private set

    /** Called on the main thread at the app's start. */
    fun init(context: Context, config: AdConfig) {
        // The application context is kept so this object never holds an activity.
        this.context = context.applicationContext
        adConfig = config
        // The process-wide onStop fires when the whole app goes to the background, and it marks a
        // hot-launch splash as due.
        ProcessLifecycleOwner.get().lifecycle.addObserver(object : DefaultLifecycleObserver {
            override fun onStop(owner: LifecycleOwner) = ReSplashHelper.setReSplash(true)
        })
    }

    fun isShowBlackAd(): Boolean = adConfig.showBlackAd

    /** True after the app came back from the background, until the hot-launch splash has ended. */
    fun isFromBack(): Boolean = ReSplashHelper.isReSplash()
}
