/*
 * Stand-in for the tools API's coin games (lottery packets, red-packet rain, meal and sleep
 * subsidies, the scratch card, doubling): each user (the request's token) has a day's state in
 * memory, reset when the server's day changes; every payout adds to the user's coins. A second
 * claim of a packet, slot or chance is refused (400) as that state says.
 */
package server

import java.util.Calendar
import java.util.UUID
import kotlin.random.Random

object ToolsCoinStub {
    /** The server's clock (ms). */
    var now: () -> Long = System::currentTimeMillis

    private class User(val day: Int) {
        var point = 0
        val packets = IntArray(9)
        var rainLeft = 3
        var rainVideosLeft = 2
        val claimed = mutableSetOf<Int>()
        var carveLeft = 3
        val doubles = mutableMapOf<String, Int>()
    }

    private val users = mutableMapOf<String, User>()

    /** Meal slots by type: field name and hours [start, end). Type 0 is the sleep slot, from 20:00. */
    private val meals = mapOf(1 to Triple("morning", 5, 9), 2 to Triple("noon", 11, 14), 3 to Triple("night", 17, 20), 4 to Triple("supper", 21, 24))
    private const val SLEEP_HOUR = 20

    val endpoints: Map<String, (Request) -> Any> = mapOf(
        "app/redPackageDailyDraw/index" to guarded { _, u -> mapOf("statusList" to u.packets.toList()) },
        "app/redPackageDailyDraw/start" to guarded { r, u ->
            val i = r.int("index") - 1
            if (i !in 0..8) refuse("没有该红包")
            if (u.packets[i] == 1) refuse("该红包已领取")
            u.packets[i] = 1
            pay(u, Random.nextInt(10, 101), double = false)
        },
        "app/redPackageRain/index" to guarded { _, u -> mapOf("leftCount" to u.rainLeft, "videoAddLeftCountNum" to u.rainVideosLeft) },
        "app/redPackageRain/videoAddLeftCount" to guarded { _, u ->
            if (u.rainVideosLeft == 0) refuse("今日看视频加次数已用完")
            u.rainVideosLeft--
            u.rainLeft++
            mapOf("leftCount" to u.rainLeft)
        },
        "app/redPackageRain/start" to guarded { r, u ->
            if (u.rainLeft == 0) refuse("今日红包雨次数已用完")
            u.rainLeft--
            pay(u, 10 + 2 * r.int("redPackageCount"), double = true)
        },
        "app/sign/EatSleepSign/getEatSing" to guarded { _, _ -> mapOf("systemTime" to now()) },
        "app/sign/EatSleepSign/getEatList" to guarded { _, u ->
            meals.map { (type, slot) ->
                mapOf("type" to type, "filed" to slot.first, "status" to mealStatus(u, type),
                    "startTime" to "%02d:00".format(slot.second), "endTime" to "%02d:00".format(slot.third))
            }
        },
        "app/sign/EatSleepSign/getSleepSing" to guarded { _, u -> mapOf("systemTime" to now(), "status" to sleepStatus(u)) },
        "app/sign/EatSleepSign/addEatInfo" to guarded { r, u ->
            val type = r.int("type")
            if (type != 0 && type !in meals) refuse("没有该饭点")
            val status = if (type == 0) sleepStatus(u) else mealStatus(u, type)
            when (status) {
                1 -> refuse("已领取过了")
                3 -> refuse("还没到领取时间")
                0 -> if (type == 0) refuse("还没到领取时间")
            }
            u.claimed += type
            pay(u, if (type == 0) 200 else 100, double = true)
        },
        "app/point/receiveDoublePoint" to guarded { r, u ->
            val coins = u.doubles.remove(r.string("doublePointSecret")) ?: refuse("翻倍奖励已领取或已失效")
            pay(u, coins, double = false)
        },
        "app/carveUp/carveUpPoint/getCarveUpPointInfo" to guarded { _, u -> carve(u, 0, "") },
        "app/carveUp/carveUpPoint/carveUpPointSeeVideo" to guarded { _, u ->
            if (u.carveLeft == 0) refuse("今日刮奖次数已用完")
            u.carveLeft--
            val paid = pay(u, Random.nextInt(20, 201), double = true)
            carve(u, paid.getValue("receivePoint") as Int, paid.getValue("doublePointSecret") as String)
        },
    )

    /** A refusal: the answer is code 400 with [reason]. */
    private fun refuse(reason: String): Nothing = throw ToolsApiStub.NotFound(reason)

    /** Runs [answer] for the request's user (its token), on the user's state of the server's day. */
    private fun guarded(answer: (Request, User) -> Any): (Request) -> Any = { r ->
        val token = r["token"].orEmpty()
        val day = calendar().let { it[Calendar.YEAR] * 1000 + it[Calendar.DAY_OF_YEAR] }
        synchronized(users) {
            val user = users[token]?.takeIf { it.day == day } ?: User(day).also { u -> u.point = users[token]?.point ?: 0; users[token] = u }
            answer(r, user)
        }
    }

    /** Adds [coins] to the user's; with [double], a secret that pays them once more. */
    private fun pay(u: User, coins: Int, double: Boolean): Map<String, Any> {
        u.point += coins
        val secret = if (double) UUID.randomUUID().toString().also { u.doubles[it] = coins } else ""
        return mapOf("receivePoint" to coins, "point" to u.point, "money" to "%.2f".format(u.point / 10000.0),
            "accessDoublePoint" to if (double) 1 else 0, "doublePointSecret" to secret)
    }

    private fun carve(u: User, coins: Int, secret: String) = mapOf("leftCount" to u.carveLeft, "receivePoint" to coins, "point" to u.point,
        "money" to "%.2f".format(u.point / 10000.0), "accessDoublePoint" to if (secret.isEmpty()) 0 else 1, "doublePointSecret" to secret)

    /** 1 claimed, 2 open now, 0 missed, 3 to come. */
    private fun mealStatus(u: User, type: Int): Int {
        val (_, start, end) = meals.getValue(type)
        val hour = calendar()[Calendar.HOUR_OF_DAY]
        return when {
            type in u.claimed -> 1
            hour in start until end -> 2
            hour >= end -> 0
            else -> 3
        }
    }

    /** 1 claimed, 2 open (from 20:00), 0 to come. */
    private fun sleepStatus(u: User) = when {
        0 in u.claimed -> 1
        calendar()[Calendar.HOUR_OF_DAY] >= SLEEP_HOUR -> 2
        else -> 0
    }

    private fun calendar() = Calendar.getInstance().apply { timeInMillis = now() }
}
