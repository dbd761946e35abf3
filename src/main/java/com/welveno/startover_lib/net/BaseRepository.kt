package com.welveno.startover_lib.net

/** A repository of the red-packet API: its service and the call that turns an answer into a Result. */
interface BaseRepository {
    /**
     * Runs the call through the request extension, which gives back the Result.
     */
    suspend fun <T> request(block: suspend () -> BaseResponse<T>): Result<T> = block.request()

    fun getApiService(): ApiService = apiService
}
