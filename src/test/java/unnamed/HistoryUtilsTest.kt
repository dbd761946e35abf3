/*
 * Checks HistoryUtils' callback-based history store: saving twice keeps one row per url, reads
 * filter by type, the swapTypes flag changes which type a read returns, and clearing empties it.
 */
package unnamed

import android.os.Looper
import com.welveno.wallpaper.db.HistoryBean
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf

@RunWith(RobolectricTestRunner::class)
class HistoryUtilsTest {
    /**
     * Passes a callback that stores the result, then idles the main looper until it arrives or 5 s
     * pass. On timeout result!! throws NullPointerException.
     */
    private fun <T : Any> await(call: ((T) -> Unit) -> Unit): T {
        var result: T? = null
        call { result = it }
        val end = System.currentTimeMillis() + 5000
        while (result == null && System.currentTimeMillis() < end) {
            shadowOf(Looper.getMainLooper()).idle()
            Thread.sleep(5)
        }
        return result!!
    }

    private fun urls(type: Int) = await<List<HistoryBean>> { HistoryUtils.getHistoryDb(type, it) }.map { it.url }

    @Test
    fun savesOneRowPerUrlReadsByTypeAndClears() {
        // The database manager must be set up with the application before the first save.
        AppDatabase.helper.getManager().init(RuntimeEnvironment.getApplication())
        assertEquals(true, await<Boolean> { HistoryUtils.saveHistoryDb(HistoryBean("a", 3), it) })
        await<Boolean> { HistoryUtils.saveHistoryDb(HistoryBean("b", 4), it) }
        // Saving "a" again with type 4 moves it: type 3 comes back empty and type 4 holds a and b.
        await<Boolean> { HistoryUtils.saveHistoryDb(HistoryBean("a", 4), it) }
        assertEquals(listOf<String>(), urls(3))
        assertEquals(listOf("a", "b"), urls(4))

        // With swapTypes on, a read for type 3 returns type 4's rows.
        DisplaySettings.instance.swapTypes = true
        try {
            assertEquals(listOf("a", "b"), urls(3))
        } finally {
            DisplaySettings.instance.swapTypes = false
        }

        assertEquals(true, await<Boolean> { HistoryUtils.clearHistoryDb(it) })
        assertEquals(listOf<String>(), urls(4))
    }
}
