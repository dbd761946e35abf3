/*
 * Shows each formula entry as one row of three text fields holding its name, its formula and its
 * notes, taken from the adapter's data list.
 */
package com.welveno.tools.adapter

import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.welveno.tools.R
import com.welveno.tools.model.FormulaPhysicsBean

class ChemistryAdapter : BaseQuickAdapter<FormulaPhysicsBean, BaseViewHolder>(R.layout.item_chemistry_formula) {
    override fun convert(holder: BaseViewHolder, item: FormulaPhysicsBean) {
        holder.setText(R.id.tv_formula_name, item.name)
        holder.setText(R.id.tv_hide_formula, item.formula)
        holder.setText(R.id.tv_hide_notes, item.notes)
    }
}
