/*
 * Binds each RemoveObstaclesBean to one row of a BaseQuickAdapter list. It puts the bean's icon
 * and title into the row and shows or hides a hot marker according to isHot.
 */
package com.welveno.tools.wifi.ui.adapter

import android.view.View
import android.widget.ImageView
import android.widget.TextView
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.welveno.tools.R
import com.welveno.tools.wifi.bean.RemoveObstaclesBean

class RemoveObstaclesAdapter(
    layout: Int,
    data: ArrayList<RemoveObstaclesBean>
) : BaseQuickAdapter<RemoveObstaclesBean, BaseViewHolder>(layout, data) {
    constructor(data: ArrayList<RemoveObstaclesBean>) : this(R.layout.item_remove_obstacles_main, data)

    override fun convert(holder: BaseViewHolder, item: RemoveObstaclesBean) {
        val iconIv = holder.getViewOrNull<ImageView>(R.id.must_icon_iv)
        val titleTv = holder.getViewOrNull<TextView>(R.id.must_title_tv)
        val hotAny = holder.getViewOrNull<View>(R.id.must_hot_any)
        iconIv?.setImageResource(item.iconResId)
        titleTv?.text = item.title
        // Both branches set visibility, so a recycled row that was hot before is hidden again, and
        // GONE also frees the marker's space. Views looked up with getViewOrNull are skipped when
        // the layout lacks them.
        if (item.isHot) {
            hotAny?.visibility = View.VISIBLE
        } else {
            hotAny?.visibility = View.GONE
        }
    }

}
