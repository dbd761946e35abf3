package com.welveno.wallpaper

import android.app.Activity
import android.app.Application
import android.content.ContentProvider
import android.content.Intent
import android.content.pm.PackageManager
import android.graphics.Bitmap
import android.graphics.Canvas
import android.os.Looper
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.appcompat.app.AppCompatActivity
import androidx.fragment.app.DialogFragment
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentActivity
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.GraphicsMode
import server.StubServer
import java.io.File
import java.io.Serializable

/**
 * `./start`: runs the app in its host, Robolectric, with the server stand-in up and the app's
 * setting `api.host` pointing at it. App is created from the manifest, then its content providers; then the
 * manifest's launcher (or the activity in -Dstart.activity, with the extras of -Dstart.extras as
 * key=value pairs) starts, and each activity it starts in turn follows. The last window is saved
 * as a PNG under target/ and its visible texts are printed. Not a test: surefire runs it only when
 * named.
 */
@RunWith(StartApp.Runner::class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
class StartApp {
    /** Starts the server stand-in before Robolectric creates App, whose start-up calls it. */
    class Runner(testClass: Class<*>) : RobolectricTestRunner(testClass) {
        init {
            System.setProperty("api.host", StubServer.start())
        }
    }

    @Test
    fun start() {
        println("start: server stand-in at " + System.getProperty("api.host"))
        val app = RuntimeEnvironment.getApplication()
        // Providers must exist before the first activity, because App's start-up work runs from
        // one of them.
        createProviders(app)
        val name = System.getProperty("start.activity").orEmpty()
        var intent = if (name.isEmpty()) {
            app.packageManager.getLaunchIntentForPackage(app.packageName)!!
        } else {
            Intent().setClassName(app, name)
        }
        // Entries are split on single spaces, and entries without '=' are dropped. tap= entries
        // also land here, as a string extra named "tap".
        System.getProperty("start.extras").orEmpty().split(' ').filter { '=' in it }.forEach {
            // limit = 2 keeps further '=' inside the value: "q=a=b" gives key q and value "a=b".
            val (key, value) = it.split('=', limit = 2)
            // Order matters. "3" becomes an Int before any other check, and "true" becomes a
            // Boolean. "pkg.Cls()" needs a no-arg Serializable class. "pkg.Mode.DARK" needs DARK
            // to exist in enum pkg.Mode, or first throws. Anything else stays a String.
            when {
                value.toIntOrNull() != null -> intent.putExtra(key, value.toInt())
                value == "true" || value == "false" -> intent.putExtra(key, value.toBoolean())
                // pkg.Class() gives a new instance of a Serializable class, pkg.Enum.NAME an enum constant
                value.endsWith("()") -> intent.putExtra(key, Class.forName(value.removeSuffix("()")).getDeclaredConstructor().newInstance() as Serializable)
                // runCatching turns a value that names no class into false instead of an
                // exception.
                runCatching { Class.forName(value.substringBeforeLast('.')).isEnum }.getOrDefault(false) -> intent.putExtra(key,
                    Class.forName(value.substringBeforeLast('.')).enumConstants.first { (it as Enum<*>).name == value.substringAfterLast('.') } as Serializable)
                else -> intent.putExtra(key, value)
            }
        }
        lateinit var activity: Activity
        val named = if (name.isEmpty()) null else Class.forName(name)
        if (named != null && Fragment::class.java.isAssignableFrom(named)) {
            // a library's page: shown in a bare host activity, as a host app would add it
            val host = Robolectric.buildActivity(AppCompatActivity::class.java, intent.setClass(app, AppCompatActivity::class.java)).setup().get()
            activity = host
            val page = named.getDeclaredConstructor().newInstance() as Fragment
            page.arguments = intent.extras
            host.supportFragmentManager.beginTransaction().add(android.R.id.content, page).commitNow()
            settle()
            // With no started activity, an empty Intent has no component and the loop below is
            // skipped.
            intent = shadowOf(app).nextStartedActivity ?: Intent()
        }
        while (intent.component != null) {
            @Suppress("UNCHECKED_CAST")
            val cls = Class.forName(intent.component!!.className) as Class<Activity>
            activity = Robolectric.buildActivity(cls, intent).setup().get()
            settle()
            // Breaking here leaves activity as the last one built.
            intent = shadowOf(app).nextStartedActivity ?: break
            println("start: ${activity.javaClass.name} started ${intent.component?.className}")
        }
        // each extra tap=<id name> taps that view, in the top dialog or else the page, and follows what it starts
        System.getProperty("start.extras").orEmpty().split(' ').filter { it.startsWith("tap=") }.forEach { tap ->
            val id = app.resources.getIdentifier(tap.substring(4), "id", app.packageName)
            // A fragment dialog is searched first, then a plain dialog, then the page itself.
            val dialog = (activity as? FragmentActivity)?.supportFragmentManager?.fragments?.filterIsInstance<DialogFragment>()?.lastOrNull()
            println("start: $tap")
            (dialog?.view?.findViewById(id) ?: shownDialog()?.findViewById(id) ?: activity.findViewById<View>(id)).performClick()
            repeat(2) { settle() }
            shadowOf(app).nextStartedActivity?.let {
                @Suppress("UNCHECKED_CAST")
                activity = Robolectric.buildActivity(Class.forName(it.component!!.className) as Class<Activity>, it).setup().get()
                println("start: ${it.component?.className} started")
                settle()
            }
        }
        val root = activity.window.decorView
        // createBitmap rejects a width or height of 0, which a window not yet laid out has.
        val bitmap = Bitmap.createBitmap(root.width.coerceAtLeast(1), root.height.coerceAtLeast(1), Bitmap.Config.ARGB_8888)
        root.draw(Canvas(bitmap))
        // The name comes from the simple class name, so a later run of the same activity
        // overwrites the file.
        val png = File("target/start-${activity.javaClass.simpleName}.png")
        png.outputStream().use { bitmap.compress(Bitmap.CompressFormat.PNG, 100, it) }
        println("start: ${activity.javaClass.name} shown, window saved as $png")
        printTexts(root)
        (activity as? FragmentActivity)?.supportFragmentManager?.fragments?.filterIsInstance<DialogFragment>()?.forEach {
            println("start: dialog ${it.javaClass.name}")
            it.view?.let(::printTexts)
        }
        shownDialog()?.let {
            println("start: dialog")
            printTexts(it.window!!.decorView)
        }
    }

    companion object {
        /** Creates each content provider the merged manifest declares, as Android does when the app starts. */
        fun createProviders(app: Application) {
            app.packageManager.getPackageInfo(app.packageName, PackageManager.GET_PROVIDERS).providers?.forEach {
                @Suppress("UNCHECKED_CAST")
                Robolectric.setupContentProvider(Class.forName(it.name) as Class<ContentProvider>, it.authority)
            }
        }
    }

    /** The top plain (not fragment) dialog, when one is showing. */
    private fun shownDialog(): android.app.Dialog? = org.robolectric.shadows.ShadowDialog.getLatestDialog()?.takeIf { it.isShowing }

    /** Lets the main looper and the app's background work run for a few seconds. */
    private fun settle() {
        // 80 steps advance the looper 8 s, with about 4 s of real sleep for background threads.
        repeat(80) {
            shadowOf(Looper.getMainLooper()).idleFor(java.time.Duration.ofMillis(100))
            Thread.sleep(50)
        }
    }

    private fun printTexts(view: View) {
        // A hidden view's whole subtree is skipped.
        if (!view.isShown) return
        if (view is TextView && view.text.isNotBlank()) println("text: ${view.text}")
        if (view is ViewGroup) for (i in 0 until view.childCount) printTexts(view.getChildAt(i))
    }
}
