package unnamed

import androidx.core.util.Supplier
import com.google.gson.Gson
import com.tencent.mmkv.MMKV
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import java.util.UUID

/**
 * The account service started with the app. Login state (kept in MMKV): 0 none, 1 tourist, a
 * device registered through the wallpaper API; the user it returned is kept as JSON.
 */
class ServiceHolder private constructor() {
    private lateinit var api: WallpaperApi

    /** Prepares the API client the service calls. */
    fun start() {
        api = ApiClient.getApiService()
    }

    fun getLoginState(): Int = MMKV.defaultMMKV().decodeInt(KEY_LOGIN_STATE, 0)

    /** Registers this device as a tourist; [callback] learns on the main thread whether it worked. */
    fun login(callback: ((Boolean) -> Unit)?) {
        CoroutineScope(Dispatchers.IO).launch {
            val mmkv = MMKV.defaultMMKV()
            val deviceId = mmkv.decodeString(KEY_DEVICE_ID)
                ?: UUID.randomUUID().toString().also { mmkv.encode(KEY_DEVICE_ID, it) }
            val result = safeCall { api.doRegisterTourist(hashMapOf("deviceId" to deviceId, "appClient" to "100002")) }
            result.onSuccess {
                mmkv.encode(KEY_USER, Gson().toJson(it))
                mmkv.encode(KEY_LOGIN_STATE, 1)
            }
            reportError(result)
            callback?.let { withContext(Dispatchers.Main) { it(result.isSuccess) } }
        }
    }

    companion object {
        const val KEY_LOGIN_STATE = "login_state"
        const val KEY_USER = "user"
        private const val KEY_DEVICE_ID = "device_id"
        private val service by lazy { ServiceHolder() }
        val instance = Supplier { service }
    }
}
