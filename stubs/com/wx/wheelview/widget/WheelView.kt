/*
 * Stand-in for WheelView (com.wx.wheelview, not served): a ListView of the adapter's rows, the
 * selected row drawn with the style's selected size and colour; a tap selects a row. With
 * setLoop(true) the rows repeat, so scrolling past the last comes round to the first.
 */
package com.wx.wheelview.widget

import android.content.Context
import android.util.AttributeSet
import android.widget.ListView
import com.wx.wheelview.adapter.ArrayWheelAdapter

class WheelView<T>(context: Context, attrs: AttributeSet?) : ListView(context, attrs) {
    enum class Skin { Holo }

    class WheelViewStyle {
        var textSize = 16
        var selectedTextSize = 16
        var textColor = 0xFF999999.toInt()
        var selectedTextColor = 0xFF333333.toInt()
        var holoBorderColor = 0xFFF0F0F0.toInt()
    }

    fun interface OnWheelItemSelectedListener<T> {
        fun onItemSelected(position: Int, t: T)
    }

    private var wheelAdapter: ArrayWheelAdapter<T>? = null
    private var listener: OnWheelItemSelectedListener<T>? = null

    /** The index of the selected row in the data. */
    var currentPosition = 0
        private set

    init {
        setOnItemClickListener { _, _, position, _ -> select(position) }
    }

    fun setWheelAdapter(adapter: ArrayWheelAdapter<T>) {
        wheelAdapter = adapter
        this.adapter = adapter
    }

    fun setWheelData(data: List<T>) {
        wheelAdapter?.data = data
        select(0)
    }

    fun setStyle(style: WheelViewStyle) {
        wheelAdapter?.style = style
        wheelAdapter?.notifyDataSetChanged()
    }

    fun setSkin(skin: Skin) {
        divider = android.graphics.drawable.ColorDrawable(wheelAdapter?.style?.holoBorderColor ?: 0xFFF0F0F0.toInt())
        dividerHeight = if (skin == Skin.Holo) 1 else 0
    }

    fun setLoop(loop: Boolean) {
        wheelAdapter?.loop = loop
        wheelAdapter?.notifyDataSetChanged()
        setSelection(currentPosition)
    }

    override fun setSelection(position: Int) {
        val adapter = wheelAdapter
        if (adapter == null || adapter.data.isEmpty()) return super.setSelection(position)
        currentPosition = position
        adapter.selected = position
        adapter.notifyDataSetChanged()
        super.setSelection(adapter.rowOf(position))
    }

    fun setOnWheelItemSelectedListener(listener: OnWheelItemSelectedListener<T>) {
        this.listener = listener
    }

    private fun select(row: Int) {
        val adapter = wheelAdapter ?: return
        if (adapter.data.isEmpty()) return
        currentPosition = row % adapter.data.size
        adapter.selected = currentPosition
        adapter.notifyDataSetChanged()
        listener?.onItemSelected(currentPosition, adapter.data[currentPosition])
    }
}
