/*
 * Generic envelope for API replies, holding a status code, a message, a time string and an
 * optional payload.
 */
package com.welveno.startover_lib.net

data class BaseResponse<out T>(
    val code: Int,
    var msg: String,
    val time: String,
    val data: T?
)
