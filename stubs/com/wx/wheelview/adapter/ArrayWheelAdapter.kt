/*
 * Stand-in for WheelView's ArrayWheelAdapter (com.wx.wheelview, not served): one text row per
 * item of the data, styled by the wheel's style; looping repeats the rows.
 */
package com.wx.wheelview.adapter

import android.content.Context
import android.util.TypedValue
import android.view.Gravity
import android.view.View
import android.view.ViewGroup
import android.widget.BaseAdapter
import android.widget.TextView
import com.wx.wheelview.widget.WheelView

class ArrayWheelAdapter<T>(private val context: Context) : BaseAdapter() {
    internal var data: List<T> = emptyList()
        set(value) {
            field = value
            notifyDataSetChanged()
        }
    internal var style = WheelView.WheelViewStyle()
    internal var loop = false
    internal var selected = 0

    /** The row that shows [position], in the middle of the repeated rows when looping. */
    internal fun rowOf(position: Int) = if (loop) data.size * (LOOPS / 2) + position else position

    override fun getCount() = if (loop) data.size * LOOPS else data.size

    override fun getItem(position: Int): T = data[position % data.size]

    override fun getItemId(position: Int) = position.toLong()

    override fun getView(position: Int, convertView: View?, parent: ViewGroup?): View {
        val view = convertView as? TextView ?: TextView(context).apply {
            gravity = Gravity.CENTER
            minHeight = (40 * context.resources.displayMetrics.density).toInt()
        }
        val chosen = position % data.size == selected
        view.text = getItem(position).toString()
        view.setTextSize(TypedValue.COMPLEX_UNIT_SP, (if (chosen) style.selectedTextSize else style.textSize).toFloat())
        view.setTextColor(if (chosen) style.selectedTextColor else style.textColor)
        return view
    }

    private companion object {
        const val LOOPS = 100
    }
}
