package com.welveno.tools.view

import android.graphics.Rect
import android.view.View
import androidx.recyclerview.widget.RecyclerView

/** Even gaps in a grid of [spanCount] columns: [rowSpacing] px between rows, [colSpacing] px between columns. */
open class NewGridDividerItemDecoration(private val spanCount: Int, private val rowSpacing: Int, private val colSpacing: Int) :
    RecyclerView.ItemDecoration() {
    override fun getItemOffsets(outRect: Rect, view: View, parent: RecyclerView, state: RecyclerView.State) {
        // spanCount must match the layout manager's, since positions are split into columns by it.
        val position = parent.getChildAdapterPosition(view)
        val column = position % spanCount
        // Each column gives up about colSpacing*(spanCount-1)/spanCount in all, so columns stay
        // equal.
        outRect.left = column * colSpacing / spanCount
        outRect.right = colSpacing - (column + 1) * colSpacing / spanCount
        outRect.top = if (position >= spanCount) rowSpacing else 0
    }
}
