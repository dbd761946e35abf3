package com.welveno.wallpaper.db

import com.welveno.base.data.bean.CollectGroupBean

/** A saved item of the user's lists: a wallpaper (type 1: video, cover in coverUrl) or a group (type 3). */
open class BaseDbBean(
    var name: String? = null,
    var id: String = "",
    var picNum: Int = 0,
    var groupImage: Array<CollectGroupBean>? = null,
    open val type: Int = 0,
    var coverUrl: String? = null,
    open val url: String? = null,
)
