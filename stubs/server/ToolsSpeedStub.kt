/*
 * Stand-in for the servers behind the tools module's speed rankings, speed tests and wifi tools:
 * the mobile-number lookup (wifi-api getMobileInfo), the speed-test server (latency and download
 * probes), the H5 pages the "found" and "class" pages open, and the Lottie animations, computed
 * from the request and server/data/speed.json.
 */
package server

import com.google.gson.Gson

object ToolsSpeedStub {
    private class DataSet(
        val carriers: Map<String, String>,
        val regions: Map<String, List<String>>,
        val articles: Map<String, List<String>>,
        val networkNews: Map<String, List<String>>,
    )

    private val data: DataSet = StubServer::class.java.getResourceAsStream("data/speed.json")!!
        .reader().use { Gson().fromJson(it, DataSet::class.java) }

    /** Endpoints of the tools API (joined in ToolsApiStub). */
    val endpoints: Map<String, (Request) -> Any> = mapOf(
        "tools/getMobileInfo" to { r ->
            val phone = r.string("phone")
            val region = data.regions[phone.take(7)] ?: listOf("未知", "未知")
            mapOf("phone" to phone, "province" to region[0], "city" to region[1], "carrier" to (data.carriers[phone.take(3)] ?: "未知"))
        },
    )

    /** The speed-test server: `ping` answers at once, `download?size=N` sends N bytes (at most 4 MiB). */
    fun speed(route: String, request: Request): Any? = when (route) {
        "ping" -> mapOf("site" to request["site"], "time" to System.currentTimeMillis())
        "download" -> Html("0".repeat(request.int("size").coerceIn(0, 4 shl 20)))
        else -> null
    }

    /** H5 pages: find (the article list), find_detail?id=, networkNews?type=. */
    fun page(route: String, request: Request): Any? = when (route) {
        "find" -> html("网络常识", data.articles.map { (id, a) -> "<a href=\"find_detail?id=$id\">${a[0]}</a>" })
        "find_detail" -> data.articles[request["id"]]?.let { html(it[0], it.drop(1)) }
        "networkNews" -> data.networkNews[request["type"]]?.let { html(it[0], it.drop(1)) }
        else -> null
    }

    /** Lottie animations by file name: every name gets the one bundled animation. */
    fun lottie(route: String, request: Request): Any? = if (!route.endsWith(".json")) null else
        Html(StubServer::class.java.getResourceAsStream("data/lottie.json")!!.reader().use { it.readText() })

    private fun html(title: String, paragraphs: List<String>) =
        Html("<html><head><title>$title</title></head><body><h3>$title</h3>" + paragraphs.joinToString("") { "<p>$it</p>" } + "</body></html>")
}
