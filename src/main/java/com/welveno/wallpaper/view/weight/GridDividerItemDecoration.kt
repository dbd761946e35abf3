package com.welveno.wallpaper.view.weight

import com.welveno.tools.view.NewGridDividerItemDecoration

/** Gaps of [hSpace] px between the columns and [vSpace] px between the rows of a [spanCount] grid. */
class GridDividerItemDecoration(spanCount: Int, hSpace: Int, vSpace: Int) :
    NewGridDividerItemDecoration(spanCount, vSpace, hSpace)
