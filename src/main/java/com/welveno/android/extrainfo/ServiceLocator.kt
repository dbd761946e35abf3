package com.welveno.android.extrainfo

import okhttp3.OkHttpClient
import retrofit2.Retrofit
import retrofit2.converter.gson.GsonConverterFactory
import unnamed.ApiHost

/** Hands out the module's API services, each a Retrofit client of the extra-info host. */
class ServiceLocator private constructor() {
    private val retrofit = Retrofit.Builder()
        .baseUrl("https://extra-info-api.example/")
        .client(OkHttpClient.Builder().addInterceptor(ApiHost).build())
        .addConverterFactory(GsonConverterFactory.create())
        .build()

    /**
     * Each call creates a new service proxy on the shared Retrofit.
     */
    fun <T> resolve(service: Class<T>): T = retrofit.create(service)

    companion object {
        // A single instance, created on the first get, so every service shares one client.
        private val instance by lazy { ServiceLocator() }

        fun get() = instance
    }
}
