package com.welveno.ad.net

import okhttp3.ResponseBody
import retrofit2.Call
import retrofit2.http.FieldMap
import retrofit2.http.FormUrlEncoded
import retrofit2.http.POST

/** The ad API: the local feed and the ad reports, form fields. */
interface AdApi {
    /**
     * randomAdFeed returns the parsed envelope. The two reports return a raw Call, which
     * AdReportUtil enqueues and whose body it discards.
     */
    @FormUrlEncoded
    @POST("ad/randomAdFeed")
    suspend fun randomAdFeed(@FieldMap params: HashMap<String, String>): BaseResponse<FeedBean>

    @FormUrlEncoded
    @POST("ad/reportAd")
    fun reportAd(@FieldMap params: HashMap<String, Any>): Call<ResponseBody>

    @FormUrlEncoded
    @POST("ad/reportLoad")
    fun reportLoad(@FieldMap params: HashMap<String, Any>): Call<ResponseBody>
}
