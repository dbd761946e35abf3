package com.welveno.wallpaper.ui.activity

import android.graphics.Rect
import android.view.View
import androidx.recyclerview.widget.RecyclerView
import unnamed.DimenUtils

/** A 10dp gap after each item of a horizontal strip. */
class SpaceItemVideoDecoration : RecyclerView.ItemDecoration() {
    override fun getItemOffsets(outRect: Rect, view: View, parent: RecyclerView, state: RecyclerView.State) {
        // Only the right side is set, so the last item also gets the 10dp gap.
        outRect.right = DimenUtils.dp(10)
    }
}
