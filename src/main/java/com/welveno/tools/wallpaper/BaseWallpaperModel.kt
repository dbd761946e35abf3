package com.welveno.tools.wallpaper

/** The wallpaper pages' item, shared with the app's pages. */
typealias BaseWallpaperModel = com.welveno.wallpaper.model.BaseWallpaperModel
