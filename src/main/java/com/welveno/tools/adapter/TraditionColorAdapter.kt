/*
 * Binds traditional color swatches. Each row parses the item's color string into the
 * ShapeTextView's solid color, reapplies the shape so the change shows, and prints the name and
 * the raw color string.
 */
package com.welveno.tools.adapter

import android.graphics.Color
import com.allen.library.shape.ShapeTextView
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.welveno.tools.R
import com.welveno.tools.model.TraditionColorBean

class TraditionColorAdapter(private val colorList: MutableList<TraditionColorBean>) :
    BaseQuickAdapter<TraditionColorBean, BaseViewHolder>(R.layout.item_tradition_color, colorList) {
    override fun convert(helper: BaseViewHolder, item: TraditionColorBean) {
        val colorView = helper.getView<ShapeTextView>(R.id.color_view)
        //设置颜色
        try {
            // Color.parseColor throws on a string it cannot read. The exception is dropped, so the
            // solid color already held stays and is reapplied below.
            colorView.attributeSetData.solidColor = Color.parseColor(item.color)
        } catch (e: Exception) {
        }
        //使图形生效
        colorView.shapeBuilder?.init(colorView, colorView.attributeSetData)
        //设置数据
        helper.setText(R.id.tv_name, item.name)
        helper.setText(R.id.tv_color, item.color)
    }
}
