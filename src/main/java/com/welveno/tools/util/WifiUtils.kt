package com.welveno.tools.util

import android.annotation.SuppressLint
import android.content.Context
import android.net.ConnectivityManager
import android.net.wifi.WifiManager
import android.os.Handler
import android.os.Looper
import com.welveno.tools.model.NetWorkWifiBean
import okhttp3.OkHttpClient
import okhttp3.Request
import unnamed.ApiHost
import java.util.concurrent.TimeUnit
import kotlin.concurrent.thread

/** Network state, Wi-Fi scans and latency probes of the wifi tools. */
object WifiUtils {
    /**
     * callTimeout bounds each whole request to 5 s, so a stalled probe ends as -1 instead of
     * hanging.
     */
    private val client = OkHttpClient.Builder().addInterceptor(ApiHost)
        .callTimeout(5, TimeUnit.SECONDS).build()
    /**
     * Results are posted to the main thread so callbacks can touch views.
     */
    private val main = Handler(Looper.getMainLooper())

    private fun wifiManager(context: Context) =
        context.applicationContext.getSystemService(Context.WIFI_SERVICE) as WifiManager

    /** 1 on Wi-Fi, 2 on a mobile network, 0 without a connection. */
    @Suppress("DEPRECATION")
    fun getNetWorkType(context: Context): Int {
        // Null when there is no active network, which gives 0.
        val info = (context.getSystemService(Context.CONNECTIVITY_SERVICE) as ConnectivityManager).activeNetworkInfo
        return when {
            info == null || !info.isConnected -> 0
            info.type == ConnectivityManager.TYPE_WIFI -> 1
            else -> 2
        }
    }

    /** Calls [callback] with each network of the last scan, then once with (null, true). */
    @SuppressLint("MissingPermission")
    fun getWifiScanRoute(context: Context, callback: (Any?, Boolean) -> Unit) {
        // Reads the last scan's results only; no new scan is started.
        wifiManager(context).scanResults.orEmpty().forEach { callback(it, false) }
        callback(null, true)
    }

    /** The mean time in ms of [count] requests to [url], or -1 when one fails; answered on the main thread. */
    fun getDelayedNet(url: String, count: Int, callback: (Long) -> Unit) {
        thread {
            // Any failure gives -1, and so does count 0, since dividing the sum by zero throws.
            val delay = try {
                (1..count).sumOf {
                    val start = System.nanoTime()
                    // The body is read in full, so the time includes the download, not just the
                    // first byte.
                    client.newCall(Request.Builder().url(url).build()).execute().use { it.body!!.bytes() }
                    TimeUnit.NANOSECONDS.toMillis(System.nanoTime() - start)
                } / count
            } catch (e: Exception) {
                -1L
            }
            main.post { callback(delay) }
        }
    }

    /** An IPv4 address as WifiInfo gives it (lowest byte first) in dotted form. */
    fun intIP2StringIP(ip: Int): String = (0..3).joinToString(".") { ((ip shr (it * 8)) and 0xFF).toString() }

    /** The connected Wi-Fi's signal strength. */
    @Suppress("DEPRECATION")
    fun getWifiSignal(context: Context): Any? = NetWorkWifiBean(wifiManager(context).connectionInfo.rssi)
}
