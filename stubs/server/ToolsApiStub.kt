/*
 * Stand-in for the tools module's servers (com.welveno.tools.net.ToolsApiService): the query
 * endpoints its screens call, answered from server/data/tools.json, and the H5 tips page that
 * SummaryTipsDetailActivity loads. Answers are BaseResponse envelopes: code 200, or 400 when a
 * field is missing or names nothing in the data set.
 */
package server

import com.google.gson.Gson

object ToolsApiStub {
    private class Constellation(val name: String, val from: String, val element: String, val trait: String)
    private class Letter(val title: String, val summary: String, val traits: List<String>)
    private class DataSet(
        val constellations: List<Constellation>,
        val numbers: List<String>,
        val blood: Map<String, String>,
        val zodiacs: List<Map<String, String>>,
        val zodiacMatch: Map<String, String>,
        val questions: List<Map<String, String>>,
        val letters: Map<String, Letter>,
        val types: Map<String, List<String>>,
        val tips: Map<String, String>,
        val postcodes: List<Map<String, String>>,
        val netTips: Map<String, List<String>>,
    )

    class NotFound(message: String) : Exception(message)

    private val data: DataSet = StubServer::class.java.getResourceAsStream("data/tools.json")!!
        .reader().use { Gson().fromJson(it, DataSet::class.java) }

    private val endpoints: Map<String, (Request) -> Any> = mapOf(
        "constellation-api/constellation/birthPersonality" to ::birthPersonality,
        "constellation-api/constellation/bloodMatch" to { r ->
            val (me, he) = r.string("me") to r.string("he")
            val text = data.blood[listOf(me, he).sorted().joinToString("-")] ?: throw NotFound("未知血型")
            mapOf("content" to "${me}型女与${he}型男：$text")
        },
        "constellation-api/constellation/zodiacMatch" to ::zodiacMatch,
        "constellation-api/constellation/zodiac" to { r ->
            data.zodiacs.firstOrNull { it["name"] == r.string("keyword") } ?: throw NotFound("未找到该生肖")
        },
        "constellation-api/constellation/characterTest" to { r -> data.questions.take(r.int("level", 12)) },
        "constellation-api/constellation/characterAnalysis" to ::characterAnalysis,
        "constellation-api/v2/constellation/information" to { r ->
            val tip = data.tips[r.string("name")] ?: throw NotFound("没有该提示")
            val c = data.constellations.firstOrNull { it.name == r.string("consName") }
            mapOf("text" to (c?.let { "${it.name}（${it.element}象星座）：${it.trait}\n" } ?: "") + tip)
        },
        "tools/postcodeQuery" to { r -> mapOf("list" to data.postcodes.filter { it["postNumber"] == r.string("postcode") }) },
    ) + ToolsCoinStub.endpoints + ToolsSpeedStub.endpoints + ToolsWeatherStub.endpoints + ToolsContentStub.endpoints

    /** The answer to [route], or null when the tools API has no such endpoint. */
    fun answer(route: String, request: Request): Any? {
        val endpoint = endpoints[route] ?: return null
        return try {
            val result = endpoint(request)
            if (result is Bare) result.body else mapOf("code" to 200, "msg" to "success", "data" to result)
        } catch (e: MissingField) {
            mapOf("code" to 400, "msg" to "缺少参数: ${e.name}")
        } catch (e: NotFound) {
            mapOf("code" to 400, "msg" to e.message)
        }
    }

    /** The H5 tips page of one category (netTips?type=...), or null for another page. */
    fun page(route: String, request: Request): Any? {
        val tips = data.netTips[request["type"]]
        if (route != "netTips" || tips == null) return null
        return Html("<html><body>" + tips.joinToString("") { "<p>$it</p>" } + "</body></html>")
    }

    private fun birthPersonality(r: Request): Any {
        val (m, d) = r.int("m") to r.int("d")
        val start = { c: Constellation -> c.from.split('-').let { (fm, fd) -> fm.toInt() * 100 + fd.toInt() } }
        val byDate = data.constellations.sortedBy(start)
        val c = byDate.lastOrNull { start(it) <= m * 100 + d } ?: byDate.last()
        val number = generateSequence(m + d) { it.toString().sumOf { ch -> ch - '0' } }.first { it < 10 }
        return mapOf("title" to "${c.name}·${c.element}象", "content" to c.trait + "\n" + data.numbers[number - 1])
    }

    private fun zodiacMatch(r: Request): Any {
        val names = data.zodiacs.map { it["name"] }
        val (men, women) = r.string("men") to r.string("women")
        val (i, j) = names.indexOf(men) to names.indexOf(women)
        if (i < 0 || j < 0) throw NotFound("未知生肖")
        val apart = (i - j + 12) % 12
        val kind = when {
            apart == 0 -> "same"
            (i + j) % 12 == 1 -> "liuhe"
            apart % 4 == 0 -> "sanhe"
            apart == 6 -> "chong"
            else -> "other"
        }
        return mapOf("data" to "男属$men，女属$women。${data.zodiacMatch[kind]}")
    }

    private fun characterAnalysis(r: Request): Any {
        val answers = r.string("answers").split(',')
        val alphabet = listOf("EI", "SN", "TF", "JP").joinToString("") { pair ->
            (if (answers.count { it == pair.substring(1) } > answers.count { it == pair.substring(0, 1) }) pair[1] else pair[0]).toString()
        }
        val letters = alphabet.map { data.letters.getValue(it.toString()) }
        val (occupation, desc) = data.types.getValue(alphabet)
        return mapOf(
            "occupation" to occupation, "alphabet" to alphabet,
            "summarize" to letters.map { it.summary }, "desc" to listOf(desc),
            "characteristic" to letters.map { mapOf("title" to it.title, "desc" to it.traits) },
        )
    }
}

/** An HTML page the server sends as it is. */
class Html(val text: String)
