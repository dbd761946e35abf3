package com.welveno.startover_lib.net

/** A request's outcome: the data, the server's failure code and message, or the exception thrown. */
sealed class Result<out T> {
    data class Success<out T>(val data: T) : Result<T>()
    /**
     * The server answered but reported a failure with this code.
     */
    data class Failure(val code: Int, val errorMsg: String) : Result<Nothing>()
    data class Error(val throwable: Throwable) : Result<Nothing>()
}
