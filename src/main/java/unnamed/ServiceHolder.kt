package unnamed

import androidx.core.util.Supplier
import com.google.gson.Gson
import com.tencent.mmkv.MMKV
import com.welveno.base.data.bean.UserBean
import com.welveno.base.data.net.BaseResponse
import com.welveno.wallpaper.event.LoginEvent
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import org.greenrobot.eventbus.EventBus
import java.util.UUID

/**
 * The account service started with the app. Login state (kept in MMKV): 0 none, 1 tourist, a
 * device registered through the wallpaper API, 2 logged in; the user the API returned is kept as
 * JSON, and the time of the first registration as "USER_DATE_KEY". Each change posts a [LoginEvent].
 */
class ServiceHolder private constructor() {
    /**
     * Set by start(); any call that reaches api before start() throws
     * UninitializedPropertyAccessException.
     */
    private lateinit var api: WallpaperApi

    /** Prepares the API client the service calls. */
    fun start() {
        api = ApiClient.getApiService()
    }

    fun getLoginState(): Int = MMKV.defaultMMKV().decodeInt(KEY_LOGIN_STATE, 0)

    fun getUser(): UserBean? = MMKV.defaultMMKV().decodeString(KEY_USER)?.let { Gson().fromJson(it, UserBean::class.java) }

    /** This install's id, made on first use; the API knows the device's account by it. */
    fun deviceId(): String {
        val mmkv = MMKV.defaultMMKV()
        // Generated once and stored, so the id survives restarts but not a wipe of the app's data.
        return mmkv.decodeString(KEY_DEVICE_ID) ?: UUID.randomUUID().toString().also { mmkv.encode(KEY_DEVICE_ID, it) }
    }

    /** Registers this device as a tourist; [callback] learns on the main thread whether it worked. */
    fun login(callback: ((Boolean) -> Unit)?) = register(callback, 1)

    /** Logs in with this device's tourist account (state 2). */
    fun loginAccount(callback: (Boolean) -> Unit) = register(callback, 2)

    /**
     * Tourist registration and account login call the same endpoint; only the saved state differs.
     */
    private fun register(callback: ((Boolean) -> Unit)?, state: Int) =
        update(callback, state) { api.doRegisterTourist(hashMapOf("deviceId" to deviceId(), "appClient" to "100002")) }

    /** Logs out, back to this device's tourist account (state 1). */
    fun logout(callback: (Boolean) -> Unit) = update(callback, 1) { api.logoutUser(hashMapOf("deviceId" to deviceId())) }

    /** Renames the user; the state stays. */
    fun updateNickname(nickname: String, callback: (Boolean) -> Unit) = update(callback, getLoginState()) {
        val response = api.updateUserInfo(hashMapOf("deviceId" to deviceId(), "nickname" to nickname))
        // The API's user is not kept. The saved user is rebuilt from the new nickname and the
        // stored avatar and description.
        BaseResponse(response.code, response.msg, UserBean(nickname, getUser()?.headimgurl, getUser()?.descr))
    }

    private fun update(callback: ((Boolean) -> Unit)?, state: Int, call: suspend () -> BaseResponse<UserBean>) {
        // Each call gets a new scope that nothing cancels, so the work outlives the calling
        // screen.
        CoroutineScope(Dispatchers.IO).launch {
            val mmkv = MMKV.defaultMMKV()
            val result = safeCall(call)
            result.onSuccess {
                // The user is saved before the state, and only after a successful call.
                mmkv.encode(KEY_USER, Gson().toJson(it))
                mmkv.encode(KEY_LOGIN_STATE, state)
                // Set only by the first success; later logins never overwrite it.
                if (!mmkv.containsKey(KEY_USER_DATE)) mmkv.encode(KEY_USER_DATE, System.currentTimeMillis())
            }
            reportError(result)
            // Runs on the main thread. On success the event is posted before the callback runs; a
            // failure posts nothing.
            withContext(Dispatchers.Main) {
                if (result.isSuccess) EventBus.getDefault().post(LoginEvent())
                callback?.invoke(result.isSuccess)
            }
        }
    }

    companion object {
        const val KEY_LOGIN_STATE = "login_state"
        const val KEY_USER = "user"
        const val KEY_USER_DATE = "USER_DATE_KEY"
        private const val KEY_DEVICE_ID = "device_id"
        /**
         * lazy is synchronized by default, so concurrent first gets share one instance.
         */
        private val service by lazy { ServiceHolder() }
        val instance = Supplier { service }
    }
}
