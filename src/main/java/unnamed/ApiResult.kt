package unnamed

import android.util.Log
import com.welveno.base.data.net.BaseResponse

/** An answer of the wallpaper API whose code is not "200". */
class ApiException(val code: String, message: String) : Exception(message)

/**
 * Runs one API call: an answer with code "200" gives a success holding its data; another code
 * gives a failure holding an [ApiException], and a thrown error a failure holding that error.
 */
suspend fun <T> safeCall(call: suspend () -> BaseResponse<T>): Result<T> =
    runCatching { call() }.mapCatching { if (it.code == "200") it.data else throw ApiException(it.code, it.msg) }

/**
 * Runs block only on success and returns result unchanged, so calls chain.
 */
fun <T> onSuccess(result: Result<T>, block: (T) -> Unit): Result<T> = result.onSuccess(block)

/** Logs the failure of [result], if it failed. */
fun reportError(result: Result<*>) {
    // A success logs nothing.
    result.exceptionOrNull()?.let { Log.e("Api", it.message, it) }
}

/** The API call helpers under the names the view models use. */
object RequestHelper {
    val api: WallpaperApi get() = ApiClient.getApiService()

    /**
     * Qualified, because a bare safeCall here would call this member and recurse forever.
     */
    suspend fun <T> safeCall(call: suspend () -> BaseResponse<T>): Result<T> = unnamed.safeCall(call)

    fun <T> onSuccess(result: Result<T>, block: (T) -> Unit): Result<T> = result.onSuccess(block)

    fun handleError(result: Result<*>) = reportError(result)
}
