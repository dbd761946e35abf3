package com.welveno.tools.adapter

import android.graphics.Color
import android.widget.RatingBar
import com.allen.library.shape.ShapeTextView
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.welveno.tools.R

class FoundRouterAdapter : BaseQuickAdapter<FoundRouterSpModel, BaseViewHolder>(R.layout.item_found_router) {
    override fun convert(holder: BaseViewHolder, item: FoundRouterSpModel) {
        // The rank shown is the layout position plus one, so the first row shows 1.
        holder.setText(R.id.must_tv1, (holder.layoutPosition + 1).toString())
        holder.setImageResource(R.id.must_iv1, item.img)
        holder.setText(R.id.must_name_tv, item.name)
        holder.setText(R.id.must_point_tv, item.point)
        // The first three rows, positions 0 to 2, get a blue badge; later rows get the layout's
        // grey back, also when their holder showed a top-three row before.
        if (holder.layoutPosition <= 2) {
            val v = holder.itemView.findViewById<ShapeTextView>(R.id.must_tv1)
            v.shapeBuilder?.setShapeSolidColor(Color.parseColor("#1B74FF"))?.into(v)
        } else {
            val v = holder.itemView.findViewById<ShapeTextView>(R.id.must_tv1)
            v.shapeBuilder?.setShapeSolidColor(Color.parseColor("#9E9E9E"))?.into(v)
        }
        val rb = holder.itemView.findViewById<RatingBar>(R.id.must_rb)
        rb.rating = item.start
    }
}
