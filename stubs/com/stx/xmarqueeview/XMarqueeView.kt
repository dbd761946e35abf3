/*
 * Stand-in for XMarqueeView (com.stx.xmarqueeview, not served): a ViewFlipper that shows its
 * adapter's items one after another.
 */
package com.stx.xmarqueeview

import android.content.Context
import android.util.AttributeSet
import android.view.View
import android.widget.ViewFlipper

class XMarqueeView(context: Context, attrs: AttributeSet?) : ViewFlipper(context, attrs) {
    fun setAdapter(adapter: XMarqueeViewAdapter<*>) {
        removeAllViews()
        for (i in 0 until adapter.getItemCount()) {
            val view = adapter.onCreateView(this)
            adapter.onBindView(view, view, i)
            addView(view)
        }
        if (childCount > 1) startFlipping()
    }
}

abstract class XMarqueeViewAdapter<T>(protected val mDatas: List<T>) {
    abstract fun onCreateView(parent: XMarqueeView): View

    abstract fun onBindView(parent: View, view: View, position: Int)

    fun getItemCount() = mDatas.size
}
