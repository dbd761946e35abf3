/*
 * Drives the weather pages inside a bare AppCompatActivity under Robolectric, with StubServer
 * answering over HTTP. Expected figures come from calling ToolsWeatherStub's endpoint handlers
 * directly with the same parameters. setUp must run in order: the server starts and its address
 * goes into the api.host system property before Tools.init and before any page is shown, then the
 * host activity is built. tearDown stops the server and clears the property. Each test shows one
 * fragment and compares its view texts by id with the stub's values once they appear; one test
 * swaps in its own one-answer server, and the last checks WeatherStatusUtil's lookups with no
 * page.
 */
package com.welveno.tools

import android.Manifest
import android.app.Application
import android.content.DialogInterface
import android.location.Location
import android.location.LocationManager
import android.media.SoundPool
import android.os.Looper
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.TextView
import androidx.appcompat.app.AlertDialog
import androidx.appcompat.app.AppCompatActivity
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentActivity
import androidx.recyclerview.widget.RecyclerView
import com.welveno.tools.ad_new.LibAdBridgeInterface
import com.welveno.tools.ad_new.LibSQFeedAdListener
import com.welveno.tools.ad_new.ProjectInterface
import com.welveno.tools.weather.NewWeatherFragment
import com.welveno.tools.weather.WeatherLineFragment
import com.welveno.tools.weather.WeatherStatusUtil
import org.junit.After
import org.junit.Assert.assertArrayEquals
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import org.robolectric.shadows.ShadowDialog
import org.robolectric.shadows.ShadowMediaPlayer
import org.robolectric.shadows.util.DataSource
import server.Request
import server.StubServer
import server.ToolsWeatherStub
import com.google.gson.Gson
import com.sun.net.httpserver.HttpServer
import java.io.File
import java.net.InetAddress
import java.net.InetSocketAddress
import java.time.Duration

/** The weather pages as a host shows them, answered by the server stand-in's weather. */
@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
class WeatherTest {
    /**
     * Built fresh in setUp for each test; show adds each page to its content view.
     */
    private lateinit var host: AppCompatActivity

    @Before
    fun setUp() {
        System.setProperty("api.host", StubServer.start())
        val app = RuntimeEnvironment.getApplication()
        Tools.init(app, "", "1.0.0", "official", "3", "100002")
        // A project listener whose members do nothing, with an ad bridge that does nothing either
        // and never invokes the callbacks it is given, so pages that reach for withdrawals, gold
        // updates or ads show no ads.
        Tools.setProjectListener(object : ProjectInterface {
            override fun toWithDrawActivity() {}
            override fun updateUserGold(receivePoint: String, point: String, money: String) {}
            override fun newAdBridge() = object : LibAdBridgeInterface {
                override fun bindAdBridgeDelegate(activity: FragmentActivity) {}
                override fun adStartFeed(container: ViewGroup, listener: LibSQFeedAdListener?, adCode: String, cacheFirst: Boolean, preload: Boolean) {}
                override fun adStartInterstitial(onShow: () -> Unit, onClose: () -> Unit, onSkip: () -> Unit) {}
                override fun prepareVideo() {}
                override fun startRewardVideoAD(fromCache: Boolean, onStart: () -> Unit, onReward: () -> Unit, onClose: () -> Unit, onFail: () -> Unit, silent: Boolean) {}
            }
        })
        // setup() takes the activity through create, start and resume, so pages added later are
        // attached to a resumed host.
        host = Robolectric.buildActivity(AppCompatActivity::class.java).setup().get()
    }

    @After
    fun tearDown() {
        StubServer.stop()
        System.clearProperty("api.host")
    }

    private fun show(page: Fragment): Fragment {
        // commitNow runs the transaction synchronously, so the page's view exists as soon as show
        // returns and the text helper can read it.
        host.supportFragmentManager.beginTransaction().add(android.R.id.content, page).commitNow()
        return page
    }

    /**
     * Reads a TextView's text by id; requireView throws if the page has no view yet.
     */
    private fun Fragment.text(id: Int) = requireView().findViewById<TextView>(id).text.toString()

    /** The stand-in's home weather for a place: its daily list, from yesterday on. */
    @Suppress("UNCHECKED_CAST")
    private fun daily(lon: String, lat: String) =
        (ToolsWeatherStub.endpoints.getValue("v2/weather/homeV2")(Request(mapOf("lon" to lon, "lat" to lat), "")) as Map<String, Any>)["weatherDailyList"] as List<Map<String, Int>>

    @Suppress("UNCHECKED_CAST")
    private fun detail(daily: Int) =
        ToolsWeatherStub.endpoints.getValue("v2/weather/dailyDetail")(Request(mapOf("lon" to "113", "lat" to "28", "daily" to "$daily"), "")) as Map<String, Any>

    @Test
    fun homeWeatherForTheDefaultPlaceThenTheLocatedOne() {
        val page = show(NewWeatherFragment())
        // Index 2 of the list that starts at yesterday is tomorrow; for example, min 18 and max 25
        // give 18/25°C, the text expected in the next-day view.
        val tomorrow = { lon: String, lat: String -> daily(lon, lat)[2].let { "${it["minTemperature"]}/${it["maxTemperature"]}°C" } }
        // The page loads asynchronously, so the check first waits for a non-empty text and only
        // then compares it with the stub's answer for the default place.
        waitFor { page.text(R.id.must_temperature_next_tv).isNotEmpty() }
        assertEquals(tomorrow("113", "28"), page.text(R.id.must_temperature_next_tv))

        // the page asks for location; once it is granted the device's fix replaces the default place
        val app = RuntimeEnvironment.getApplication()
        shadowOf(app).grantPermissions(Manifest.permission.ACCESS_FINE_LOCATION, Manifest.permission.ACCESS_COARSE_LOCATION)
        // The fix is set after the permissions are granted and before the dialog is confirmed, so
        // it is already in place when the page acts on the click.
        shadowOf(app.getSystemService(LocationManager::class.java)).setLastKnownLocation(LocationManager.GPS_PROVIDER,
            Location(LocationManager.GPS_PROVIDER).apply { longitude = 151.2; latitude = -33.9; time = 1 })
        (ShadowDialog.getLatestDialog() as AlertDialog).getButton(DialogInterface.BUTTON_POSITIVE).performClick()
        // Passes only once the text equals tomorrow's figures for 151.2/-33.9, that is, after the
        // page has shown weather for the new place rather than for 113/28.
        waitFor { page.text(R.id.must_temperature_next_tv) == tomorrow("151.2", "-33.9") }
    }

    @Test
    fun homeWeatherWithoutADailyForecastStillShowsTheCurrentWeather() {
        // The stub's own home answer for the default place is reused, so the daily list is the
        // only difference.
        @Suppress("UNCHECKED_CAST")
        val home = ToolsWeatherStub.endpoints.getValue("v2/weather/homeV2")(Request(mapOf("lon" to "113", "lat" to "28"), "")) as Map<String, Any>
        // Adding a pair to the map replaces weatherDailyList with an empty list; the result is
        // wrapped in the code, msg and data envelope and serialised with Gson.
        val answer = Gson().toJson(mapOf("code" to "200", "msg" to "success", "data" to home + ("weatherDailyList" to emptyList<Any>()))).toByteArray()
        // Port 0 lets the system pick a free loopback port, read back from server.address; the
        // context at / answers every path with the same body and its exact byte length.
        val server = HttpServer.create(InetSocketAddress(InetAddress.getLoopbackAddress(), 0), 0)
        server.createContext("/") { exchange -> exchange.sendResponseHeaders(200, answer.size.toLong()); exchange.responseBody.use { it.write(answer) } }
        server.start()
        try {
            System.setProperty("api.host", "http://127.0.0.1:${server.address.port}/")
            val page = show(NewWeatherFragment())
            // Waits on the current-temperature view rather than the next-day one, because the
            // daily list is empty.
            waitFor { page.text(R.id.must_temperature_tv).isNotEmpty() }
            @Suppress("UNCHECKED_CAST")
            assertEquals((home["realtimeData"] as Map<String, Any>)["temperature"], page.text(R.id.must_temperature_tv))
        } finally {
            // Stopped in finally with no delay, so a failing assertion still frees the port;
            // tearDown then clears api.host.
            server.stop(0)
        }
    }

    @Test
    fun spokenForecastPlaysTheServersSpeechOverTheBackgroundTrack() {
        val page = show(NewWeatherFragment())
        // The rain status text appearing marks the home weather as loaded before the notice is
        // tapped.
        waitFor { page.text(R.id.must_rain_status_tv).isNotEmpty() }
        // The path the page is expected to write the speech to, under the app's external files
        // directory.
        val mp3 = File(RuntimeEnvironment.getApplication().getExternalFilesDir("/Download/"), "audio/weatherforecast.mp3")
        // Registers a 4000 ms duration with no preparation delay for that path before the tap, so
        // the shadow media player has media info for it when the page opens the file.
        ShadowMediaPlayer.addMediaInfo(DataSource.toDataSource(mp3.path), ShadowMediaPlayer.MediaInfo(4000, 0))
        idle(1000)
        page.requireView().findViewById<ViewGroup>(R.id.must_rain_notice_any).performClick()
        // A non-empty file shows the download has been written; the extra idle then lets the page
        // act on it.
        waitFor { mp3.length() > 0 }
        idle()
        // Compares only the file's first two bytes with a fixed pair.
        assertArrayEquals(byteArrayOf(0xFF.toByte(), 0xFB.toByte()), mp3.readBytes().copyOf(2))

        // soundPool is private, so it is read by reflection; its shadow records which loads
        // completed and what was played.
        val pool = NewWeatherFragment::class.java.getDeclaredField("soundPool").apply { isAccessible = true }.get(page) as SoundPool
        // Both loads are reported complete, the background track first, so that any playback the
        // page starts when a load completes can run.
        shadowOf(pool).notifyResourceLoaded(R.raw.weatherbeijingmusic, true)
        shadowOf(pool).notifyPathLoaded(mp3.path, true)
        // Both the background track and the downloaded speech must have been played.
        assertTrue(shadowOf(pool).wasResourcePlayed(R.raw.weatherbeijingmusic))
        assertTrue(shadowOf(pool).wasPathPlayed(mp3.path))
    }

    @Test
    fun dailyLinesForTheDayTapped() {
        val page = show(WeatherLineFragment())
        // Builds the daily range text; for example, min 18 and max 25 give 18~25°.
        val temperature = { d: Map<String, Any> -> "${d["minTemperature"]}~${d["maxTemperature"]}°" }
        waitFor { page.text(R.id.must_temperature_tv).isNotEmpty() }
        assertEquals(temperature(detail(2)), page.text(R.id.must_temperature_tv))
        val dates = page.requireView().findViewById<RecyclerView>(R.id.must_recycle_date_rv)
        // The list shows 16 dates and the one at adapter position 1 starts selected while daily
        // index 2 is shown, so position p matches daily index p+1.
        assertEquals(16, dates.adapter!!.itemCount)
        assertTrue(dates.findViewHolderForAdapterPosition(1)!!.itemView.isSelected)
        // The line list holds 8 items for the shown day.
        assertEquals(8, page.requireView().findViewById<RecyclerView>(R.id.must_recycle_line_weather_rv).adapter!!.itemCount)

        // By the p+1 rule, tapping position 3 should load daily index 4; the wait passes only when
        // that detail's range is shown.
        dates.findViewHolderForAdapterPosition(3)!!.itemView.performClick()
        waitFor { page.text(R.id.must_temperature_tv) == temperature(detail(4)) }
        idle()
        // After idling, the tapped row carries the selection.
        assertTrue(dates.findViewHolderForAdapterPosition(3)!!.itemView.isSelected)
    }

    @Test
    fun codesMapToTextsAndIcons() {
        val context = RuntimeEnvironment.getApplication()
        // Covers status name to text, number to status name and number to text; 99 is outside the
        // known numbers and gets the fallback text.
        assertEquals("小雨", WeatherStatusUtil.getWeatherByStatus("LIGHT_RAIN"))
        assertEquals("HEAVY_SNOW", WeatherStatusUtil.getWeatherStatusByNum(15))
        assertEquals("未知", WeatherStatusUtil.getWeatherDescByNum(99))
        // Wind numbers 7 and 8 map to different texts.
        assertEquals("西北风", WeatherStatusUtil.getWindDescByNum(7))
        assertEquals("无持续风向", WeatherStatusUtil.getWindDescByNum(8))
        // Air quality covers 1 to 6, and 0 gives "--"; background colour 7 is outside that range
        // and gets the unknown colour.
        assertEquals("优", WeatherStatusUtil.getAirQualityDesc(1))
        assertEquals("严重污染", WeatherStatusUtil.getAirQualityDesc(6))
        assertEquals("--", WeatherStatusUtil.getAirQualityDesc(0))
        assertEquals(R.color.weather_air_unknown, WeatherStatusUtil.getDescBgColorId(7))
        val icon = ImageView(context)
        // An empty status falls back to the cloudy icon; createdFromResId tells which drawable
        // resource the view shows.
        WeatherStatusUtil.setSafeWeatherIcon(icon, "")
        assertEquals(R.drawable.weather_icon_cloudy, shadowOf(icon.drawable).createdFromResId)
        // STORM_RAIN is shown with the general rain icon.
        WeatherStatusUtil.setIconImageByStatus(icon, "STORM_RAIN")
        assertEquals(R.drawable.weather_icon_rain, shadowOf(icon.drawable).createdFromResId)
    }
}
