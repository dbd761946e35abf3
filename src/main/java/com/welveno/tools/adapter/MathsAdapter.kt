/*
 * Binds each formula group to a row: its name and notes go into text views, and its formula
 * strings fill a nested two-column grid run by a MathsSonAdapter.
 */
package com.welveno.tools.adapter

import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.welveno.tools.R
import com.welveno.tools.model.FormulaMathsBean

class MathsAdapter : BaseQuickAdapter<FormulaMathsBean, BaseViewHolder>(R.layout.item_maths_formula) {

    override fun convert(holder: BaseViewHolder, item: FormulaMathsBean) {
        holder.setText(R.id.must_formula_name_tv, item.name)
        holder.setText(R.id.must_hide_notes_tv, item.notes)
        val recycleView = holder.getView<RecyclerView>(R.id.must_maths_son_rv)
        // Only a newly created row has no layout manager, so the grid and child adapter are set up
        // once per view, and recycled rows reuse them.
        if (recycleView.layoutManager == null) {
            recycleView.isNestedScrollingEnabled = false
            recycleView.layoutManager = GridLayoutManager(recycleView.context, 2)
            recycleView.adapter = MathsSonAdapter()
        }
        val adapter = recycleView.adapter
        if (adapter is MathsSonAdapter) {
            // setList replaces the child data on every bind, so a recycled row never shows another
            // group's formulas.
            adapter.setList(item.formulaList)
        }
    }
}
