package com.welveno.tools.wallpaper

/** Answer of ApiWallpaperService.getVideoList; its fields come with the page that reads it. */
class VideoBean
