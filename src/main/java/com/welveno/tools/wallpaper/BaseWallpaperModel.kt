package com.welveno.tools.wallpaper

/**
 * An item of the tools wallpaper grids: its picture, the picture count of a group (isGroup), name,
 * group id and id; resId, when set, is a local classify picture. Absent texts read as "".
 * Serializable, so a grid keeps its items in its arguments.
 */
@Suppress("UNUSED_PARAMETER")
class BaseWallpaperModel(
    val url: String = "",
    isGroup: String? = null,
    name: String? = null,
    title: String? = null,
    type: String? = null,
    private val resId: Int = 0,
    isvr: Boolean = false,
    isLoadVip: Boolean = false,
    groupId: String? = null,
    val id: String = "",
) : java.io.Serializable {
    /**
     * Always non-null, so readers compare against "" rather than null; the same holds for name and
     * groupId.
     */
    val isGroup = isGroup.orEmpty()
    val name = name.orEmpty()
    val groupId = groupId.orEmpty()
    var english = ""
    /**
     * isVideo and isResetSize are always false for these items.
     */
    val isVideo = false
    val isResetSize = false
    /**
     * A resId of 0 means unset. Callers then get -1 instead of 0, which keeps "no local picture"
     * distinct.
     */
    val classifyImage get() = if (resId != 0) resId else -1
}
