/*
 * Renders a row of tab titles from DayMainTitleBean items, highlighting one of them. The adapter
 * keeps a single selected index, and each bind compares it to the holder's layout position. The
 * matching row gets white text with the image shown; every other row gets dark grey text with the
 * image hidden.
 */
package com.welveno.wallpaper.ui.adapter

import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseDataBindingHolder
import com.welveno.ad.rewardvideo.toColor
import com.welveno.wallpaper.databinding.ItemDayMainTitleBinding
import com.zzxx.wallpaperelf.R
import unnamed.hide
import unnamed.show

class DayMainTitleAdapter :
    BaseQuickAdapter<DayMainTitleBean, BaseDataBindingHolder<ItemDayMainTitleBinding>>(R.layout.item_day_main_title) {

    /**
     * Index of the highlighted row; it starts at 0, so the first row is highlighted until
     * setSelectedPosition is called.
     */
    private var selectedPosition = 0

    override fun convert(
        holder: BaseDataBindingHolder<ItemDayMainTitleBinding>,
        item: DayMainTitleBean
    ) {
        // Without a binding there is nothing to draw, so the row is left as it is.
        val dataBinding = holder.dataBinding ?: return

        dataBinding.titleTv.text = item.title

        if (selectedPosition == holder.layoutPosition) {

            dataBinding.titleTv.setTextColor("#FFFFFF".toColor())

            dataBinding.titleImageIv.show()
        } else {
            dataBinding.titleTv.setTextColor("#3D3D3D".toColor())

            dataBinding.titleImageIv.hide()

        }
    }


    /**
     * 设置选中标题位置
     */
    fun setSelectedPosition(position: Int) {
        // Only stores the index; rows already on screen keep their old colours until they are
        // bound again, for example after the caller notifies the adapter.
        this.selectedPosition = position
    }

}
