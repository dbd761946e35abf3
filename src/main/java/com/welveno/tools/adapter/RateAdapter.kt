/*
 * Binds each RateModel to a row by copying str1, str2 and str3 into three text views in that
 * order; the list is passed in at construction.
 */
package com.welveno.tools.adapter

import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.welveno.tools.R
import com.welveno.tools.model.RateModel

class RateAdapter(data: MutableList<RateModel>) :
    BaseQuickAdapter<RateModel, BaseViewHolder>(R.layout.item_rate, data) {
    override fun convert(holder: BaseViewHolder, item: RateModel) {
        holder.setText(R.id.must_str1_tv, item.str1)
        holder.setText(R.id.must_str2_tv, item.str2)
        holder.setText(R.id.must_str3_tv, item.str3)
    }
}
