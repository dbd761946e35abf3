package com.welveno.ad.net

/** The ad API's answer envelope. */
class BaseResponse<T>(val code: Int, val msg: String?, val data: T)
