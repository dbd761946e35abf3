/*
 * Renders scanned network devices: icon, IP and device type on every row, and the name either
 * joined with its tip or split from it, depending on the style passed at construction. In the
 * obstacle-removal style a non-empty tip shows the tip view and colors the type text with
 * mColorMyself; an empty tip hides it and uses mColorOther.
 */
package com.welveno.tools.adapter

import android.widget.ImageView
import android.widget.TextView
import androidx.annotation.LayoutRes
import androidx.core.view.isGone
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.welveno.ad.rewardvideo.toColor
import com.welveno.tools.R
import com.welveno.tools.model.ScanningInternetModel

class ScanningInternetAdapter(
    data: MutableList<ScanningInternetModel>,
    @LayoutRes layoutResId: Int = R.layout.item_scanning_internet,
    private var mCurStyleType: Int = TYPE_STYLE_NORMAL,
    private var mColorMyself: Int = "#365EEC".toColor(),
    private var mColorOther: Int = "#36383E".toColor(),
) : BaseQuickAdapter<ScanningInternetModel, BaseViewHolder>(layoutResId, data = data) {

    /**
     * Values for mCurStyleType; any other value leaves the name and tip views unset.
     */
    companion object {
        const val TYPE_STYLE_NORMAL = 0
        const val TYPE_STYLE_REMOVE_OBSTACLES = 1
    }

    override fun convert(holder: BaseViewHolder, item: ScanningInternetModel) {
        // Every view is looked up as nullable, so a layout may lack some of them and those steps
        // are skipped.
        val mustIconIv = holder.getViewOrNull<ImageView>(R.id.must_icon_iv)
        val mustNameTv = holder.getViewOrNull<TextView>(R.id.must_name_tv)
        val mustNameTipTv = holder.getViewOrNull<TextView>(R.id.must_name_tip_tv)
        val mustIpTv = holder.getViewOrNull<TextView>(R.id.must_ip_tv)
        val mustTypeTv = holder.getViewOrNull<TextView>(R.id.must_type_tv)
        mustIconIv?.setImageResource(item.icon)
        mustIpTv?.text = item.ip
        mustTypeTv?.text = item.devicesType
        when (mCurStyleType) {
            TYPE_STYLE_NORMAL -> {
                // The name and tip are joined into one label: name "Phone" with tip "(me)" gives
                // "Phone(me)"; the tip view and type color stay as the layout sets them.
                mustNameTv?.text = "${item.name}${item.tip}"
            }
            TYPE_STYLE_REMOVE_OBSTACLES -> {
                mustNameTv?.text = item.name
                mustNameTipTv?.text = item.tip
                // Both branches set visibility and color, since a recycled row still carries the
                // last item's state.
                if (item.tip.isNotEmpty()) {
                    mustNameTipTv?.isGone = false
                    mustTypeTv?.setTextColor(mColorMyself)
                } else {
                    mustNameTipTv?.isGone = true
                    mustTypeTv?.setTextColor(mColorOther)
                }
            }
        }
    }

}
