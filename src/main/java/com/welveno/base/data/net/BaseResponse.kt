package com.welveno.base.data.net

/** The wallpaper API's answer envelope; code "200" means success. */
class BaseResponse<out T>(val code: String, val msg: String, val data: T)
