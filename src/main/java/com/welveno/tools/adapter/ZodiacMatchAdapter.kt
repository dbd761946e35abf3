/*
 * Shows a row of strings with a single highlighted choice, drawn with male or female artwork
 * chosen once by isFemale. setSelectPosition records the choice and redraws all rows.
 * getSelectString reads the chosen string back from the adapter's data.
 */
package com.welveno.tools.adapter

import android.widget.ImageView
import android.widget.TextView
import com.allen.library.shape.ShapeFrameLayout
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.welveno.tools.R

class ZodiacMatchAdapter(
    data: ArrayList<String>,
    private var isFemale: Boolean = false
) : BaseQuickAdapter<String, BaseViewHolder>(R.layout.item_zodiac_match,data) {


    /**
     * Starts at 0, so the first item appears selected before any call. The value is never
     * range-checked, and getSelectString throws on an index outside data, including 0 when data is
     * empty.
     */
    private var selectPosition: Int = 0

    fun setSelectPosition(selectPosition: Int) {
        this.selectPosition = selectPosition
        notifyDataSetChanged()
    }

    fun getSelectString(): String {
        return data[selectPosition]
    }


    override fun convert(holder: BaseViewHolder, item: String) {
        val mFlItemZodiacMatch = holder.getView<ShapeFrameLayout>(R.id.flItemZodiacMatch)
        val mIvItemZodiacMatch = holder.getView<ImageView>(R.id.ivItemZodiacMatch)

        holder.getView<TextView>(R.id.tvItemZodiacMatch).text = item


        if (isFemale) {
            // The selected row gets the active image for its gender and item_zodiac_active_bg, and
            // the other rows get the default pair.
            if (selectPosition == holder.layoutPosition) {
                //选中
                mIvItemZodiacMatch.setImageResource(R.mipmap.bg_female_active)
                mFlItemZodiacMatch.setBackgroundResource(R.drawable.item_zodiac_active_bg)
            } else {
                mIvItemZodiacMatch.setImageResource(R.mipmap.bg_female_default)
                mFlItemZodiacMatch.setBackgroundResource(R.drawable.item_zodiac_default_bg)
            }
        } else {
            if (selectPosition == holder.layoutPosition) {
                //选中
                mIvItemZodiacMatch.setImageResource(R.mipmap.bg_male_active)
                mFlItemZodiacMatch.setBackgroundResource(R.drawable.item_zodiac_active_bg)
            } else {
                mIvItemZodiacMatch.setImageResource(R.mipmap.bg_male_default)
                mFlItemZodiacMatch.setBackgroundResource(R.drawable.item_zodiac_default_bg)
            }
        }
    }


}
