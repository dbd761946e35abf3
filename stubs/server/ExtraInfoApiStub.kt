/*
 * Stand-in for the extra-info API's server (com.welveno.android.extrainfo.api.ExtraInfoApi): the
 * rows of server/data/extra_info.json, after one naming the project and app client asked for.
 */
package server

import com.google.gson.Gson

object ExtraInfoApiStub {
    private val rows = StubServer::class.java.getResourceAsStream("data/extra_info.json")!!
        .reader().use { Gson().fromJson(it, List::class.java) }

    /** The answer to [route], or null when the extra-info API has no such endpoint. */
    fun answer(route: String, r: Request): Any? = when (route) {
        "extraInfo/list" -> mapOf("list" to listOf(mapOf("label" to "应用编号", "value" to r.string("projectId") + "/" + r.string("appClient"))) + rows)
        else -> null
    }
}
