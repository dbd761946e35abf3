package com.welveno.wallpaper.db

import com.welveno.base.data.bean.CollectGroupBean

/** A saved item: a wallpaper (type 1: video, cover in coverUrl) or a group (type 3). */
class BaseDbBean(
    var name: String? = null,
    var id: String = "",
    var picNum: Int = 0,
    var groupImage: Array<CollectGroupBean>? = null,
    var type: Int = 0,
    var coverUrl: String? = null,
    var url: String? = null,
)
