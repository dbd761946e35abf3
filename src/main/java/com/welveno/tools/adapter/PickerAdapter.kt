/*
 * Labels picker rows by their position and not by item value: row n shows n+1, with a month or day
 * suffix chosen by isMonth.
 */
package com.welveno.tools.adapter

import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.welveno.tools.R

class PickerAdapter(val list: ArrayList<Int> = arrayListOf(), val isMonth: Boolean) :
    BaseQuickAdapter<Int, BaseViewHolder>(R.layout.picker_item, list) {
    override fun convert(holder: BaseViewHolder, item: Int) {
        // The item is ignored; position 0 gives "1月" when isMonth and "1日" otherwise.
        holder.setText(
            R.id.tv_picker_name,
            if (isMonth) "${holder.position + 1}月" else "${holder.position + 1}日"
        )
    }

}
