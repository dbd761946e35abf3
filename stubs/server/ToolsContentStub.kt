/*
 * Stand-in for the tools module's content endpoints: constellation articles by type (paged), a
 * year's holidays, random jokes, and (on the wallpaper API's host) the meme and avatar classes with
 * their pictures (paged). Answers are computed from the request and the small data set below.
 */
package server

import java.time.LocalDate

object ToolsContentStub {
    /** Articles per type: the type's name and how many it has. */
    private val articleTypes = mapOf("hunlian" to ("婚恋" to 23), "mingxing" to ("明星" to 12), "yunshi" to ("运势" to 2),
        "shiye" to ("事业" to 0), "qita" to ("其它" to 15))
    private val signs = listOf("白羊座", "金牛座", "双子座", "巨蟹座", "狮子座", "处女座", "天秤座", "天蝎座", "射手座", "摩羯座", "水瓶座", "双鱼座")
    private val jokes = listOf("程序员的键盘坏了，他说：没关系，我还有复制粘贴。", "老师：你为什么迟到？学生：因为路上有个牌子写着“学校，慢行”。",
        "我减肥的决心就像手机电量，早上满格，晚上只剩百分之五。", "同事问我周末干嘛了，我说在家充电，他问充了多少，我说充满了床。",
        "儿子问：爸爸，什么是快乐？爸爸说：就是放假前的最后一天下午。")
    /** Holidays: name, month, day of the first day, days off. */
    private val holidays = listOf(Triple("元旦", "01-01", 1), Triple("劳动节", "05-01", 5), Triple("国庆节", "10-01", 7))
    /** Meme (5) and avatar (3) classes: id, name, pictures. */
    private val memeClasses = listOf(Triple(501, "热门表情", 45), Triple(502, "搞怪表情", 7), Triple(301, "个性头像", 24), Triple(302, "新上头像", 0))
    private val images = listOf("red.png", "green.png", "blue.png")

    val endpoints: Map<String, (Request) -> Any> = mapOf(
        "constellation-api/v2/constellation/article" to ::articles,
        "tools/randJoke" to { _ -> mapOf("list" to jokes.shuffled().map { mapOf("content" to it) }) },
        "juhe/getYearHoliday" to { r ->
            val year = r.int("year")
            mapOf("year" to "$year", "list" to holidays.map { (name, start, days) ->
                mapOf("name" to name, "startDay" to "$year-$start", "dayCount" to days) })
        },
    )

    /** Served on the wallpaper API's host (the tools pages' getMemeClassList and getMemeList). */
    val wallpaperEndpoints: Map<String, (Request) -> Any> = mapOf(
        "v2/emots/getClassList" to { _ -> mapOf("records" to memeClasses.map { mapOf("id" to it.first, "name" to it.second) }) },
        "v2/emots/getList" to { r ->
            val (id, _, count) = memeClasses.firstOrNull { it.first == r.int("classId") } ?: Triple(0, "", 0)
            mapOf("records" to page(r, "pageNo", "pageSize", count).map {
                mapOf("id" to id * 1000 + it, "url" to r.image(images[it % images.size]))
            })
        },
    )

    private fun articles(r: Request): Any {
        val type = r.string("type")
        val (name, count) = articleTypes[type] ?: ("" to 0)
        return page(r, "page", "size", count).map { i ->
            val sign = signs[(i - 1) % signs.size]
            mapOf("type" to type, "title" to "$sign·${name}第${i}篇", "date" to LocalDate.of(2026, 12, 1).minusDays(i.toLong()).toString(),
                "image" to r.image(images[i % images.size]), "content" to "${sign}的${name}解读（第${i}篇）：保持耐心，好事将近。")
        }
    }

    /** Numbers 1..[count] of the requested page. */
    private fun page(r: Request, pageField: String, sizeField: String, count: Int): List<Int> {
        val size = r.int(sizeField, 10)
        val from = (r.int(pageField, 1) - 1).coerceAtLeast(0) * size
        return (from + 1..minOf(count, from + size)).toList()
    }
}
