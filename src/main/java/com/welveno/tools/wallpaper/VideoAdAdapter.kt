package com.welveno.tools.wallpaper

import android.view.View
import com.welveno.tools.base.BaseFragment

interface OnItemClickListener {
    /**
     * position indexes VideoAdAdapter.data, which skips the ad slots, not the adapter's own
     * positions.
     */
    fun onItemClick(view: View, data: VideoItemBean, position: Int)
}

/** WallpaperVideoFragment's grid: WallpaperAdAdapter's cells and ad slots, where addData's isMore appends. */
class VideoAdAdapter(fragment: BaseFragment<*>) : WallpaperAdAdapter(fragment) {
    /** The cells without the ad slots: a click's position indexes this list. */
    val data: List<VideoItemBean> get() = List(itemCount) { getItemData(it) }.filterIsInstance<VideoItemBean>()

    /**
     * The base takes the opposite flag. isMore true passes false to append, and false passes true.
     */
    fun addData(list: List<VideoItemBean>, isMore: Boolean) = addData(ArrayList(list), !isMore)
}
