package com.welveno.android.extrainfo

import kotlinx.coroutines.CancellationException
import retrofit2.HttpException

/** A request's outcome: its data, or the error's code (HTTP status, -1 without one) and message. */
sealed class RequestResult<out T> {
    data class Success<out T>(val data: T) : RequestResult<T>()
    data class Error(val error: RequestError) : RequestResult<Nothing>()
}

data class RequestError(val code: Int, val msg: String)

object RequestHelper {
    suspend fun <T> safeRequest(block: suspend () -> T): RequestResult<T> = try {
        RequestResult.Success(block())
    } catch (e: CancellationException) {
        throw e
    } catch (e: Exception) {
        // Failures without an HTTP status, such as an IOException, get code -1.
        RequestResult.Error(RequestError((e as? HttpException)?.code() ?: -1, e.toString()))
    }
}
