/*
 * Shows each solar term with its date on a shaped background whose solid color marks whether the
 * item is selected.
 */
package com.welveno.tools.adapter

import android.widget.TextView
import androidx.core.content.ContextCompat
import com.allen.library.shape.ShapeLinearLayout
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.welveno.tools.R
import com.welveno.tools.model.SolarTermModel

class SolarTermAdapter :
    BaseQuickAdapter<SolarTermModel, BaseViewHolder>(R.layout.item_solar_term) {

    /**
     * Both colors are read from the adapter's context on first use and then kept for all rows.
     */
    private val selectbg by lazy {
        ContextCompat.getColor(context, R.color.color_solar_term_select_bg)
    }
    private val normalbg by lazy {
        ContextCompat.getColor(context, R.color.color_solar_term_normal_bg)
    }

    override fun convert(holder: BaseViewHolder, item: SolarTermModel) {
        val mustSolarTermTv = holder.getView<TextView>(R.id.must_solar_term_tv)
        val mustDateTv = holder.getView<TextView>(R.id.must_date_tv)
        val contentLl = holder.getView<ShapeLinearLayout>(R.id.must_content_ll)
        mustSolarTermTv.text = item.solarTerm
        mustDateTv.text = item.date
        // The color is applied on every bind for both states, so a recycled row drops an old
        // highlight; with no shapeBuilder nothing is changed.
        contentLl.shapeBuilder?.setShapeSolidColor(if (item.isSelect) selectbg else normalbg)?.into(contentLl)

    }

}
