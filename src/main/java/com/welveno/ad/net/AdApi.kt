package com.welveno.ad.net

import okhttp3.ResponseBody
import retrofit2.Call
import retrofit2.http.Body
import retrofit2.http.POST

/** The ad API: the local feed and the ad reports, JSON bodies. */
interface AdApi {
    @POST("ad/randomAdFeed")
    suspend fun randomAdFeed(@Body params: HashMap<String, String>): BaseResponse<FeedBean>

    @POST("ad/reportAd")
    fun reportAd(@Body params: HashMap<String, Any>): Call<ResponseBody>

    @POST("ad/reportLoad")
    fun reportLoad(@Body params: HashMap<String, Any>): Call<ResponseBody>
}
