/*
 * Sends the tourist registration call through the shared request helper and returns its Result.
 */
package com.welveno.startover_lib.net

import java.util.HashMap

open class NetRepository:BaseRepository {
    suspend fun registerTourist(params:HashMap<String,Any>):Result<String>{
        return request {
            getApiService().loginRegisterTourist(params)
        }
    }
}
