package com.welveno.wallpaper.util

import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView

/** Reports the visible adapter positions of [recyclerView] after each scroll or layout, and on [check]. */
class RecyclerViewVisibleDetector(private val recyclerView: RecyclerView, private val onRange: (Int, Int) -> Unit) {
    init {
        recyclerView.addOnScrollListener(object : RecyclerView.OnScrollListener() {
            // RecyclerView also calls onScrolled with 0, 0 after a layout changes the visible
            // range.
            override fun onScrolled(recyclerView: RecyclerView, dx: Int, dy: Int) = check()
        })
    }

    fun check() {
        // Managers that are not LinearLayoutManager report nothing; GridLayoutManager is one and
        // does report. An empty list reports -1, -1.
        val manager = recyclerView.layoutManager as? LinearLayoutManager ?: return
        onRange(manager.findFirstVisibleItemPosition(), manager.findLastVisibleItemPosition())
    }
}
