package com.welveno.tools.wallpaper

/** A cell of the wallpaper grids: class id, id, title, cover picture, video URL, likes; position among the cells. */
class VideoItemBean(
    val classId: String, val id: Int, val title: String, val coverUrl: String, val urls: String, val priseNum: String,
    var position: Int = 0
)

/** A page of v2/video/getList. */
class VideoBean(val records: List<VideoItemBean>)

/** A page of picture groups: each with its cover, picture count, name and id. */
class GroupListModel(val records: List<Group>) {
    /**
     * The group id is an Int here, while BaseWallpaperModel keeps group ids as strings.
     */
    class Group(val id: Int, val name: String, val url: String, val picNum: Int)
}
