/*
 * Stand-in for the servers behind the app's HTTP APIs, which cannot be reached here. One server on
 * a free loopback port: with the app's setting `api.host` set to the URL start() returns, a request
 * for https://<host>/<path> arrives here as /<host>/<path> (see unnamed.ApiHost). Each served host
 * computes its answers from the request's form fields and the data set in server/data/; images are
 * the files in server/data/img/, served under /img/.
 */
package server

import com.google.gson.Gson
import com.sun.net.httpserver.HttpExchange
import com.sun.net.httpserver.HttpServer
import okhttp3.HttpUrl
import java.net.InetAddress
import java.net.InetSocketAddress
import java.net.URLDecoder

object StubServer {
    private val gson = Gson()
    private val hosts: Map<String, (String, Request) -> Any?> = mapOf(
        "wallpaper-api.example" to WallpaperApiStub::answer,
        "ad-api.example" to AdApiStub::answer,
        "api.startover.example" to StartoverApiStub::answer,
        "extra-info-api.example" to ExtraInfoApiStub::answer,
        "quickapp-api.service.example" to ToolsApiStub::answer,
        "report-api.service.example" to ToolsApiStub::answer,
        "common-h5.example" to ToolsApiStub::page,
        "lottie-res.service.example" to ToolsWallpaperStub::animation,
    )
    private var http: HttpServer? = null

    /** Starts serving on [port] of the loopback address (0: a free port); returns the base URL. */
    @JvmStatic
    @JvmOverloads
    fun start(port: Int = 0): String {
        val server = HttpServer.create(InetSocketAddress(InetAddress.getLoopbackAddress(), port), 0)
        server.createContext("/", ::handle)
        server.start()
        http = server
        return HttpUrl.Builder().scheme("http").host(server.address.address.hostAddress!!)
            .port(server.address.port).build().toString()
    }

    @JvmStatic
    fun stop() {
        http?.stop(0)
        http = null
    }

    private fun handle(exchange: HttpExchange) {
        try {
            val path = exchange.requestURI.path.removePrefix("/")
            val host = path.substringBefore('/')
            val route = path.substringAfter('/', "")
            if (host == "img") {
                val image = javaClass.getResourceAsStream("data/img/$route")?.use { it.readBytes() }
                return if (image == null) send(exchange, 404, "text/plain", "no image $route".toByteArray())
                else send(exchange, 200, "image/png", image)
            }
            val body = exchange.requestBody.use { it.readBytes().toString(Charsets.UTF_8) }
            val request = Request(form(exchange.requestURI.rawQuery) + form(body),
                "http://" + exchange.requestHeaders.getFirst("Host") + "/")
            val answer = hosts[host]?.invoke(route, request)
                ?: return send(exchange, 404, "text/plain", "not served: $path".toByteArray())
            if (answer is Html) send(exchange, 200, "text/html; charset=utf-8", answer.text.toByteArray())
            else send(exchange, 200, "application/json; charset=utf-8", gson.toJson(answer).toByteArray())
        } catch (e: Exception) {
            send(exchange, 500, "text/plain", e.toString().toByteArray())
        }
    }

    private fun form(text: String?): Map<String, String> =
        if (text.orEmpty().startsWith("{")) gson.fromJson(text, Map::class.java).entries.associate { "${it.key}" to "${it.value}" } else
        text.orEmpty().split('&').filter { it.isNotEmpty() }.associate {
            URLDecoder.decode(it.substringBefore('='), "UTF-8") to URLDecoder.decode(it.substringAfter('=', ""), "UTF-8")
        }

    private fun send(exchange: HttpExchange, status: Int, type: String, body: ByteArray) {
        exchange.responseHeaders.add("Content-Type", type)
        exchange.sendResponseHeaders(status, body.size.toLong())
        exchange.responseBody.use { it.write(body) }
    }
}

/** A request's form fields; [base] is this server's URL as the caller reached it. */
class Request(private val fields: Map<String, String>, private val base: String) {
    operator fun get(name: String): String? = fields[name]

    fun string(name: String): String = fields[name] ?: throw MissingField(name)

    fun int(name: String, default: Int? = null): Int = fields[name]?.toIntOrNull() ?: default ?: throw MissingField(name)

    fun image(file: String): String = base + "img/" + file
}

class MissingField(val name: String) : Exception("missing field $name")
