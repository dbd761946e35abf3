/*
 * Stand-in for com.yqritc:recyclerview-flexibledivider (not served): the base of its dividers, a gap
 * of `size` px painted in `color` beside every item; only the builder calls used.
 */
package com.yqritc.recyclerviewflexibledivider

import android.content.Context
import android.graphics.Canvas
import android.graphics.Paint
import android.graphics.Rect
import android.view.View
import androidx.recyclerview.widget.RecyclerView

abstract class FlexibleDividerItemDecoration(protected val size: Int, color: Int) : RecyclerView.ItemDecoration() {
    private val paint = Paint().apply { this.color = color }

    /** The gap [size] px wide beside [child], relative to the child when [child] is null. */
    protected abstract fun gap(child: View?): Rect

    override fun getItemOffsets(outRect: Rect, view: View, parent: RecyclerView, state: RecyclerView.State) {
        outRect.set(gap(null))
    }

    override fun onDraw(c: Canvas, parent: RecyclerView, state: RecyclerView.State) {
        for (i in 0 until parent.childCount) c.drawRect(gap(parent.getChildAt(i)), paint)
    }

    open class Builder<T>(@Suppress("UNUSED_PARAMETER") context: Context, private val create: (Int, Int) -> T) {
        private var color = 0
        private var size = 0

        fun color(color: Int) = apply { this.color = color }

        fun size(size: Int) = apply { this.size = size }

        fun build() = create(size, color)
    }
}
