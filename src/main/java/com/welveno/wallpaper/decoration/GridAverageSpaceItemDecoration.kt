package com.welveno.wallpaper.decoration

import android.graphics.Rect
import android.view.View
import androidx.recyclerview.widget.RecyclerView

/** Spreads the items of a row of [spanCount] cells of width [itemWidth] px evenly over the list's width. */
class GridAverageSpaceItemDecoration(private val itemWidth: Int, private val spanCount: Int) : RecyclerView.ItemDecoration() {
    override fun getItemOffsets(outRect: Rect, view: View, parent: RecyclerView, state: RecyclerView.State) {
        // Free width is shared by spanCount + 1 gaps and clamped at 0 when the items overflow.
        // Example: 1080 wide with 3 items of 300 gives a gap of 45.
        val gap = ((parent.width - itemWidth * spanCount) / (spanCount + 1)).coerceAtLeast(0)
        // spanCount must be above zero.
        val column = parent.getChildAdapterPosition(view) % spanCount
        // With a gap of 45 over 3 columns, the left/right offsets are 45/15, 30/30 and 15/45. That
        // makes every edge and inner gap 45.
        outRect.left = gap - column * gap / spanCount
        outRect.right = (column + 1) * gap / spanCount
    }
}
