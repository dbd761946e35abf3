/*
 * Calls the app's API client directly against StubServer, started before each test and stopped
 * after it, with its address property cleared. The tests cover paging by class, how an error
 * answer reaches callers through RequestHelper's Result, and the tourist login run by the start-up
 * service.
 */
package unnamed

import android.os.Looper
import com.google.gson.Gson
import com.tencent.mmkv.MMKV
import com.welveno.base.data.bean.UserBean
import kotlinx.coroutines.runBlocking
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import server.StubServer

/** The wallpaper API through the app's own client, answered by the server stand-in. */
@RunWith(RobolectricTestRunner::class)
class WallpaperApiTest {
    @Before
    fun startServer() {
        System.setProperty("api.host", StubServer.start())
    }

    @After
    fun stopServer() {
        StubServer.stop()
        System.clearProperty("api.host")
    }

    /**
     * Numbers go as strings because the query is a string map. A page size of 30 matches the 30
     * records the first page is expected to hold.
     */
    private fun page(classId: String, pageNo: Int) = runBlocking {
        apiService.getThemeWallpapersByClassId(hashMapOf("classId" to classId, "pageNo" to "$pageNo", "pageSize" to "30"))
    }

    @Test
    fun wallpaperListPagesByClass() {
        val first = page("8", 1).data.records
        val second = page("8", 2).data.records
        assertEquals(30, first.size)
        assertTrue(second.isNotEmpty() && second.all { it.classId == 8 })
        // Pages 1 and 2 share no ids, and an unknown class gives an empty list rather than an
        // error.
        assertTrue(first.map { it.id }.intersect(second.map { it.id }.toSet()).isEmpty())
        assertTrue(page("999", 1).data.records.isEmpty())
    }

    @Test
    fun errorAnswerReachesCallerAsError() {
        var succeeded = false
        val result = runBlocking {
            // safeCall wraps the outcome in a Result. Sending only pageSize gets a 400 answer,
            // which must arrive as a failure.
            RequestHelper.safeCall { RequestHelper.api.getRandomWallpapersByType(hashMapOf("pageSize" to "6")) }
        }
        // onSuccess must skip its block for a failed Result.
        RequestHelper.onSuccess(result) { succeeded = true }
        assertFalse(succeeded)
        assertEquals("400", (result.exceptionOrNull() as ApiException).code)
    }

    @Test
    fun startUpLoginRegistersTourist() {
        // MMKV must be initialized before the service reads or writes its stored state.
        MMKV.initialize(RuntimeEnvironment.getApplication())
        val service = ServiceHolder.instance.get()
        service.start()
        // 0 before login, 1 once the tourist login has finished.
        assertEquals(0, service.getLoginState())
        var done: Boolean? = null
        service.login { done = it }
        val deadline = System.currentTimeMillis() + 10_000
        while (done == null && System.currentTimeMillis() < deadline) {
            shadowOf(Looper.getMainLooper()).idle()
            Thread.sleep(10)
        }
        assertEquals(true, done)
        assertEquals(1, service.getLoginState())
        // The logged-in user is stored under "user" as JSON; here it must have a nickname and a
        // .png avatar.
        val user = Gson().fromJson(MMKV.defaultMMKV().decodeString("user"), UserBean::class.java)
        assertTrue(user.nickname.isNotEmpty() && user.headimgurl!!.endsWith(".png"))
    }
}
