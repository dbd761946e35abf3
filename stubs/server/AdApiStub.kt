/*
 * Stand-in for the ad API's server (com.welveno.ad.net.AdApi): the local feed ad and the ad
 * reports. Each project's feed turns through the placeholder images one call after another; each
 * report answers how many reports its ad position has had.
 */
package server

object AdApiStub {
    private val images = listOf("red.png", "green.png", "blue.png")
    private val banners = listOf("red_banner.png", "green_banner.png", "blue_banner.png")
    private val feedCalls = HashMap<String, Int>()
    private val reports = HashMap<String, Int>()

    /** The answer to [route], or null when the ad API has no such endpoint. */
    fun answer(route: String, r: Request): Any? = try {
        when (route) {
            "ad/randomAdFeed" -> ok(feed(r))
            "ad/reportAd", "ad/reportLoad" -> ok(mapOf("count" to count(reports, r.string("adPos"))))
            else -> null
        }
    } catch (e: MissingField) {
        mapOf("code" to 400, "msg" to "缺少参数: ${e.name}")
    }

    private fun feed(r: Request): Map<String, String> {
        val n = count(feedCalls, r.string("projectId") + "/" + r.string("appClient"))
        return mapOf(
            "topUrl" to r.image(banners[n % 3]), "url" to r.image(images[(n + 1) % 3]),
            "bottomUrl" to r.image(banners[(n + 2) % 3]), "jumpType" to "1", "jumpUrl" to r.image(images[n % 3])
        )
    }

    private fun count(counts: HashMap<String, Int>, key: String) = synchronized(counts) {
        (counts.getOrDefault(key, 0) + 1).also { counts[key] = it }
    }

    private fun ok(data: Any) = mapOf("code" to 200, "msg" to "success", "data" to data)
}
