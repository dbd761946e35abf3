package unnamed

import android.content.Context
import com.welveno.ad.config.AdConfig

/** The app's identity and settings, handed to the SDKs at start. */
interface AppConfigProvider {
    fun appKey(): String

    /**
     * May be empty: AppConfigImpl returns an empty secret and user id.
     */
    fun appSecret(): String

    fun getChannel(): String

    fun getVersion(): String

    fun userId(): String

    fun deviceId(): String

    fun adConfig(context: Context): AdConfig

    fun isDebug(): Boolean
}
