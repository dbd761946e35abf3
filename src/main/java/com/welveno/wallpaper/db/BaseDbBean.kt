package com.welveno.wallpaper.db

import com.welveno.base.data.bean.CollectGroupBean

/** A collected, downloaded or viewed item of the user's lists: type 1 shows [coverUrl], type 3 the [groupImage]. */
open class BaseDbBean(
    open val url: String?,
    open val type: Int,
    val coverUrl: String? = null,
    val picNum: Int = 0,
    val groupImage: Array<CollectGroupBean>? = null,
)
