/*
 * Fills each row inflated from item_spirit_classify_type with one SpiritMainTitleBean, setting
 * only the row's tvTitle text from the item's title through the data-binding holder.
 */
package com.welveno.wallpaper.ui.fragment.spiritfragment.adapter

import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseDataBindingHolder
import com.welveno.wallpaper.databinding.ItemSpiritClassifyTypeBinding
import com.zzxx.wallpaperelf.R

class SpiritClassifyTypeAdapter :
    BaseQuickAdapter<SpiritMainTitleBean, BaseDataBindingHolder<ItemSpiritClassifyTypeBinding>>(
        R.layout.item_spirit_classify_type
    ) {


    override fun convert(
        holder: BaseDataBindingHolder<ItemSpiritClassifyTypeBinding>,
        item: SpiritMainTitleBean
    ) {
        val dataBinding = holder.dataBinding
        // If the holder has no binding attached, the row is left as it was.
        dataBinding?.let {
            it.tvTitle.text = item.title
        }
    }
}
