package com.welveno.ad.util

import com.welveno.ad.net.AdApi
import okhttp3.OkHttpClient
import okhttp3.ResponseBody
import retrofit2.Call
import retrofit2.Callback
import retrofit2.Response
import retrofit2.Retrofit
import retrofit2.converter.gson.GsonConverterFactory
import unnamed.ApiHost

object AdReportUtil {
    private const val HOST = "https://ad-api.example/"

    /** The ad API at [HOST], which the app's setting `api.host` may point elsewhere (see ApiHost). */
    val api: AdApi by lazy {
        // The client is built once, on first use of api.
        Retrofit.Builder()
            .baseUrl(HOST)
            .client(OkHttpClient.Builder().addInterceptor(ApiHost).build())
            .addConverterFactory(GsonConverterFactory.create())
            .build()
            .create(AdApi::class.java)
    }

    /** Reports a shown ad: its network, position, eCPM and the running eCPM total. */
    fun reportAdData(sdkName: String, adPos: String, ecpm: Int, totalCpm: Int) = send(
        api.reportAd(hashMapOf("sdkName" to sdkName, "adPos" to adPos, "ecpm" to ecpm, "totalCpm" to totalCpm))
    )

    /** Reports a request's outcome: [status] 1 loaded, 2 shown, -1 failed with [code]. */
    fun reportLoadData(requestId: String, status: Int, code: String, sdkName: String, adPos: String, ecpm: Int) = send(
        api.reportLoad(
            hashMapOf(
                "requestId" to requestId, "status" to status, "code" to code,
                "sdkName" to sdkName, "adPos" to adPos, "ecpm" to ecpm
            )
        )
    )

    /** Reports are sent in the background; a failed one is only logged. */
    private fun send(call: Call<ResponseBody>) = call.enqueue(object : Callback<ResponseBody> {
        // On Android, Retrofit runs these callbacks on the main thread.
        override fun onResponse(call: Call<ResponseBody>, response: Response<ResponseBody>) {
            // The body is never read; closing it releases the connection.
            response.body()?.close()
        }

        override fun onFailure(call: Call<ResponseBody>, t: Throwable) {
            // A failed report is not retried.
            LogUtil.w("SQAd.report", "report failed: $t")
        }
    })
}
