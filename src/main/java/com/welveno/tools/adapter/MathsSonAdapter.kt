/*
 * Puts one formula string into each cell of the nested grid, which MathsAdapter fills with setList
 * for every formula group.
 */
package com.welveno.tools.adapter

import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.welveno.tools.R

class MathsSonAdapter : BaseQuickAdapter<String, BaseViewHolder>(R.layout.item_maths_son) {

    override fun convert(holder: BaseViewHolder, item: String) {
        holder.setText(R.id.must_hide_formula_tv, item)
    }
}
