/*
 * Shows each currency with its icon and a label of name then short name joined by one space, so
 * name X and sName Y read as X Y.
 */
package com.welveno.tools.adapter

import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.welveno.tools.R
import com.welveno.tools.model.MoneyModel

class CurrencyAdapter : BaseQuickAdapter<MoneyModel, BaseViewHolder> {
    constructor(data: MutableList<MoneyModel>) : super(R.layout.item_data_currency, data)

    override fun convert(holder: BaseViewHolder, item: MoneyModel) {
        holder.setImageResource(R.id.item_currency_iv, item.icon)
        val str = "${item.name} ${item.sName}"
        holder.setText(R.id.item_currency_tv, str)
    }
}
