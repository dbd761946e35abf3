/*
 * Shows each Long as its decimal text; the adapter starts with an empty list, and another layout
 * can be passed to the constructor.
 */
package com.welveno.tools.adapter

import android.widget.TextView
import androidx.annotation.LayoutRes
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.welveno.tools.R

class RandomNumberAdapter(@LayoutRes layoutResId: Int = R.layout.item_random_number) :
    BaseQuickAdapter<Long, BaseViewHolder>(layoutResId, data = ArrayList()) {

    override fun convert(holder: BaseViewHolder, item: Long) {
        // getViewOrNull lets a custom layout leave out this text view; the row then stays blank
        // and nothing throws.
        val mustRandomNumberTv = holder.getViewOrNull<TextView>(R.id.must_random_number_tv)
        mustRandomNumberTv?.text = "$item"
    }
}
