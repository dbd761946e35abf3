/*
 * Checks that ExtraInfoLayoutMediator fills ExtraInfoLayout with rows fetched from a local server.
 * It also checks that only rows carrying a link report taps to the callback. The server starts
 * inside the test, and tearDown stops it and clears api.host.
 */
package com.welveno.android.extrainfo

import android.os.Looper
import android.widget.TextView
import androidx.appcompat.app.AppCompatActivity
import androidx.lifecycle.lifecycleScope
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import server.StubServer
import java.time.Duration

/** ExtraInfoLayout filled through its mediator from the server stand-in, as a host would use it. */
@RunWith(RobolectricTestRunner::class)
class ExtraInfoLayoutTest {
    @After
    fun tearDown() {
        StubServer.stop()
        System.clearProperty("api.host")
    }

    @Test
    fun rowsComeFromTheServerAndOnlyLinkedOnesReportTaps() {
        // The property is set before the activity and mediator are created.
        System.setProperty("api.host", StubServer.start())
        val activity = Robolectric.buildActivity(AppCompatActivity::class.java).setup().get()
        val layout = ExtraInfoLayout(activity).also { activity.setContentView(it) }
        val tapped = mutableListOf<String?>()
        // The two ids return in the first row's text as 3/100002.
        ExtraInfoLayoutMediator(layout).attach(activity.lifecycleScope, "3", "100002") { tapped += it.link }
        val end = System.currentTimeMillis() + 20_000
        // Pumps the main looper until a row appears or 20 seconds pass.
        while (layout.childCount == 0 && System.currentTimeMillis() < end) {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100))
            Thread.sleep(5)
        }
        val rows = (0 until layout.childCount).map { layout.getChildAt(it) }
        assertEquals(listOf("应用编号 3/100002", "客服邮箱 service@wallpaper.example", "用户协议 查看"),
            rows.map { it.findViewById<TextView>(R.id.title).text.toString() + " " + it.findViewById<TextView>(R.id.content).text })
        // The first row has no link, so it carries no click listener.
        assertTrue(!rows[0].hasOnClickListeners())
        // Tapping the third row hands its link to the callback.
        rows[2].performClick()
        assertEquals(listOf("https://h5.example/agreement"), tapped)
    }
}
