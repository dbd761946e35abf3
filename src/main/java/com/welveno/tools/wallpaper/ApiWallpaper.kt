package com.welveno.tools.wallpaper

import com.welveno.tools.net.RetrofitFactory

/** The wallpaper API of the tools pages, on the wallpaper API's host; shared by every caller. */
@get:JvmName("apiWallpaper")
val apiWallpaper: ApiWallpaperService by lazy {
    // Built once on first use; every caller shares this service and its client.
    RetrofitFactory.getInstance().create("https://wallpaper-api.example/", ApiWallpaperService::class.java)
}

fun getApiWallpaper(): ApiWallpaperService = apiWallpaper
