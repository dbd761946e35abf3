/*
 * An OkHttp interceptor that rewrites form-encoded POST requests as JSON bodies carrying extra app
 * and device fields. The form pairs are copied into a map, requestCommonParams adds the shared
 * fields, and the request is rebuilt with a JSON body before it goes down the chain. GET requests
 * and POSTs whose body is not a FormBody are forwarded unchanged.
 */
package com.welveno.startover_lib.net

import com.google.gson.Gson
import okhttp3.FormBody
import okhttp3.Interceptor
import okhttp3.MediaType.Companion.toMediaTypeOrNull
import okhttp3.RequestBody
import okhttp3.Response
import unnamed.AppInfo
import unnamed.DeviceInfo
import unnamed.Logger
import java.io.IOException
import java.util.HashMap

class RequestInterceptor : Interceptor {
    /**
     * POST请求,JSON格式化
     */
    @Throws(IOException::class)
    override fun intercept(chain: Interceptor.Chain): Response { //原始请求
        val request = chain.request()
        var response: Response? = null
        //请求方式：GET or POST
        val requestMethod = request.method
        if ("POST" == requestMethod) { //requestBody
            val requestBody = request.body
            // Only FormBody is rewritten; a JSON or multipart POST keeps its original body.
            if (requestBody is FormBody) {
                val params = HashMap<String, Any?>()
                for (i in 0 until requestBody.size) {
                    val encodedName = requestBody.name(i)
                    val encodedValue = requestBody.value(i)
                    // A repeated form name keeps only its last value, since each put replaces the
                    // earlier one.
                    params[encodedName] = encodedValue
                }
                //拼接公共参数
                val commonBody = requestCommonParams(params)
                val commonParams = RequestBody.create(
                    "application/json;charset=utf-8".toMediaTypeOrNull(),
                    Gson().toJson(commonBody)
                )
                //重新设置RequestBody
                val newRequest = request.newBuilder()
                    .post(commonParams)
                    .build()
                Logger.i("adinit", "params：${Gson().toJson(commonBody)}")
                response = chain.proceed(newRequest)
            }
        }
        // Set only when no rewrite happened, so each request proceeds down the chain exactly once.
        if (response == null) response = chain.proceed(request)
        return response
    }

    /**
     * 需要根据实际需求拼接公共参数
     * @param params HashMap<String?, Object?>
     * @return HashMap<String?, Object?>
     */
    private fun requestCommonParams(params: HashMap<String, Any?>): HashMap<String, Any?> {
        // These keys replace any form field of the same name sent by the caller.
        params["version"] = AppInfo.appConfig().version
        params["channel"] = AppInfo.appConfig().channel
        params["appClient"] = AppInfo.appConfig().appClient
        params["projectId"] = AppInfo.appConfig().projectId
        params["realChannel"] = AppInfo.appConfig().realChannel

        // Milliseconds are cut to whole seconds, so 12345 ms becomes 12.
        val currentTime = System.currentTimeMillis() / 1000
        val deviceStartTime = DeviceInfo.startTime
        val model = DeviceInfo.model
        params["currentTime"] = currentTime
        params["deviceStartTime"] = deviceStartTime
        params["model"] = model

        return params
    }
}
