/*
 * Sets up process-wide state at app start, acts as the app-wide ViewModel store owner, and answers
 * AppConfigProvider queries by forwarding each one to a single AppConfigImpl. onCreate publishes
 * the application context, then initializes config, SDKs, certificate, storage, database, service,
 * receiver and Tools in a fixed sequence.
 */
package com.welveno.wallpaper

import android.annotation.SuppressLint
import android.app.Application
import android.content.Context
import android.content.res.Resources
import androidx.lifecycle.ViewModelStore
import androidx.lifecycle.ViewModelStoreOwner
import androidx.multidex.MultiDex
import com.bumptech.glide.Glide
import com.welveno.ad.config.AdConfig
import com.welveno.tools.Tools
import com.welveno.wallpaper.config.ConfigStore
import com.welveno.wallpaper.util.CommonUtil
import com.tencent.mmkv.MMKV
import unnamed.AppConfigImpl
import unnamed.AppConfigProvider
import unnamed.AppDatabase
import unnamed.AppLogger
import unnamed.CertManager
import unnamed.DisplaySettings
import unnamed.ReceiverRegistrar
import unnamed.SdkInitializer
import unnamed.ServiceHolder

class App : Application(), ViewModelStoreOwner, AppConfigProvider {
    companion object {
        /**
         * Holds the application context, not an Activity's; reading it before onCreate assigns it
         * throws UninitializedPropertyAccessException.
         */
        @SuppressLint("StaticFieldLeak")
        lateinit var globalContext: Context
    }

    private lateinit var appViewModelStore: ViewModelStore

    /**
     * MultiDex must be installed here, before onCreate, so that classes in secondary dex files can
     * load during startup.
     */
    override fun attachBaseContext(base: Context) {
        super.attachBaseContext(base)
        MultiDex.install(this)
    }

    override fun onCreate() {
        super.onCreate()
        globalContext = applicationContext
        appViewModelStore = ViewModelStore()
        ConfigStore.instance.get().attach(this)
        SdkInitializer.instance.init(this, this)
        CertManager.instance.load(getCertPath())
        CommonUtil.saveRandomNumbersToLocal()
        MMKV.initialize(this)
        AppDatabase.helper.getManager().init(this)
        ServiceHolder.instance.get().start()
        ReceiverRegistrar.instance.registerReceiver(this)
        Tools.init(this, "", getVersion(), getChannel(), "3", "100002")
        Tools.initPrivacy(this)
        Tools.setProjectListener(ToolsHost)
        Tools.setAdInit()
    }

    /**
     * Property initializers run at construction, so config already exists when onCreate calls
     * getVersion or getChannel or hands this provider to SdkInitializer.
     */
    private val config = AppConfigImpl()

    /**
     * Passes a fixed certificate name to CertManager on large screens and an empty string on all
     * others.
     */
    private fun getCertPath(): String {
        return if (DisplaySettings.instance.isLargeScreen()) {
            "com.zzxx.wallpaperelf.cert.pem"
        } else {
            ""
        }
    }

    override fun appKey(): String {
        return config.appKey()
    }

    override fun appSecret(): String {
        return config.appSecret()
    }

    override fun getChannel(): String {
        return config.getChannel()
    }

    /**
     * Forces fontScale back to 1 so the system font-size setting does not enlarge text; for
     * example, a user scale of 1.3 is reset to 1.0, and the configuration is rewritten only when
     * the scale differs.
     */
    override fun getResources(): Resources {
        val res = super.getResources()
        val configuration = res.configuration
        if (configuration.fontScale != 1f) {
            configuration.fontScale = 1f
            res.updateConfiguration(configuration, res.displayMetrics)
        }
        return res
    }

    override fun getVersion(): String = config.getVersion()

    override fun getViewModelStore(): ViewModelStore = appViewModelStore

    override fun onLowMemory() {
        super.onLowMemory()
        AppLogger.instance.log("onLowMemory")
        Glide.get(this).clearMemory()
    }

    /**
     * Clears Glide's memory cache entirely when the UI is hidden, and at every level also lets
     * Glide trim according to that level.
     */
    override fun onTrimMemory(level: Int) {
        super.onTrimMemory(level)
        AppLogger.instance.log("onTrimMemory")
        if (level == TRIM_MEMORY_UI_HIDDEN) {
            Glide.get(this).clearMemory()
        }
        Glide.get(this).trimMemory(level)
    }

    override fun userId(): String = config.userId()

    override fun deviceId(): String = config.deviceId()

    override fun adConfig(context: Context): AdConfig = config.adConfig(context)
    override fun isDebug(): Boolean = config.isDebug()
}
