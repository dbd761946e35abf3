package com.welveno.wallpaper.model

/** A wallpaper, or a category card with a bundled image. */
class BaseWallpaperModel(
    val url: String = "",
    val picNum: String? = null,
    val name: String? = null,
    val title: String? = null,
    val type: String? = null,
    val resId: Int = 0,
    val isvr: Boolean = false,
    val isLoadVip: Boolean = false,
    val groupId: String? = null,
    val id: String = "",
    val imageResId: Int = 0,
    val mIsDynamic: Boolean = false,
    val collectNum: Int = 0,
) {
    /**
     * resId wins when it is nonzero, otherwise imageResId is used. When both are 0 the result is
     * 0.
     */
    val classifyImage: Int get() = if (resId != 0) resId else imageResId
}

class BannerModel(val imageUrl: String, val linkUrl: String, val description: String, val drawableResId: Int = 0)

/** A tab: its class id and title. */
class BaseWallpaperListModel(val classId: String, val title: String)

class NewestVideoModel(val cover: String)
