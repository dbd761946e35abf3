package unnamed

import android.content.Context
import android.content.pm.ApplicationInfo
import com.welveno.ad.config.AdConfig
import com.welveno.wallpaper.config.ConfigStore
import com.welveno.wallpaper.util.CommonUtil

/** This app's own values, read from the attached application. */
class AppConfigImpl : AppConfigProvider {
    /**
     * Read on each access, so the application must be attached before any call.
     */
    private val app get() = ConfigStore.instance.get().application

    override fun appKey(): String = app.packageName

    /** No secret ships with this build. */
    override fun appSecret(): String = ""

    override fun getChannel(): String = CHANNEL

    /**
     * A null versionName becomes an empty string.
     */
    override fun getVersion(): String =
        app.packageManager.getPackageInfo(app.packageName, 0).versionName ?: ""

    /** No user is signed in through this provider. */
    override fun userId(): String = ""

    /** The random digits saved once per install. */
    override fun deviceId(): String = CommonUtil.saveRandomNumbersToLocal()

    override fun adConfig(context: Context): AdConfig = AdConfig.default(context)

    /**
     * Uses the manifest's debuggable flag. The infix and binds tighter than !=.
     */
    override fun isDebug(): Boolean = app.applicationInfo.flags and ApplicationInfo.FLAG_DEBUGGABLE != 0

    private companion object {
        const val CHANNEL = "official"
    }
}
