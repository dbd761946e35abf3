/*
 * Offsets grid cells to leave gaps and paints only the gaps between rows.
 */
package com.welveno.tools.view

import android.graphics.Canvas
import android.graphics.Paint
import android.graphics.Rect
import android.view.View
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.RecyclerView

/** Gaps painted in [color] in a grid: [horizontalSpace] px between columns, [verticalSpace] px between rows. */
class GridDividerItemDecoration(private val horizontalSpace: Int, private val verticalSpace: Int, color: Int) :
    RecyclerView.ItemDecoration() {
    private val paint = Paint().apply { this.color = color }

    /**
     * Any other layout counts as one column, so only row gaps remain.
     */
    private fun spanCount(parent: RecyclerView) = (parent.layoutManager as? GridLayoutManager)?.spanCount ?: 1

    override fun getItemOffsets(outRect: Rect, view: View, parent: RecyclerView, state: RecyclerView.State) {
        val spanCount = spanCount(parent)
        val position = parent.getChildAdapterPosition(view)
        val column = position % spanCount
        // The offsets are split so the cells on either side of a gap add up to horizontalSpace.
        // With 3 columns and 30 px, left/right are 0/20, 10/10 and 20/0.
        outRect.left = column * horizontalSpace / spanCount
        outRect.right = horizontalSpace - (column + 1) * horizontalSpace / spanCount
        // Positions below spanCount form the first row and get no top gap; this assumes every item
        // spans one column.
        outRect.top = if (position >= spanCount) verticalSpace else 0
    }

    override fun onDraw(c: Canvas, parent: RecyclerView, state: RecyclerView.State) {
        for (i in 0 until parent.childCount) {
            val child = parent.getChildAt(i)
            // First-row cells have no gap above them. Every other cell fills the verticalSpace
            // strip just above its top.
            if (parent.getChildAdapterPosition(child) < spanCount(parent)) continue
            c.drawRect(child.left.toFloat(), (child.top - verticalSpace).toFloat(), child.right.toFloat(), child.top.toFloat(), paint)
        }
    }
}
