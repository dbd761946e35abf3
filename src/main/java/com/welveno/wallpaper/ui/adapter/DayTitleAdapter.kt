/*
 * Uses the same selection scheme as the main title adapter, but for DayTitleBean items. One stored
 * index is compared to each holder's layout position. Instead of showing or hiding the image view,
 * it swaps its picture between a selected and an unselected background.
 */
package com.welveno.wallpaper.ui.adapter

import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseDataBindingHolder
import com.welveno.ad.rewardvideo.toColor
import com.welveno.wallpaper.databinding.ItemDayMainTitleBinding
import com.zzxx.wallpaperelf.R

class DayTitleAdapter :
    BaseQuickAdapter<DayTitleBean, BaseDataBindingHolder<ItemDayMainTitleBinding>>(R.layout.item_day_main_title) {

    /**
     * Index of the highlighted row; it is 0 by default, and a value outside the list leaves no row
     * highlighted because no layout position matches.
     */
    private var selectedPosition = 0

    override fun convert(
        holder: BaseDataBindingHolder<ItemDayMainTitleBinding>,
        item: DayTitleBean
    ) {
        val dataBinding = holder.dataBinding ?: return

        dataBinding.titleTv.text = item.title

        if (selectedPosition == holder.layoutPosition) {

            dataBinding.titleTv.setTextColor("#FFFFFF".toColor())

            dataBinding.titleImageIv.setImageResource(R.mipmap.bg_day_title_selected)
        } else {
            dataBinding.titleTv.setTextColor("#3D3D3D".toColor())

            dataBinding.titleImageIv.setImageResource(R.mipmap.bg_day_title)

        }
    }


    /**
     * 设置选中标题位置
     */
    fun setSelectedPosition(position: Int) {
        // Does not redraw anything; the new selection appears only once rows are bound again.
        this.selectedPosition = position
    }

}
