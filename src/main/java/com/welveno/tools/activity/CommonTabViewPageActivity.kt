/*
 * Hosts a tabbed pager of CommonTabViewPageFragment pages in one of two layouts picked by the
 * launch intent: 1 uses a TabLayout over a ViewPager2, and 2 uses a VerticalTabLayout beside a
 * ViewPager. initView reads the extras, binds the views, asks the view model for data, and sets up
 * only the adapter for the chosen layout. The listLiveData observer then pushes each emitted list
 * into that adapter and adds one horizontal tab per entry. Every page gets its entry's classId
 * plus the shared spanCount and wxShare values.
 */
package com.welveno.tools.activity

import android.annotation.SuppressLint
import android.content.Context
import android.content.Intent
import android.graphics.Color
import android.view.View
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentManager
import androidx.fragment.app.FragmentStatePagerAdapter
import androidx.viewpager.widget.ViewPager
import androidx.viewpager2.adapter.FragmentStateAdapter
import androidx.viewpager2.widget.ViewPager2
import com.welveno.tools.R
import com.welveno.tools.base.BaseLibActivity
import com.welveno.tools.fragment.CommonTabViewPageFragment
import com.welveno.tools.verticaltablayout.VerticalTabLayout
import com.welveno.tools.verticaltablayout.adapter.SimpleTabAdapter
import com.welveno.tools.verticaltablayout.widget.ITabView
import com.welveno.tools.vm.BaseWallpaperListModel
import com.welveno.tools.vm.CommonTabViewPageActivityViewModel
import com.google.android.material.tabs.TabLayout

/**
 * 万能 TabViewPage， support {1:横向, 2:纵向}
 * 参数：orientationType = 1
 *       spanCount = 2
 *       wxShare = false
 */
class CommonTabViewPageActivity :
    BaseLibActivity<CommonTabViewPageActivityViewModel>() {

    companion object {
        private const val ORIENTATION_TYPE = "ORIENTATION_TYPE"                 //{1: 横向，2：纵向} default = 1
        private const val SPAN_COUNT = "spanCount"                              //列数
        private const val WX_SHARE = "wxShare"                                  //是否微信分享
        /**
         * Puts the three extras under the keys above, and initView reads them back with the same
         * defaults. An intent missing an extra therefore behaves like one built with the default
         * argument. An orientationType other than 1 or 2 leaves both containers as the layout
         * defines them and creates no adapter.
         */
        fun startActivity(context: Context, orientationType: Int = 1, spanCount: Int = 2,wxShare:Boolean = false) {
            context.startActivity(Intent(context,CommonTabViewPageActivity::class.java).apply {
                putExtra(ORIENTATION_TYPE, orientationType)
                putExtra(SPAN_COUNT, spanCount)
                putExtra(WX_SHARE, wxShare)
            })
        }
    }

    /**
     * Holds 0 until initView reads the intent. The observer branches on this value, so while it is
     * 0 neither adapter receives data.
     */
    private var orientationType = 0
    private var spanCount = 0
    private var vpHorizontalAdapter: VpHorizontalAdapter? = null
    private var vpVerticalAdapter: VpVerticalAdapter? = null
    private var wxShare = false
    /**
     * Starts empty and is handed to VpVerticalAdapter, which keeps it only until its first setData
     * replaces the reference.
     */
    private var mTitles = ArrayList<BaseWallpaperListModel>()

    private lateinit var tabHorizontal: TabLayout
    private lateinit var tabVertical: VerticalTabLayout

    private lateinit var vpHorizontal: ViewPager2
    private lateinit var vpVertical: ViewPager

    override fun initDataObserver() {
        (mViewModel.listLiveData).observe(this@CommonTabViewPageActivity) { list ->
            when (orientationType) {
                // These are safe calls, so a list emitted while the matching adapter is still null
                // is not stored by any adapter.
                1 -> vpHorizontalAdapter?.setData(list)
                2 -> vpVerticalAdapter?.setData(list)
            }
            // Tabs are appended to tabHorizontal on every emission, whatever the orientation, and
            // earlier tabs are not removed first. For a list of 3 titles, tab i matches page i
            // because both follow list order.
            for (model in list) {
                tabHorizontal.addTab(tabHorizontal.newTab().setText(model.title))
            }
        }
    }

    override fun getLayoutId(): Int = R.layout.activity_common_tab_view_page

    override fun getViewModel(): Class<CommonTabViewPageActivityViewModel> =
        CommonTabViewPageActivityViewModel::class.java

    override fun initView() {
        orientationType = intent.getIntExtra(ORIENTATION_TYPE, 1)
        spanCount = intent.getIntExtra(SPAN_COUNT, 2)
        wxShare = intent.getBooleanExtra(WX_SHARE, false)

        tabHorizontal = findViewById(R.id.must_horizontal_tab)
        vpHorizontal = findViewById(R.id.must_horizontal_vp2)
        tabVertical = findViewById(R.id.must_vertical_tab)
        vpVertical = findViewById(R.id.must_vertical_no_vp)

        // Requested before either adapter exists; the result arrives through listLiveData in
        // initDataObserver.
        mViewModel.getData()

        when (orientationType) {
            //横向
            1 -> {
                findViewById<View>(R.id.must_view_horizontal_any).visibility = View.VISIBLE
                findViewById<View>(R.id.must_view_vertical_any).visibility = View.GONE
                initHorizontalVp()
            }
            //纵向
            2 -> {
                findViewById<View>(R.id.must_view_horizontal_any).visibility = View.GONE
                findViewById<View>(R.id.must_view_vertical_any).visibility = View.VISIBLE
                initVerticalVp()
            }
        }
    }

    /**
     * 初始化横向viewPage
     */
    private fun initHorizontalVp() {
        vpHorizontalAdapter = VpHorizontalAdapter()
        vpHorizontal.adapter = vpHorizontalAdapter
        // A page swipe selects the tab at the same index. Together with the tab listener below,
        // this keeps tabs and pages at one index in both directions.
        vpHorizontal.registerOnPageChangeCallback(object : ViewPager2.OnPageChangeCallback() {
            override fun onPageSelected(position: Int) {
                super.onPageSelected(position)
                tabHorizontal.selectTab(tabHorizontal.getTabAt(position), true)
            }
        })

        tabHorizontal.addOnTabSelectedListener(object : TabLayout.OnTabSelectedListener {
            override fun onTabReselected(tab: TabLayout.Tab?) {

            }

            override fun onTabSelected(tab: TabLayout.Tab?) {
                // Takes the position from the TabLayout rather than from the tab argument.
                // Reselecting the current tab goes to onTabReselected, which does nothing.
                vpHorizontal.currentItem = tabHorizontal.selectedTabPosition
            }

            override fun onTabUnselected(tab: TabLayout.Tab?) {

            }
        })
    }

    inner class VpHorizontalAdapter : FragmentStateAdapter(this@CommonTabViewPageActivity) {
        private var tabList = listOf<BaseWallpaperListModel>()

        override fun createFragment(position: Int): Fragment {
            // Each fragment is built from the entry's classId converted with toInt, plus the
            // activity's spanCount and wxShare as they stand when the page is created.
            return CommonTabViewPageFragment.newInstance(tabList[position].classId.toInt(), spanCount, wxShare)
        }

        override fun getItemCount(): Int {
            return tabList.size
        }

        @SuppressLint("NotifyDataSetChanged")
        fun setData(tabList: List<BaseWallpaperListModel>) {
            // Replaces the whole list reference and redraws every page. No diff is computed, so
            // going from 4 to 5 entries rebinds all of them.
            this.tabList = tabList
            notifyDataSetChanged()
        }
    }

    /**
     * 初始化纵向viewPage
     */
    private fun initVerticalVp() {
        vpVerticalAdapter = VpVerticalAdapter(supportFragmentManager, mTitles)
        vpVertical.adapter = vpVerticalAdapter
        // Called after the adapter is assigned, so the vertical tabs are linked to a pager that
        // already has its adapter.
        tabVertical.setupWithViewPager(vpVertical)
    }

    inner class VpVerticalAdapter(fm: FragmentManager, titles: ArrayList<BaseWallpaperListModel>) :
        FragmentStatePagerAdapter(fm) {
        private var mTitles: List<BaseWallpaperListModel> = titles

        override fun getCount(): Int {
            return mTitles.size
        }

        /**
         * Builds page fragments the same way as VpHorizontalAdapter.createFragment, so both
         * layouts show the same content for one entry.
         */
        override fun getItem(position: Int): Fragment {
            return CommonTabViewPageFragment.newInstance(mTitles[position].classId.toInt(), spanCount, wxShare)
        }

        override fun getPageTitle(position: Int): CharSequence? {
            return mTitles[position].title
        }

        /**
         * Swaps in the new list, and notifyDataSetChanged then makes the pager re-read getCount,
         * getItem and getPageTitle.
         */
        fun setData(tabList: List<BaseWallpaperListModel>) {
            this.mTitles = tabList
            notifyDataSetChanged()
        }
    }

    /**
     * Tab adapter for a VerticalTabLayout that gives no icon, no badge and background 0, plus a
     * title built from each entry's title with two text colors. getCount follows the list passed
     * to the constructor, which is kept by reference.
     */
    inner class TabVerticalAdapter : SimpleTabAdapter {
        private var mTabTitles: List<BaseWallpaperListModel>

        constructor(titles: List<BaseWallpaperListModel>) : super() {
            mTabTitles = titles
        }

        override fun getIcon(position: Int): ITabView.TabIcon? {
            return null
        }

        override fun getBadge(position: Int): ITabView.TabBadge? {
            return null
        }

        override fun getBackground(position: Int): Int {
            return 0
        }

        /**
         * Throws IndexOutOfBoundsException when position is at or beyond the size of mTabTitles.
         */
        override fun getTitle(position: Int): ITabView.TabTitle {
            return ITabView.TabTitle.Builder()
                .setTextColor(Color.parseColor("#428E1E"), Color.parseColor("#333333"))
                .setContent(mTabTitles[position].title)
                .build()
        }

        override fun getCount(): Int {
            return mTabTitles.size
        }
    }
}
