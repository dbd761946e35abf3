/*
 * Stand-in for the red-packet API's server (com.welveno.startover_lib.net.ApiService): requests
 * come as JSON with the app's common fields (RequestInterceptor); answers are BaseResponse
 * envelopes, code 200, or 400 when a field is missing.
 */
package server

object StartoverApiStub {
    /** The answer to [route], or null when the red-packet API has no such endpoint. */
    fun answer(route: String, r: Request): Any? = try {
        when (route) {
            "login/registerTourist" -> ok(
                r.string("projectId") + "-" + r.string("appClient") + "-" +
                    (r.string("model") + r.string("deviceStartTime")).hashCode().toUInt().toString(36)
            )
            else -> null
        }
    } catch (e: MissingField) {
        mapOf("code" to 400, "msg" to "缺少参数: ${e.name}", "time" to "")
    }

    private fun ok(data: Any) = mapOf("code" to 200, "msg" to "success", "time" to System.currentTimeMillis().toString(), "data" to data)
}
