/*
 * Lists public holidays by year: each row shows the year text and a vertical nested list of that
 * year's holidays, bound through a PublicVacationChildAdapter.
 */
package com.welveno.tools.adapter

import android.widget.TextView
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.welveno.tools.R
import com.welveno.tools.model.PublicVacationModel

class PublicVacationAdapter :
    BaseQuickAdapter<PublicVacationModel, BaseViewHolder>(R.layout.item_public_vacation) {

    /**
     * A new one for each nested list: a layout manager can be attached to one RecyclerView only.
     */
    private val manager: LinearLayoutManager get() = LinearLayoutManager(context)
    override fun convert(holder: BaseViewHolder, item: PublicVacationModel) {
        val yearTv = holder.getView<TextView>(R.id.must_year_tv)
        val recycleView = holder.getView<RecyclerView>(R.id.must_recycle_view)
        yearTv.text = item.year
        // Only a newly created row has no layout manager, so each view gets its own fresh manager
        // from the getter and one child adapter once; recycled rows keep both.
        if (recycleView.layoutManager == null) {
            recycleView.isNestedScrollingEnabled = false
            recycleView.layoutManager = manager
            recycleView.adapter = PublicVacationChildAdapter()
        }
        val adapter = recycleView.adapter
        if (adapter is PublicVacationChildAdapter) {
            // setList replaces the child data on every bind, so a recycled row never keeps the
            // holidays of the year it showed before.
            adapter.setList(item.list)
        }
    }
}
