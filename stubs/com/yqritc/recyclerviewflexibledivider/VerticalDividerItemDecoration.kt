/*
 * Stand-in for com.yqritc:recyclerview-flexibledivider (not served): VerticalDividerItemDecoration,
 * a gap of `size` px in `color` after every item of a horizontal list; only the builder calls used.
 */
package com.yqritc.recyclerviewflexibledivider

import android.content.Context
import android.graphics.Rect
import android.view.View

class VerticalDividerItemDecoration private constructor(size: Int, color: Int) : FlexibleDividerItemDecoration(size, color) {
    override fun gap(child: View?) =
        if (child == null) Rect(0, 0, size, 0) else Rect(child.right, child.top, child.right + size, child.bottom)

    class Builder(context: Context) : FlexibleDividerItemDecoration.Builder<VerticalDividerItemDecoration>(context, ::VerticalDividerItemDecoration)
}
