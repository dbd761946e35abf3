/*
 * Shows a ViewPager's page titles as a vertical list of text tabs in a scroll view. The tabs are
 * rebuilt when the adapter's data changes and recoloured when the page changes. setupWithViewPager
 * needs the pager to have its adapter already, since only that adapter is observed.
 */
package com.welveno.tools.verticaltablayout

import android.content.Context
import android.database.DataSetObserver
import android.util.AttributeSet
import android.view.Gravity
import android.widget.LinearLayout
import android.widget.ScrollView
import android.widget.TextView
import androidx.viewpager.widget.ViewPager

/** A column of tabs, one per page of a ViewPager (its page titles); a tap turns to that page. */
class VerticalTabLayout(context: Context, attrs: AttributeSet?) : ScrollView(context, attrs) {
    private val tabs = LinearLayout(context).apply { orientation = LinearLayout.VERTICAL }
    private var pager: ViewPager? = null

    init {
        addView(tabs)
    }

    fun setupWithViewPager(viewPager: ViewPager) {
        pager = viewPager
        viewPager.adapter?.registerDataSetObserver(object : DataSetObserver() {
            override fun onChanged() = populate()
        })
        viewPager.addOnPageChangeListener(object : ViewPager.SimpleOnPageChangeListener() {
            override fun onPageSelected(position: Int) = select(position)
        })
        populate()
    }

    private fun populate() {
        // Clearing first keeps the number of tabs equal to adapter.count after every rebuild.
        tabs.removeAllViews()
        val adapter = pager?.adapter ?: return
        for (i in 0 until adapter.count) {
            tabs.addView(TextView(context).apply {
                text = adapter.getPageTitle(i)
                gravity = Gravity.CENTER
                setPadding(24, 36, 24, 36)
                // A tap only sets the pager's page; the page listener then calls select.
                setOnClickListener { pager?.currentItem = i }
            })
        }
        // A rebuild fires no page change, so the current page is highlighted here.
        select(pager?.currentItem ?: 0)
    }

    private fun select(position: Int) {
        for (i in 0 until tabs.childCount) {
            (tabs.getChildAt(i) as TextView).setTextColor(if (i == position) 0xFF428E1E.toInt() else 0xFF333333.toInt())
        }
    }
}
