/*
 * Stand-in for the tools module's weather server (weather-api.service.example, see
 * com.welveno.tools.net.ToolsApiService): the home weather, one day's detail and the text-to-speech
 * of the spoken forecast. The weather is computed from the
 * request's place (lon, lat) and the day: a yearly temperature wave by latitude, and sky, wind and
 * air drawn from server/data/weather.json's odds with a seed of the place and the day, so every
 * answer for one place and day agrees. Speech is an MP3 (silent frames, about 4 characters a
 * second), sent as a data URL, not in the usual envelope.
 */
package server

import com.google.gson.Gson
import java.time.LocalDate
import java.time.LocalTime
import java.util.Base64
import java.util.Objects
import kotlin.math.PI
import kotlin.math.abs
import kotlin.math.acos
import kotlin.math.cos
import kotlin.math.roundToInt
import kotlin.math.sign
import kotlin.math.sin
import kotlin.math.tan
import kotlin.random.Random

object ToolsWeatherStub {
    private class DataSet(
        val skycons: List<String>, val odds: Map<String, Int>, val winds: List<String>,
        val rainNotice: String, val dryNotice: String, val hotAlert: String, val coldAlert: String,
    )

    private val data: DataSet = StubServer::class.java.getResourceAsStream("data/weather.json")!!
        .reader().use { Gson().fromJson(it, DataSet::class.java) }

    /** One day's weather at one place; skies are indexes into skycons, air a level 1..6. */
    private class Day(val longitude: Double, val latitude: Double, val date: LocalDate) {
        private val random = Random(Objects.hash(Math.round(longitude * 10), Math.round(latitude * 10), date.toEpochDay()))
        // warmer near the equator; the year's wave peaks in late July north of it, late January south
        private val mean = 27 - 0.4 * abs(latitude) + cos(2 * PI * (date.dayOfYear - 200) / 365) * sign(latitude) * abs(latitude) * 0.35
        val min = (mean - 3 - random.nextInt(4)).roundToInt()
        val max = (mean + 3 + random.nextInt(5)).roundToInt()
        val morning = sky()
        val afternoon = sky()
        val wet = listOf(morning, afternoon).any { it in 8..11 || it in 13..16 }
        val air = 1 + random.nextInt(if (morning in 5..7 || afternoon in 5..7) 6 else 3)
        val aqi = air * 50 - random.nextInt(50)
        val wind = random.nextInt(8)
        val windMin = random.nextInt(4)
        val windMax = windMin + random.nextInt(3)
        val humidity = if (wet) 80 + random.nextInt(16) else 35 + random.nextInt(40)
        val pressure = 1016 - (if (wet) 10 else 0) + random.nextInt(-5, 6)

        private fun sky(): Int {
            var roll = random.nextInt(data.odds.values.sum())
            val num = data.odds.entries.first { roll -= it.value; roll < 0 }.key.toInt()
            return if (max <= 2 && num in 8..11) num + 5 else num // rain falls as snow when it is cold
        }

        /** The temperature at [hour] o'clock: lowest before dawn, highest at 14:00. */
        fun temperature(hour: Int) = min + (max - min) * (1 + cos(2 * PI * (hour - 14) / 24)) / 2

        /** The sky at [hour], with the night forms of clear and partly cloudy. */
        fun sky(hour: Int): Int {
            val sky = if (hour < 12) morning else afternoon
            return if ((hour < 6 || hour >= 18) && sky in listOf(0, 2)) sky + 1 else sky
        }
    }

    val endpoints: Map<String, (Request) -> Any> = mapOf(
        "v2/weather/homeV2" to ::home,
        "v2/weather/dailyDetail" to { r -> detail(day(r, r.int("daily") - 2)) },
        "v2/juhe/text2audio" to { r -> Bare("data:audio/mp3;base64," + Base64.getEncoder().encodeToString(speech(r.string("text")))) },
    )

    private fun day(r: Request, offset: Int) =
        Day(r.string("lon").toDouble(), r.string("lat").toDouble(), LocalDate.now().plusDays(offset.toLong()))

    private fun home(r: Request): Any {
        val today = day(r, 0)
        val hour = LocalTime.now().hour
        return mapOf(
            "realtimeData" to mapOf(
                "temperature" to today.temperature(hour).roundToInt().toString(),
                "skycon" to data.skycons[today.sky(hour)],
                "aqiEnum" to today.air,
                "windSpeed" to (today.windMin + today.windMax) / 2,
                "windDirection" to data.winds[today.wind],
                "humidity" to "${today.humidity}%",
                "alertShortTitle" to when {
                    today.max >= 35 -> data.hotAlert
                    today.min <= -10 -> data.coldAlert
                    else -> ""
                },
                "skyconDescription" to if (today.wet) data.rainNotice else data.dryNotice,
            ),
            // from yesterday on, 16 days
            "weatherDailyList" to (-1..14).map { day(r, it) }.map {
                mapOf(
                    "maxTemperature" to it.max, "minTemperature" to it.min, "morningSkyconNum" to it.morning,
                    "afternoonSkyconNum" to it.afternoon, "airQuality" to it.air,
                )
            },
        )
    }

    private fun detail(day: Day): Any {
        val lat = Math.toRadians(day.latitude)
        // sunrise and sunset on Beijing time: the sun's declination gives the half-day arc, the longitude its noon
        val declination = Math.toRadians(23.44 * sin(2 * PI * (284 + day.date.dayOfYear) / 365))
        val halfDay = Math.toDegrees(acos((-tan(lat) * tan(declination)).coerceIn(-1.0, 1.0))) / 15
        val noon = 12 + (120 - day.longitude) / 15
        val clock = { h: Double -> "%02d:%02d".format(((h * 60).roundToInt() / 60).mod(24), (h * 60).roundToInt() % 60) }
        return mapOf(
            "morningSkyconNum" to day.morning, "afternoonSkyconNum" to day.afternoon,
            "minTemperature" to day.min, "maxTemperature" to day.max,
            "airQualityNum" to day.aqi, "airQuality" to day.air,
            "windDescNum" to day.wind, "minWind" to day.windMin, "maxWind" to day.windMax,
            "humidity" to day.humidity, "pressure" to day.pressure,
            "visibility" to when (day.afternoon) {
                in 5..7, 12, 17, 18 -> 3
                in 8..16 -> 8
                else -> 25
            },
            "ultraviolet" to when (day.afternoon) {
                0, 1 -> "强"
                2, 3 -> "中等"
                else -> "弱"
            },
            "sunRise" to clock(noon - halfDay), "sunSet" to clock(noon + halfDay),
            "futureWeatherList" to (0 until 24 step 3).map { hour ->
                mapOf(
                    "temperature" to day.temperature(hour).roundToInt().toString(),
                    "windDescNum" to day.wind, "windSpeed" to day.windMin + hour / 3 % (day.windMax - day.windMin + 1),
                    "airQuality" to day.air, "skyconNum" to day.sky(hour),
                )
            },
        )
    }

    /** MPEG-1 Layer III, 32 kHz mono at 32 kbit/s: 144-byte frames of 36 ms, all silent; 250 ms a character. */
    private fun speech(text: String): ByteArray {
        val frames = (text.length * 250 + 35) / 36
        val frame = ByteArray(144).also { it[0] = 0xFF.toByte(); it[1] = 0xFB.toByte(); it[2] = 0x18; it[3] = 0xC0.toByte() }
        return ByteArray(frames * frame.size) { frame[it % frame.size] }
    }
}

/** An answer sent as it is, without the BaseResponse envelope. */
class Bare(val body: Any)
