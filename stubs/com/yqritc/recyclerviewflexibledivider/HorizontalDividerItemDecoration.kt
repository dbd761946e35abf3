/*
 * Stand-in for com.yqritc:recyclerview-flexibledivider (not served): HorizontalDividerItemDecoration,
 * a gap of `size` px in `color` below every item of a vertical list; only the builder calls used.
 */
package com.yqritc.recyclerviewflexibledivider

import android.content.Context
import android.graphics.Rect
import android.view.View

class HorizontalDividerItemDecoration private constructor(size: Int, color: Int) : FlexibleDividerItemDecoration(size, color) {
    override fun gap(child: View?) =
        if (child == null) Rect(0, 0, 0, size) else Rect(child.left, child.bottom, child.right, child.bottom + size)

    class Builder(context: Context) : FlexibleDividerItemDecoration.Builder<HorizontalDividerItemDecoration>(context, ::HorizontalDividerItemDecoration)
}
