package com.welveno.tools.net

/** The tools API's answer envelope; code 200 is success. */
class BaseResponse<T>(val code: Int, val msg: String, val data: T)
