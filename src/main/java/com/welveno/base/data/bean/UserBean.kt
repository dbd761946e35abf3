package com.welveno.base.data.bean

/** The signed-in user as the wallpaper API returns it. */
class UserBean(val nickname: String, val headimgurl: String?, val descr: String?)
