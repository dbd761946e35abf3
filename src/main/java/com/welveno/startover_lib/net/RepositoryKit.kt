/*
 * Turns a suspending call that returns BaseResponse into a Result that is Success, Failure or
 * Error, running the call on the IO dispatcher. The request extension sorts thrown exceptions into
 * Error and returned responses into Success or Failure by their code and data. The other
 * extensions each check which Result variant they hold, run a side effect such as logging or a
 * caller's block, and return the same Result, so they can be chained in any order after request.
 * The file also holds shared Retrofit services for two hosts.
 */
package com.welveno.startover_lib.net

import com.welveno.startover_lib.repository.api.ReportApi
import kotlinx.coroutines.CancellationException
import kotlinx.coroutines.withContext
import retrofit2.HttpException
import unnamed.CoroutineDispatchers
import unnamed.Logger
import java.net.ConnectException
import java.net.SocketTimeoutException
import java.net.UnknownHostException
import javax.net.ssl.SSLHandshakeException

private const val API_HOST = "https://api.startover.example"
private const val REPORT_API = "https://stats.startover.example"

const val SUCCESS_CODE = 200
const val DATA_NULL_CODE = -10001


/**
 * 执行请求，处理返回值
 *
 * @receiver suspend () -> BaseResponse<T>
 * @return Result<T>
 */
suspend fun <T> (suspend () -> BaseResponse<T>).request(): Result<T> {
    // Any exception thrown by the call, including HTTP and parse errors, becomes Result.Error, but a
    // cancellation goes on to the caller; only a returned BaseResponse reaches the code check.
    val response = try {
        withContext(CoroutineDispatchers.io()) {
            invoke()
        }
    } catch (e: CancellationException) {
        throw e
    } catch (e: Throwable) {
        val errorMessage = e.localizedMessage ?: ""
        Logger.d("网络流程出现问题 : $errorMessage")
        return Result.Error(e)
    }
    // Here, code 200 with data gives Success(data); code 200 with null data gives Failure(-10001,
    // "返回数据错误"); any other code, such as 500, gives Failure(500, msg).
    return with(response) {
        if (code == SUCCESS_CODE) {

            if (data == null) {
                // This return leaves request itself, because with is inline, so Success is never
                // built for null data.
                return Result.Failure(DATA_NULL_CODE, "返回数据错误")
            }

            Result.Success(data)
        } else {
            Result.Failure(code, msg)
        }
    }
}

/**
 * Both services are created when this file's top-level properties are initialized, so
 * RetrofitFactory must be ready by then.
 */
val apiService: ApiService = RetrofitFactory.instance.create(API_HOST, ApiService::class.java)

//数据打点供应商
val reportApi: ReportApi = RetrofitFactory.instance.create(REPORT_API, ReportApi::class.java)

/**
 * 默认打印错误日志
 *
 * @receiver Result<T>
 * @return Result<T>
 */
@Suppress("UNCHECKED_CAST")
fun <T> Result<T>.defaultError(): Result<T> {
    if (this is Result.Error) {
        // Branch order matters: Retrofit's HttpException is a RuntimeException, so it must be
        // tested before the RuntimeException branch to log its HTTP status code.
        when (val e = throwable) {
            is HttpException -> {
                Logger.e("startover_http", "${e.code()}")
            }
            is RuntimeException -> {
                Logger.e("startover_http", "运行异常,$e")
            }
            is ConnectException -> {
                Logger.e("startover_http", "服务器请求超时")
            }
            is SocketTimeoutException -> {
                Logger.e("startover_http", "服务器响应超时")
            }
            is SSLHandshakeException -> {
                Logger.e("startover_http", "安全证书异常")
            }
            is UnknownHostException -> {
                Logger.e("startover_http", "未知的主机或服务器")
            }
            else -> {
                Logger.e("startover_http", "网络出现点问题")
            }
        }
    }
    return this
}

@Suppress("UNCHECKED_CAST")
fun <T> Result<T>.defaultFailed(): Result<T> {
    if (this is Result.Failure) {
        Logger.d("startover_http ： $errorMsg")
    }
    return this
}

@Suppress("UNCHECKED_CAST")
fun <T> Result<T>.defaultFailedAndError() = this.defaultFailed().defaultError()

suspend inline fun <T> Result<T>.error(function: suspend (e: Throwable) -> Unit): Result<T> {
    if (this is Result.Error) {
        function(throwable)
    }
    return this
}


suspend inline fun <T> Result<T>.failed(function: suspend (code: Int, errorMsg: String) -> Unit): Result<T> {
    if (this is Result.Failure) {
        function(code, errorMsg)
    }
    return this
}

// 错误或失败
suspend inline fun <T> Result<T>.failedAndError(block: suspend () -> Unit): Result<T> {
    // Success is the only variant that skips the block.
    if (this is Result.Failure || this is Result.Error) {
        block()
    }
    return this
}

/**
 * Unlike the other handlers this one is not inline, so the lambda is passed as an object.
 */
suspend fun <T> Result<T>.success(function: suspend (data: T) -> Unit): Result<T> {
    if (this is Result.Success) {
        function(data)
    }
    return this
}
