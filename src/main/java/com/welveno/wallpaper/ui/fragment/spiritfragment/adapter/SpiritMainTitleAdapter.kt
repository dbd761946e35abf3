/*
 * Shows each title tab as text plus an indicator view, highlighted when its layout position equals
 * selectedPosition. Changing selectedPosition redraws nothing by itself, so the caller must
 * refresh the rows afterwards.
 */
package com.welveno.wallpaper.ui.fragment.spiritfragment.adapter

import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseDataBindingHolder
import com.welveno.ad.rewardvideo.toColor
import com.welveno.wallpaper.databinding.ItemSpiritMainTitleBinding
import com.zzxx.wallpaperelf.R
import unnamed.hide
import unnamed.show

class SpiritMainTitleAdapter :
    BaseQuickAdapter<SpiritMainTitleBean, BaseDataBindingHolder<ItemSpiritMainTitleBinding>>(R.layout.item_spirit_main_title) {
    /**
     * Zero-based index of the highlighted tab; it starts on the first row, and a value outside the
     * list leaves every row unhighlighted.
     */
    var selectedPosition = 0
    override fun convert(holder: BaseDataBindingHolder<ItemSpiritMainTitleBinding>, item: SpiritMainTitleBean) {
        holder.dataBinding?.apply {
            titleView.text = item.title
            // The match uses layoutPosition, so the highlight follows row placement rather than
            // item identity.
            if (selectedPosition == holder.layoutPosition) {
                titleView.setTextColor( "#333333".toColor())
                viewSpiritMain.show()
            }else{
                titleView.setTextColor( "#999999".toColor())
                viewSpiritMain.hide()
            }
        }
    }
}
