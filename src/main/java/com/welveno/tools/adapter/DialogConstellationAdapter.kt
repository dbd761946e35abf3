/*
 * Lists StarInfo rows for single choice: binding sets each row's date and icon, a click marks that
 * row and redraws all rows, and getCheckItem returns the marked row.
 */
package com.welveno.tools.adapter

import android.annotation.SuppressLint
import android.view.View
import android.widget.ImageView
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.welveno.tools.R
import com.welveno.tools.constants.Constants
import com.welveno.tools.model.StarInfo
import com.welveno.tools.util.clickDelay

class DialogConstellationAdapter(val  list:ArrayList<StarInfo>) : BaseQuickAdapter<StarInfo, BaseViewHolder>(R.layout.item_dialog_constellation) {
    /**
     * Index of the marked row in data, or -1 for none.
     */
    private var checkPosition = -1
    override fun convert(holder: BaseViewHolder, item: StarInfo) {

    }
    /**
     * Returns null when nothing is checked.
     */
    fun getCheckItem():StarInfo?{
            return if (checkPosition ==-1){
                null
            }else{
                data[checkPosition]
            }
    }
    fun isEmpty(): Boolean {
        return data.isEmpty()
    }



    /**
     * Replaces the rows in place and redraws all of them; the new rows start unchecked.
     */
    fun updateData(list: ArrayList<StarInfo>) {
        // Reset first so an index from the old list is never read against the new one.
        checkPosition = -1
        data.clear()
        data.addAll(list)
        notifyDataSetChanged()
    }

    override fun onBindViewHolder(holder: BaseViewHolder, @SuppressLint("RecyclerView") position: Int) {
        super.onBindViewHolder(holder, position)
        val item = data[position]
        holder.setText(R.id.must_date_tv,item.date)
        val iconIV = holder.getView<ImageView>(R.id.must_constellation_icon_iv)
        // With no icon for this name in the map, the image is left as it was.
        val iconId = Constants.dialogConstellationIcon[item.name]
        if (iconId != null) {
            iconIV.setImageResource(iconId)
        }
        // Only the marked row shows as selected; a click redraws every row so the old mark clears.
        holder.getView<View>(R.id.must_stroke_any).isSelected = position==checkPosition
        holder.itemView.clickDelay(){
            checkPosition = position
            notifyDataSetChanged()
        }
    }


}
