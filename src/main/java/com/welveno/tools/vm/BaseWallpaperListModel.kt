package com.welveno.tools.vm

/** A tab of the tab pages: its class id and title, as the app's pages have it. */
typealias BaseWallpaperListModel = com.welveno.wallpaper.model.BaseWallpaperListModel
