package com.welveno.startover_lib.net

import okhttp3.OkHttpClient
import retrofit2.Retrofit
import unnamed.ApiHost

/** Builds the red-packet library's Retrofit services on one client: JSON requests, Gson answers. */
class RetrofitFactory private constructor() {
    /**
     * One client is shared by every service, so all calls get both interceptors,
     * RequestInterceptor first, then ApiHost.
     */
    private val client = OkHttpClient.Builder().addInterceptor(RequestInterceptor()).addInterceptor(ApiHost).build()

    fun <T> create(baseUrl: String, service: Class<T>): T = Retrofit.Builder().baseUrl(baseUrl).client(client)
        .addConverterFactory(CustomConverterFactory.create()).build().create(service)

    companion object {
        // Built on first use.
        val instance by lazy { RetrofitFactory() }
    }
}
