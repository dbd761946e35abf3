/*
 * Fills each row of item_found_user_sp from a FoundUserSpModel, putting rank, speed, city and
 * carrier into must_tv1 to must_tv4 unchanged; the list is supplied after construction.
 */
package com.welveno.tools.adapter

import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.welveno.tools.R

class FoundUserSpAdapter : BaseQuickAdapter<FoundUserSpModel, BaseViewHolder>(R.layout.item_found_user_sp) {
    override fun convert(holder: BaseViewHolder, item: FoundUserSpModel) {
        holder.setText(R.id.must_tv1, item.rank)
        holder.setText(R.id.must_tv2, item.speed)
        holder.setText(R.id.must_tv3, item.city)
        holder.setText(R.id.must_tv4, item.carrier)
    }
}
