/*
 * Stand-in for the wallpaper API's server (unnamed.WallpaperApi): the endpoints the app calls,
 * answered from the classes in server/data/wallpaper.json. Wallpaper i (1..count) of class c has
 * id c*1000+i and one of the placeholder images. Answers are BaseResponse envelopes: code "200",
 * or "400" when a required field is missing.
 */
package server

import com.google.gson.Gson

object WallpaperApiStub {
    private const val AVATAR = 3
    private const val EMOJI = 5

    private class Klass(val id: Int, val parentId: Int, val name: String, val type: Int, val count: Int, val intro: String?)
    private class DataSet(val images: List<String>, val touristName: String, val classes: List<Klass>)

    private val data: DataSet = StubServer::class.java.getResourceAsStream("data/wallpaper.json")!!
        .reader().use { Gson().fromJson(it, DataSet::class.java) }

    /** Per device: the nickname set, the wallpapers collected; the feedback texts received. */
    private val nicknames = HashMap<String, String>()
    private val collected = HashMap<String, LinkedHashSet<Int>>()
    val feedback = ArrayList<String>()

    private val endpoints: Map<String, (Request) -> Any> = mapOf(
        "v2/wallpaper/getListByClassId" to ::wallpapersByClass,
        "wallpaper/getList" to ::wallpapersByClass,
        "wallpaper/getClassList" to ::wallpaperClasses,
        "v2/wallpaper/getClassList" to ::wallpaperClasses,
        "v2/wallpaper/getList" to ::wallpapersByClass,
        "v2/wallpaperClass/getAllByParentId" to { r -> records(page(r, childrenOf(r.int("classId")).map { item(r, it) })) },
        "v2/wallpaperClass/getAllByType" to { r -> classesOfType(r, r.int("type")) },
        "emots/getClassList" to { r -> classesOfType(r, EMOJI) },
        "avatar/getClassList" to { r -> classesOfType(r, AVATAR) },
        "v2/wallpaperClass/getTypeByIds" to { r ->
            val ids = r.string("classId").split(',').map { it.trim() }
            mapOf("beautifulHotClassRecords" to classes { it.id.toString() in ids }.map { item(r, it) })
        },
        "v2/wallpaper/getRandListByType" to { r ->
            val type = r.int("type")
            records(classes { it.type == type }.flatMap { wallpapers(r, it) }.take(r.int("pageSize", 20)))
        },
        "v2/wallpaper/getRandListByClassAll" to { r ->
            val id = r.int("classId")
            records((classes { it.id == id } + childrenOf(id)).flatMap { wallpapers(r, it) }.take(r.int("childNum", 20)))
        },
        "v2/groups/getRandAllChildPic" to ::childrenWithWallpapers,
        "groups/getGroupPicList" to { r -> val id = r.int("groupId"); records(classes { it.id == id }.flatMap { wallpapers(r, it) }) },
        "search/search" to { r ->
            val word = r.string("keyword")
            records(page(r, classes { word in it.name }.flatMap { wallpapers(r, it) }))
        },
        "copywriting/getCopywritingList" to { r ->
            records(page(r, classes { it.count > 0 }.map { mapOf("content" to "${it.name}: ${it.intro ?: "每日一句 " + r.string("type")}") }))
        },
        "v2/wallpaperClass/getAllByParentIdChildWallpaper" to ::childrenWithWallpapers,
        "login/doRegisterTourist" to ::tourist,
        "center/logout" to ::tourist,
        "center/updateInfo" to { r -> nicknames[r.string("deviceId")] = r.string("nickname"); emptyMap<String, Any>() },
        "collect/collect" to { r -> collected.getOrPut(r.string("deviceId")) { LinkedHashSet() }.add(r.int("wallpaperId")); emptyMap<String, Any>() },
        "collect/getWallpaperList" to { r ->
            records(collected[r.string("deviceId")].orEmpty().map { id -> wallpapers(r, classes { it.id == id / 1000 }.single())[id % 1000 - 1] })
        },
        "feedback/submit" to { r -> feedback += r.string("content"); emptyMap<String, Any>() },
    ) + ToolsContentStub.wallpaperEndpoints

    /** The answer to [route], or null when the wallpaper API has no such endpoint. */
    fun answer(route: String, request: Request): Any? {
        val endpoint = endpoints[route] ?: return null
        return try {
            mapOf("code" to "200", "msg" to "success", "data" to endpoint(request))
        } catch (e: MissingField) {
            mapOf("code" to "400", "msg" to "缺少参数: ${e.name}")
        }
    }

    /** The account of the request's device: its nickname, else a tourist name numbered from its id. */
    private fun tourist(r: Request): Any {
        val device = r.string("deviceId")
        val number = (device.hashCode() and Int.MAX_VALUE) % 100000
        return mapOf("nickname" to (nicknames[device] ?: data.touristName + number), "descr" to "",
            "headimgurl" to r.image(data.images[number % data.images.size]))
    }

    private fun classes(filter: (Klass) -> Boolean) = data.classes.filter(filter)

    private fun childrenOf(id: Int) = classes { it.parentId == id }

    private fun records(list: List<Any>) = mapOf("records" to list)

    private fun page(r: Request, list: List<Any>): List<Any> {
        val size = r.int("pageSize", 20)
        return list.drop((r.int("pageNo", 1) - 1).coerceAtLeast(0) * size).take(size)
    }

    private fun wallpapersByClass(r: Request): Any {
        val ids = r.string("classId").split(',').map { it.trim() }
        return records(page(r, classes { it.id.toString() in ids }.flatMap { wallpapers(r, it) }))
    }

    private fun wallpaperClasses(r: Request) = records(classes { it.parentId == 0 && it.type == 1 }.map { item(r, it) })

    private fun classesOfType(r: Request, type: Int): Any {
        val list = classes { it.type == type && it.count > 0 }.map { item(r, it) }
        return records(if (r["sortType"] == "desc") list.reversed() else list)
    }

    private fun childrenWithWallpapers(r: Request): Any {
        val childNum = r.int("childNum", 3)
        return records(childrenOf(r.int("classId")).map { item(r, it) + ("wallpaperList" to wallpapers(r, it).take(childNum)) })
    }

    private fun item(r: Request, c: Klass): Map<String, Any> {
        val url = r.image(data.images[c.id % data.images.size])
        return mapOf("id" to c.id, "classId" to c.parentId, "name" to c.name, "url" to url, "urls" to url, "intro" to (c.intro ?: ""))
    }

    private fun wallpapers(r: Request, c: Klass) = (1..c.count).map { i ->
        val url = r.image(data.images[(c.id + i) % data.images.size])
        mapOf("id" to c.id * 1000 + i, "classId" to c.id, "wallpaperClassId" to c.id, "name" to "${c.name} $i", "url" to url, "urls" to url,
            "videoCoverImageUrl" to url, "collectNum" to (c.count - i + 1) * 3)
    }
}
