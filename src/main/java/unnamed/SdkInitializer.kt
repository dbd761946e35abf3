package unnamed

import android.app.Application
import com.bytedance.sdk.openadsdk.TTAdConfig
import com.bytedance.sdk.openadsdk.TTAdSdk
import com.welveno.ad.SQAdManager

/** Starts the ad SDK with the app's ad config and hands that config to [SQAdManager]. */
class SdkInitializer private constructor() {
    fun init(application: Application, provider: AppConfigProvider) {
        // One config feeds both, so SQAdManager and the SDK share the same appId.
        val config = provider.adConfig(application)
        SQAdManager.init(application, config)
        // The SDK gets only the appId from the config.
        TTAdSdk.init(application, TTAdConfig.Builder().appId(config.appId).build())
    }

    companion object {
        val instance = SdkInitializer()
    }
}
