package com.welveno.android.extrainfo.api

import com.welveno.android.extrainfo.ExtraInfoLayout
import retrofit2.http.Field
import retrofit2.http.FormUrlEncoded
import retrofit2.http.POST

/** The extra-info API: the rows a project's app client shows. */
interface ExtraInfoApi {
    /**
     * Both fields are sent form-encoded. The answer is parsed straight into ExtraInfoList, without
     * a BaseResponse envelope.
     */
    @FormUrlEncoded
    @POST("extraInfo/list")
    suspend fun fetchExtraInfo(@Field("projectId") projectId: String, @Field("appClient") appClient: String): ExtraInfoList
}

data class ExtraInfoList(val list: List<ExtraInfoLayout.ExtraInfo>)
