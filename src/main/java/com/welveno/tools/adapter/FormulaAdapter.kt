/*
 * Binds each FormulaPhysicsBean's name, formula and notes to the three text views of the physics
 * formula row layout.
 */
package com.welveno.tools.adapter

import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.welveno.tools.R
import com.welveno.tools.model.FormulaPhysicsBean

class FormulaAdapter : BaseQuickAdapter<FormulaPhysicsBean, BaseViewHolder>(R.layout.item_physics_formula) {
    override fun convert(holder: BaseViewHolder, item: FormulaPhysicsBean) {
        holder.setText(R.id.must_formula_name_tv,item.name)
        holder.setText(R.id.must_hide_formula_tv,item.formula)
        holder.setText(R.id.must_hide_notes_tv,item.notes)
    }
}
