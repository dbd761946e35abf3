package com.welveno.startover_lib.net

import retrofit2.http.FieldMap
import retrofit2.http.FormUrlEncoded
import retrofit2.http.POST

/** The red-packet API; form fields go out as JSON with the common fields (RequestInterceptor). */
interface ApiService {
    /** Registers this device as a tourist; the data is its user id. */
    @FormUrlEncoded
    @POST("login/registerTourist")
    suspend fun loginRegisterTourist(@FieldMap params: HashMap<String, Any>): BaseResponse<String>
}
