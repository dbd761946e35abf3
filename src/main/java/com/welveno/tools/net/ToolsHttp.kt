/*
 * Builds one shared ToolsApiService lazily and runs its calls through execute, which sorts a
 * response into ToolsResult.Success, Failure or Error.
 */
package com.welveno.tools.net

@get:JvmName("apiLib")
val apiLib: ToolsApiService by lazy {
    RetrofitFactory.getInstance().create(
        "https://account-api.service.example/",
        ToolsApiService::class.java,
    )
}

fun getApiLib(): ToolsApiService = apiLib

suspend fun <T> execute(block: suspend () -> BaseResponse<T?>): ToolsResult<T?> {
    return try {
        val response = block()
        // This checks the body's code field, not the HTTP status; an HTTP failure is thrown
        // instead and ends up as Error.
        if (response.code == 200) {
            ToolsResult.Success(response.data)
        } else {
            ToolsResult.Failure(response.msg)
        }
    } catch (e: Throwable) {
        ToolsResult.Error(e)
    }
}
