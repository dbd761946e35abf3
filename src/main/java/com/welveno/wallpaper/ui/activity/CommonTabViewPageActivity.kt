/*
 * Shows a title bar above a tab strip and a ViewPager2 of list fragments, with one page for each
 * category that CommonTabViewPageActivityViewModel delivers. initData reads the CommonTabVPEnum
 * extra and styles the status and title bars from DisplaySettings flags. It then builds the
 * adapter and the tab/page sync in initTabs, and only after that asks the view model for the tab
 * list. The list comes back through listLiveData in initDataObserver, which gives it to
 * ViewPager2Adapter and rebuilds the tabs from that same list, so tab i and page i name the same
 * model. classId and tabTitle live in the companion object, so every instance reads the same
 * values.
 */
package com.welveno.wallpaper.ui.activity

import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.os.Parcelable
import android.view.View
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView
import androidx.core.content.ContextCompat
import androidx.fragment.app.Fragment
import androidx.viewpager2.adapter.FragmentStateAdapter
import androidx.viewpager2.widget.ViewPager2
import com.welveno.base.base.BaseActivity
import com.welveno.wallpaper.databinding.ActivityCommonTabViewPageBinding
import com.welveno.wallpaper.model.BaseWallpaperListModel
import com.welveno.wallpaper.ui.fragment.CommonTabViewPageFragment
import com.welveno.wallpaper.ui.fragment.ThemeWallpaperFragment
import com.welveno.wallpaper.ui.viewmodel.CommonTabViewPageActivityViewModel
import com.google.android.material.tabs.TabLayout
import com.gyf.immersionbar.ImmersionBar
import com.zzxx.wallpaperelf.R
import unnamed.DimenUtils
import unnamed.DisplaySettings

class CommonTabViewPageActivity : BaseActivity<CommonTabViewPageActivityViewModel, ActivityCommonTabViewPageBinding>() {
    /**
     * Picks the title branch in initData and is passed to every page fragment. Other code can read
     * it, but only this class can set it.
     */
    var type = CommonTabVPEnum.BIAOQINGBAO
        private set
    /**
     * Created in initTabs. The observer reaches it only through a safe call.
     */
    var pagerAdapter: ViewPager2Adapter? = null
        private set
    /**
     * Guards onResume so that loadData runs on the first resume only. Nothing shown resets it.
     */
    private var dataRequested = false

    override fun initData(savedInstanceState: Bundle?) {
        // Each flag is checked on its own, so several can apply at once. The three dark-font calls
        // give the same result whichever of them is on.
        if (DisplaySettings.isTopImmersive()) {
            ImmersionBar.with(this).titleBar(com.welveno.ad.R.id.top).titleBarMarginTop(com.welveno.ad.R.id.top).init()
        }
        if (DisplaySettings.isDarkStatusBar()) {
            ImmersionBar.with(this).statusBarDarkFont(true).init()
        }
        if (DisplaySettings.isFunMode()) {
            ImmersionBar.with(this).statusBarDarkFont(true).init()
        }

        if (DisplaySettings.isEmojiSetMode()) {
            ImmersionBar.with(this).statusBarDarkFont(true).init()
        }
        // Reads the key that startActivity writes. A launch without it falls back to BIAOQINGBAO.
        type = intent.getParcelableExtra("CommonTabVPEnum") ?: CommonTabVPEnum.BIAOQINGBAO
        mDataBinding.titleBar.findViewById<ImageView>(R.id.iv_back).setOnClickListener { view: View? ->
            finish()
        }
        // These branches only choose the title text; any other type keeps the layout's title.
        // Example: TOUXIANG with neither avatar mode nor fun mode, wallpaper-title mode on and
        // tabTitle "X" shows "X". With tabTitle empty, it drops through to the dark-status-bar
        // check instead.
        when (type) {
            CommonTabVPEnum.BIAOQINGBAO -> {
                // In fun mode, setupTitleBar restyles the bar, and then the fixed text replaces
                // the tabTitle it wrote.
                if (DisplaySettings.isFunMode()) {
                    setupTitleBar()
                    mDataBinding.titleBar.findViewById<TextView>(com.welveno.ad.R.id.tv_title).text = "趣味表情"
                } else {
                    if (tabTitle.length > 0) {
                        mDataBinding.titleBar.findViewById<TextView>(com.welveno.ad.R.id.tv_title).text = tabTitle
                    } else {
                        if (DisplaySettings.isEmojiSetMode()) {
                            mDataBinding.titleBar.findViewById<TextView>(com.welveno.ad.R.id.tv_title).text = "表情合集"
                        } else {
                            mDataBinding.titleBar.findViewById<TextView>(com.welveno.ad.R.id.tv_title).text = "表情包"
                        }
                    }
                }
            }

            CommonTabVPEnum.TOUXIANG -> {
                if (DisplaySettings.isAvatarModeA() || DisplaySettings.isAvatarModeB()) {
                    mDataBinding.titleBar.findViewById<TextView>(com.welveno.ad.R.id.tv_title).text = "头像大全"
                } else {
                    if (DisplaySettings.isFunMode()) {
                        // setupTitleBar writes tabTitle into the title, so it runs before the
                        // title is set, as for BIAOQINGBAO.
                        setupTitleBar()
                        mDataBinding.titleBar.findViewById<TextView>(com.welveno.ad.R.id.tv_title).text = "头像大全"
                    } else if (DisplaySettings.isWallpaperTitleMode() && tabTitle.length > 0) {
                        mDataBinding.titleBar.findViewById<TextView>(com.welveno.ad.R.id.tv_title).text = tabTitle
                    } else {
                        if (DisplaySettings.isDarkStatusBar()) {
                            if (tabTitle.length > 0) {
                                mDataBinding.titleBar.findViewById<TextView>(com.welveno.ad.R.id.tv_title).text = tabTitle
                            } else {
                                mDataBinding.titleBar.findViewById<TextView>(com.welveno.ad.R.id.tv_title).text = "头像大全"
                            }
                        } else if (DisplaySettings.isEmojiSetMode()) {
                            mDataBinding.titleBar.findViewById<TextView>(com.welveno.ad.R.id.tv_title).text = "头像大全"
                        } else {
                            mDataBinding.titleBar.findViewById<TextView>(com.welveno.ad.R.id.tv_title).text = "趣味头像"
                        }
                    }
                }
            }

            else -> {}
        }
        // initTabs must run before loadTabList so that pagerAdapter is set when the list arrives.
        // Otherwise the safe call in the observer would skip setData.
        initTabs()
        mViewModel.loadTabList(type, classId)
    }

    override fun getLayoutId(): Int {
        return R.layout.activity_common_tab_view_page
    }

    override fun initDataObserver() {
        // list!! throws if the LiveData ever emits null.
        mViewModel.listLiveData.observe(this) { list: MutableList<BaseWallpaperListModel>? ->
            // 没有分类时补一个默认分类，保证至少有一页
            if (list!!.size == 0) {
                // The default entry uses classId as its id and an empty title, so createFragment
                // can still parse the id back to an Int.
                list.add(BaseWallpaperListModel(classId.toString(), ""))
            }
            pagerAdapter?.setData(list)
            // Each emission replaces the tabs.
            mDataBinding.tabLayout.removeAllTabs()
            // Adding the first tab to the emptied strip selects it, which moves the pager to page
            // 0 through the listener set in initTabs.
            list.forEachIndexed { index, model ->
                mDataBinding.tabLayout.addTab(mDataBinding.tabLayout.newTab().setText(model.title))
                if (DisplaySettings.isFunMode() && tabTitle == model.title) {
                    // The selection is posted so it runs after this loop and the adapter update
                    // have finished. Only a tab whose title equals tabTitle is picked, and if
                    // several match, the last posted one wins.
                    mDataBinding.tabLayout.post {
                        mDataBinding.tabLayout.getTabAt(index)?.select()
                    }
                }
            }
        }
    }

    override fun onResume() {
        super.onResume()
        // onResume fires on every return to the foreground, and the flag limits loadData to the
        // first one.
        if (dataRequested) {
            return
        }
        dataRequested = true
        loadData()
    }

    /**
     * Pages come from the list last given to setData, and a fragment is made per position when
     * ViewPager2 asks for it.
     */
    inner class ViewPager2Adapter : FragmentStateAdapter(this@CommonTabViewPageActivity) {
        private var data: MutableList<BaseWallpaperListModel> = ArrayList()
        override fun createFragment(position: Int): Fragment {
            // Every page uses the same fragment class, chosen by whether the shared tabTitle
            // contains "壁纸" rather than by the page's own model.
            if (tabTitle.contains("壁纸")) {
                // classId is a String here, and toInt throws NumberFormatException unless it holds
                // a whole number.
                return ThemeWallpaperFragment.newInstance(type, data[position].classId.toInt())
            }
            return CommonTabViewPageFragment.newInstance(type, data[position].classId.toInt())
        }

        override fun getItemCount(): Int {
            return data.size
        }

        fun setData(tabList: MutableList<BaseWallpaperListModel>) {
            data.clear()
            data = tabList
            // Tells ViewPager2 that the whole list changed, so the count and pages are read again
            // from the new list.
            notifyDataSetChanged()
        }
    }

    private fun initTabs() {
        pagerAdapter = ViewPager2Adapter()
        mDataBinding.viewPager.adapter = pagerAdapter
        // The two listeners feed each other: a swipe selects the tab, and a tap moves the pager.
        // The loop stops because selecting the current tab fires onTabReselected, and setting the
        // current item again changes nothing.
        mDataBinding.viewPager.registerOnPageChangeCallback(object : ViewPager2.OnPageChangeCallback() {
            override fun onPageSelected(position: Int) {
                super.onPageSelected(position)
                mDataBinding.tabLayout.selectTab(mDataBinding.tabLayout.getTabAt(position), true)
            }
        })
        mDataBinding.tabLayout.addOnTabSelectedListener(object : TabLayout.OnTabSelectedListener {
            override fun onTabSelected(tab: TabLayout.Tab) {
                mDataBinding.viewPager.currentItem = mDataBinding.tabLayout.selectedTabPosition
            }

            override fun onTabUnselected(tab: TabLayout.Tab) {}
            override fun onTabReselected(tab: TabLayout.Tab) {}
        })
        // Only the first matching mode applies. The cast assumes that TabLayout's first child is
        // the LinearLayout holding the tab views, so the dividers appear between tabs.
        if (DisplaySettings.isTabDividerMode()) {
            (mDataBinding.tabLayout.getChildAt(0) as LinearLayout).apply {
                showDividers = LinearLayout.SHOW_DIVIDER_MIDDLE
                dividerDrawable = ContextCompat.getDrawable(
                    this@CommonTabViewPageActivity,
                    R.drawable.divider_tab
                )
            }
        } else if (DisplaySettings.isSearchTabMode()) {
            (mDataBinding.tabLayout.getChildAt(0) as LinearLayout).apply {
                showDividers = LinearLayout.SHOW_DIVIDER_MIDDLE
                dividerDrawable = ContextCompat.getDrawable(
                    this@CommonTabViewPageActivity,
                    R.drawable.divider_search_tab
                )
                // Insets each divider by 15dp at both ends.
                dividerPadding = DimenUtils.dp2px(15f)
            }
        } else if (DisplaySettings.isSearchTabModeAlt()) {
            (mDataBinding.tabLayout.getChildAt(0) as LinearLayout).apply {
                showDividers = LinearLayout.SHOW_DIVIDER_MIDDLE
                dividerDrawable = ContextCompat.getDrawable(
                    this@CommonTabViewPageActivity,
                    R.drawable.divider_search_tab
                )
                dividerPadding = DimenUtils.dp2px(15f)
            }
        }
    }

    /**
     * Restyles the bar as dark text on white with a black back icon. It is called only in fun
     * mode.
     */
    private fun setupTitleBar() {
        mDataBinding.titleBar.run {
            findViewById<TextView>(com.welveno.ad.R.id.tv_title).setTextColor(resources.getColor(R.color.c333333))
            setBackgroundResource(com.welveno.ad.R.color.white)
            findViewById<ImageView>(R.id.iv_back).setImageResource(com.welveno.tools.R.mipmap.ic_back_black)

            // Example: tabTitle "情侣壁纸" hides the tab strip, while any other title, including an
            // empty one, leaves it visible.
            mDataBinding.tabLayout.visibility =
                if (tabTitle == "聊天壁纸" || tabTitle == "情侣壁纸") View.GONE else View.VISIBLE
            mDataBinding.titleBar.findViewById<TextView>(com.welveno.ad.R.id.tv_title).text = tabTitle ?: "壁纸"
        }
    }

    companion object {
        /**
         * Shared by all instances and read by initData, the observer and the adapter.
         * startActivity passes neither value, and code outside this class cannot assign them.
         */
        var classId: Int = 0
            private set
        var tabTitle: String = ""
            private set

        /**
         * Sends type under the key that initData reads back. The cast to Parcelable selects that
         * putExtra overload.
         */
        fun startActivity(context: Context, type: CommonTabVPEnum) {
            val intent = Intent(context, CommonTabViewPageActivity::class.java)
            intent.putExtra("CommonTabVPEnum", type as Parcelable)
            context.startActivity(intent)
        }
    }
}
