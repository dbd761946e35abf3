/*
 * Lists Records by name as a row of tabs with one selected entry. The selected row gets dark text
 * and a visible indicator, and every other row gets grey text and a hidden indicator. The owner
 * moves the selection with setSelectedPosition and must then have the rows rebound.
 */
package com.welveno.wallpaper.ui.adapter

import android.view.View
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseDataBindingHolder
import com.welveno.wallpaper.databinding.ItemLiveWallpaperTypeLayoutBinding
import com.welveno.wallpaper.model.Records
import com.zzxx.wallpaperelf.R
import com.welveno.ad.rewardvideo.toColor

class LiveWallpaperAdapter :
    BaseQuickAdapter<Records, BaseDataBindingHolder<ItemLiveWallpaperTypeLayoutBinding>>(R.layout.item_live_wallpaper_type_layout) {

    /**
     * Starts at 0, so the first row is highlighted before anything is chosen.
     */
    private var selectedPosition: Int = 0

    override fun convert(
        holder: BaseDataBindingHolder<ItemLiveWallpaperTypeLayoutBinding>,
        item: Records
    ) {
        holder.dataBinding?.apply {
            tvName.text = item.name
            // This is compared with the layout position, so any header rows count toward the
            // index.
            if (selectedPosition ==holder.layoutPosition){
                tvName.setTextColor("#333333".toColor())
                viewIndicator.visibility=View.VISIBLE
            }else{
                tvName.setTextColor("#999999".toColor())
                viewIndicator.visibility=View.GONE
            }
        }
    }




    /**
     * This only stores the value, and rows change colour only when they are next bound.
     */
    fun setSelectedPosition(position: Int) {
        this.selectedPosition = position
    }
}
