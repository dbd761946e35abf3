package com.welveno.tools.adapter

import android.graphics.Color
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.welveno.tools.R

class FoundCitySpAdapter : BaseQuickAdapter<FoundCitySpModel, BaseViewHolder>(R.layout.item_found_city_sp) {
    override fun convert(holder: BaseViewHolder, item: FoundCitySpModel) {
        holder.setText(R.id.must_tv1, item.str1)
        holder.setText(R.id.must_tv2, item.str2)
        holder.setText(R.id.must_tv3, item.str3)
        // For ranks "1" to "3" the number text is made fully transparent and a rank image is drawn
        // behind it instead; other ranks get the layout's text colour and no image back.
        when (item.str1) {
            "1" -> {
                holder.setTextColor(R.id.must_tv1, Color.parseColor("#00000000"))
                holder.setBackgroundResource(R.id.must_tv1, R.drawable.ic_found_1th)
            }
            "2" -> {
                holder.setTextColor(R.id.must_tv1, Color.parseColor("#00000000"))
                holder.setBackgroundResource(R.id.must_tv1, R.drawable.ic_found_2th)
            }
            "3" -> {
                holder.setTextColor(R.id.must_tv1, Color.parseColor("#00000000"))
                holder.setBackgroundResource(R.id.must_tv1, R.drawable.ic_found_3th)
            }
            else -> {
                holder.setTextColor(R.id.must_tv1, Color.parseColor("#333333"))
                holder.setBackgroundResource(R.id.must_tv1, 0)
            }
        }
    }
}
