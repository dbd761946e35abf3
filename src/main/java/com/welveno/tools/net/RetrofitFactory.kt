package com.welveno.tools.net

import okhttp3.OkHttpClient
import retrofit2.Retrofit
import retrofit2.converter.gson.GsonConverterFactory
import unnamed.ApiHost

/** Builds the tools API's Retrofit services on one OkHttp client. */
class RetrofitFactory private constructor() {
    private val client = OkHttpClient.Builder().addInterceptor(ApiHost).build()

    fun <T> create(baseUrl: String, service: Class<T>): T = Retrofit.Builder().baseUrl(baseUrl).client(client)
        .addConverterFactory(GsonConverterFactory.create()).build().create(service)

    companion object {
        private val shared by lazy { RetrofitFactory() }

        fun getInstance(): RetrofitFactory = shared
    }
}
