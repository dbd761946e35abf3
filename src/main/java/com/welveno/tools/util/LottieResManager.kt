/*
 * Builds animation addresses from one base, and configures Lottie to load them with a blocking
 * OkHttp call through the ApiHost interceptor.
 */
package com.welveno.tools.util

import com.airbnb.lottie.Lottie
import com.airbnb.lottie.LottieConfig
import com.airbnb.lottie.network.LottieFetchResult
import okhttp3.OkHttpClient
import okhttp3.Request
import unnamed.ApiHost

/** Where the tools module's Lottie animations are served; Lottie fetches them through the app's HTTP client. */
object LottieResManager {
    private const val BASE = "https://lottie-res.service.example/"

    /**
     * This runs once, the first time the object is touched (for example by getUrlByName), so
     * Lottie is set up before any animation is fetched.
     */
    init {
        val client = OkHttpClient.Builder().addInterceptor(ApiHost).build()
        Lottie.initialize(LottieConfig.Builder().setNetworkFetcher { url ->
            val response = client.newCall(Request.Builder().url(url).build()).execute()
            object : LottieFetchResult {
                override fun isSuccessful() = response.isSuccessful
                override fun bodyByteStream() = response.body!!.byteStream()
                override fun contentType() = response.header("Content-Type")
                // Only a failed response carries an error text; a 404 gives "HTTP 404".
                override fun error() = if (response.isSuccessful) null else "HTTP ${response.code}"
                override fun close() = response.close()
            }
        }.build())
    }

    /**
     * The name is appended unchanged: "a.json" becomes BASE + "a.json".
     */
    fun getUrlByName(name: String): String = BASE + name
}
