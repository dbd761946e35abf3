package com.welveno.tools.view

/** The refreshable list, the wallpaper pages' one. */
typealias MySmartRecyclerView = com.welveno.wallpaper.view.weight.MySmartRecyclerView
