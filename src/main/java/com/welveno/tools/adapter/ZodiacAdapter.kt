/*
 * Shows a grid of zodiac items in one of two layouts, chosen at construction by mSelectorFlag, and
 * tracks one selected position set through setChoose. In selector mode, the selected item gets the
 * select background and its imgResId, while the others get the unselected background and
 * imgSelectResId. Otherwise every item shows imgResId, and only the opacity marks the selection.
 */
package com.welveno.tools.adapter

import android.view.View
import android.widget.ImageView
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.welveno.tools.R
import com.welveno.tools.activity.ZodiacQueryActivity

/**
 * 星座
 *
 */
class ZodiacAdapter(
    private val mSelectorFlag: Boolean,
    data: ArrayList<ZodiacQueryActivity.ZodiacItem>
) : BaseQuickAdapter<ZodiacQueryActivity.ZodiacItem, BaseViewHolder>(
    if (mSelectorFlag)
        (R.layout.item_zodiac_select)
    else
        (R.layout.item_zodiac),
    data
) {
    /**
     * -1 means nothing is selected. getChoose returns null for it and for any index at or past the
     * data's end, such as 12 with 12 items.
     */
    private var curPosition = -1//代表position

    fun getChoose(): String? {
        val list = this.data
        val size = list.size
        return if (curPosition < 0 || curPosition >= size) {
            null
        } else list[curPosition].name
    }

    fun setChoose(curPosition: Int) {
        this.curPosition = curPosition
        // Rebinds every row so that both the old and the new selection redraw.
        notifyDataSetChanged()
    }

    override fun convert(holder: BaseViewHolder, item: ZodiacQueryActivity.ZodiacItem) {
        val layout = holder.getView<View>(R.id.must_layout_zodiac_any)
        val imgView = holder.getView<ImageView>(R.id.must_zodiac_iv)

        if (mSelectorFlag) {
            if (curPosition == holder.layoutPosition) {
                // 选中的 Item
                layout.setBackgroundResource(R.mipmap.ic_zodiac_select)
                imgView.setImageResource(item.imgResId)
            } else {
                // 未选中的 Item
                layout.setBackgroundResource(R.mipmap.ic_zodiac_no_select)
                // A null imgSelectResId becomes 0, which leaves the ImageView with no image.
                imgView.setImageResource(item.imgSelectResId?:0)
            }
        } else {
            imgView.setImageResource(item.imgResId)
            if (curPosition == holder.layoutPosition) {
                // 选中的 Item
                layout.alpha = 1F
            } else {
                // 未选中的 Item
                layout.alpha = 0.7F
            }
        }

    }


}
