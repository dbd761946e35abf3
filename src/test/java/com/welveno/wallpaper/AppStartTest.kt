package com.welveno.wallpaper

import android.os.Looper
import android.view.View
import android.view.ViewGroup
import com.welveno.tools.idle
import com.welveno.tools.waitFor
import com.welveno.wallpaper.ui.main.MainActivity
import com.welveno.wallpaper.ui.splash.PowerSplashActivity
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNotNull
import org.junit.Assert.assertSame
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import unnamed.ServiceHolder
import java.time.Duration

@RunWith(StartApp.Runner::class)
class AppStartTest {

    @Test
    fun appStartsThroughTheSplashIntoMainActivityAndShowsTheHotLaunchSplashWhenBack() {
        val app = RuntimeEnvironment.getApplication()
        assertTrue(app is App)
        assertSame(app, App.globalContext)
        StartApp.createProviders(app)
        val launch = app.packageManager.getLaunchIntentForPackage(app.packageName)!!
        assertEquals(PowerSplashActivity::class.java.name, launch.component!!.className)
        val splashStart = Robolectric.buildActivity(PowerSplashActivity::class.java, launch).setup()
        val splash = splashStart.get()
        assertTrue(splash.window.decorView.isShown)
        // Each of the 100 rounds advances the main looper by 100 ms and sleeps 5 ms, so the looper
        // moves 10 s ahead while background threads get real time to finish.
        repeat(100) {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100))
            Thread.sleep(5)
        }
        assertTrue(splash.isFinishing)
        // AppInitializer, run by the startup provider, logged in as the server stand-in's tourist
        assertEquals(1, ServiceHolder.instance.get().getLoginState())
        assertNotNull(ServiceHolder.instance.get().getUser()!!.nickname)
        val next = shadowOf(app).nextStartedActivity
        assertEquals(MainActivity::class.java.name, next.component!!.className)
        val main = Robolectric.buildActivity(MainActivity::class.java, next).setup()
        assertTrue(main.get().window.decorView.isShown)
        splashStart.pause().stop().destroy()

        // back from the background (not from a plain resume) the hot-launch splash fills the screen until it ends
        val splashContainer = main.get().findViewById<ViewGroup>(R.id.splash_container)
        // A plain pause and resume must leave the splash container empty; only pause followed by
        // stop counts as going to the background.
        main.pause().resume()
        idle(1000)
        assertEquals(0, splashContainer.childCount)
        main.pause().stop()
        idle(1000)
        main.start().resume()
        // The splash first fills the container and then must empty it again, leaving the pager
        // visible.
        waitFor { splashContainer.childCount > 0 }
        waitFor(step = 100) { splashContainer.childCount == 0 }
        assertTrue(main.get().findViewById<View>(R.id.view_pager).isShown)
    }
}
