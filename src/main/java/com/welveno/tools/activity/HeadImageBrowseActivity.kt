/*
 * Opens a full-screen pager over image URLs passed in the intent, starting at the tapped index.
 * Each page is a HeadBrowseFragment made from one URL, and a page-change callback keeps the
 * title's "n/total" counter in step with the pager.
 */
package com.welveno.tools.activity

import android.app.Activity
import android.content.Intent
import android.widget.TextView
import androidx.fragment.app.Fragment
import androidx.viewpager2.adapter.FragmentStateAdapter
import androidx.viewpager2.widget.ViewPager2
import com.welveno.tools.R
import com.welveno.tools.base.BaseLibActivity
import com.welveno.tools.base.BaseViewModel
import com.welveno.tools.fragment.HeadBrowseFragment
import com.welveno.tools.util.clickDelay

/** Pages through the images of a grid, one HeadBrowseFragment each, from the one tapped; shows "n/total". */
class HeadImageBrowseActivity : BaseLibActivity<BaseViewModel<*>>() {

    companion object {
        /**
         * Of these extras, initView reads urls and position; the rest travel with the intent.
         */
        fun gotoHeadBrowseActivity(activity: Activity, urls: Array<String>, ids: Array<String>, position: Int, darkId: Boolean, wxShare: Boolean) {
            activity.startActivity(Intent(activity, HeadImageBrowseActivity::class.java).apply {
                putExtra("urls", urls)
                putExtra("ids", ids)
                putExtra("position", position)
                putExtra("darkID", darkId)
                putExtra("wxShare", wxShare)
            })
        }
    }

    override fun getLayoutId(): Int = R.layout.activity_head_image_browse

    override fun getViewModel(): Class<BaseViewModel<*>> = BaseViewModel::class.java

    override fun initView() {
        // A missing extra becomes an empty array, giving a pager with no pages.
        val urls = intent.getStringArrayExtra("urls").orEmpty()
        val pager = findViewById<ViewPager2>(R.id.must_browse_vp2)
        val index = findViewById<TextView>(R.id.must_title_tv)
        pager.adapter = object : FragmentStateAdapter(this) {
            override fun getItemCount() = urls.size
            override fun createFragment(position: Int): Fragment = HeadBrowseFragment.newInstance(urls[position])
        }
        pager.registerOnPageChangeCallback(object : ViewPager2.OnPageChangeCallback() {
            override fun onPageSelected(position: Int) {
                // Pages count from 0, so the third of five images reads "3/5".
                index.text = "${position + 1}/${urls.size}"
            }
        })
        // Jumps straight to the tapped image without a scroll animation; the callback is
        // registered first so this jump updates the counter.
        pager.setCurrentItem(intent.getIntExtra("position", 0), false)
        findViewById<android.view.View>(R.id.must_title_back_any).clickDelay { finish() }
    }

    override fun initDataObserver() {}
}
