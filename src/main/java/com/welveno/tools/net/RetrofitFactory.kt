package com.welveno.tools.net

import com.welveno.tools.Tools
import okhttp3.OkHttpClient
import retrofit2.Retrofit
import retrofit2.converter.gson.GsonConverterFactory
import unnamed.ApiHost

/** Builds the tools API's Retrofit services on one OkHttp client. */
class RetrofitFactory private constructor() {
    /** Each request names its user by the token the host handed to Tools (the coin games keep state per user). */
    private val client = OkHttpClient.Builder().addInterceptor(ApiHost).addInterceptor { chain ->
        chain.proceed(chain.request().let { it.newBuilder().url(it.url.newBuilder().addQueryParameter("token", Tools.token).build()).build() })
    }.build()

    /**
     * Each call builds a new Retrofit, so callers keep the service they get, as apiWallpaper does.
     */
    fun <T> create(baseUrl: String, service: Class<T>): T = Retrofit.Builder().baseUrl(baseUrl).client(client)
        .addConverterFactory(GsonConverterFactory.create()).build().create(service)

    companion object {
        // lazy creates the one instance thread-safely; its client is shared by every service.
        private val shared by lazy { RetrofitFactory() }

        fun getInstance(): RetrofitFactory = shared
    }
}
