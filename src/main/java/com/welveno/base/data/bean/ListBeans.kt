package com.welveno.base.data.bean

import android.view.View
import com.chad.library.adapter.base.entity.MultiItemEntity

/** One ad row: loading, its rendered view, and whether it has been shown. */
class AdBean {
    var isLoading = false
    /**
     * Stays null until a rendered view is set on it.
     */
    var adView: View? = null
    var isReward = false
}

/** A list row's item type. */
class MainMultiItemData(override val itemType: Int) : MultiItemEntity

/** One image of a group. */
class CollectGroupBean(val url: String)
