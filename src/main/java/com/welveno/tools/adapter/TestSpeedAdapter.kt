/*
 * Binds speed-test rows made of an icon, a name and a speed text. Because the layout can be
 * swapped through the constructor, each view is looked up with getViewOrNull and is filled only
 * when that layout contains it.
 */
package com.welveno.tools.adapter

import android.widget.ImageView
import android.widget.TextView
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.welveno.tools.R
import com.welveno.tools.model.TestSpeedModel

class TestSpeedAdapter(data: MutableList<TestSpeedModel>, layoutResId: Int = R.layout.item_test_speed) :
    BaseQuickAdapter<TestSpeedModel, BaseViewHolder>(layoutResId, data) {
    override fun convert(holder: BaseViewHolder, item: TestSpeedModel) {
        // If a layout lacks one of these ids, this returns null instead of throwing, and that
        // field is left unset.
        val tvName = holder.getViewOrNull<TextView>(R.id.must_name_tv)
        val tvSpeed = holder.getViewOrNull<TextView>(R.id.must_speed_tv)
        val imgIcon = holder.getViewOrNull<ImageView>(R.id.must_icon_iv)

        // 检查视图是否存在
        if (imgIcon != null) {
            imgIcon.setImageResource(item.icon)
        }

        if (tvName != null) {
            tvName.text = item.name
        }

        if (tvSpeed != null) {
            tvSpeed.text = item.speed
        }

    }

}
