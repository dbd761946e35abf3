package com.welveno.tools.wallpaper

import android.graphics.Rect
import android.view.View
import androidx.recyclerview.widget.RecyclerView

/** Half of [spacePx] around each cell, so neighbouring cells are [spacePx] apart. */
class GridSpaceItemDecoration(private val spacePx: Int) : RecyclerView.ItemDecoration() {
    override fun getItemOffsets(outRect: Rect, view: View, parent: RecyclerView, state: RecyclerView.State) {
        // Each cell gets half on every side. Odd values lose a pixel: spacePx 9 gives 4 per side
        // and 8 between cells. Outer edges get only the half.
        outRect.set(spacePx / 2, spacePx / 2, spacePx / 2, spacePx / 2)
    }
}
