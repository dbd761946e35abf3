package unnamed

import okhttp3.HttpUrl.Companion.toHttpUrlOrNull
import okhttp3.Interceptor
import okhttp3.Response

/**
 * The app's one setting for where its API hosts are: when the system property `api.host` holds a
 * base URL (runs and tests set it to the server stand-in's), every request of a client built with
 * this interceptor goes there instead, its own host first in the path:
 * https://wallpaper-api.example/v2/x becomes <api.host>/wallpaper-api.example/v2/x.
 * Unset, requests go to their own hosts.
 */
object ApiHost : Interceptor {
    override fun intercept(chain: Interceptor.Chain): Response {
        val request = chain.request()
        // An unset or unparsable property leaves the request untouched. The property is read per
        // request, so a change applies from the next one.
        val host = System.getProperty("api.host")?.toHttpUrlOrNull() ?: return chain.proceed(request)
        // Scheme, host and port come from api.host, and any path of its own is dropped. The
        // original query is kept.
        val url = request.url.newBuilder().scheme(host.scheme).host(host.host).port(host.port)
            .encodedPath("/" + request.url.host + request.url.encodedPath).build()
        return chain.proceed(request.newBuilder().url(url).build())
    }
}
