package com.welveno.wallpaper

import android.os.Looper
import com.welveno.wallpaper.ui.main.MainActivity
import com.welveno.wallpaper.ui.splash.PowerSplashActivity
import org.junit.Assert.assertEquals
import org.junit.Assert.assertSame
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import java.time.Duration

@RunWith(RobolectricTestRunner::class)
class AppStartTest {

    @Test
    fun appStartsThroughTheSplashIntoMainActivity() {
        val app = RuntimeEnvironment.getApplication()
        assertTrue(app is App)
        assertSame(app, App.globalContext)
        val launch = app.packageManager.getLaunchIntentForPackage(app.packageName)!!
        assertEquals(PowerSplashActivity::class.java.name, launch.component!!.className)
        val splash = Robolectric.buildActivity(PowerSplashActivity::class.java, launch).setup().get()
        assertTrue(splash.window.decorView.isShown)
        repeat(100) {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100))
            Thread.sleep(5)
        }
        assertTrue(splash.isFinishing)
        val next = shadowOf(app).nextStartedActivity
        assertEquals(MainActivity::class.java.name, next.component!!.className)
        val main = Robolectric.buildActivity(MainActivity::class.java, next).setup().get()
        assertTrue(main.window.decorView.isShown)
    }
}
