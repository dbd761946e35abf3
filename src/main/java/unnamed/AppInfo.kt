package unnamed

import com.welveno.ad.SQAdManager

/** The app as the red-packet API's requests name it: the ad module's settings; it ships on one channel. */
object AppInfo {
    fun appConfig() = this

    /**
     * Each read goes to the ad module's current config.
     */
    val version get() = SQAdManager.adConfig.version
    val channel get() = SQAdManager.adConfig.channel
    val appClient get() = SQAdManager.adConfig.appClient
    val projectId get() = SQAdManager.adConfig.projectId
    /**
     * Same as channel, since the app ships on one channel.
     */
    val realChannel get() = channel
}
