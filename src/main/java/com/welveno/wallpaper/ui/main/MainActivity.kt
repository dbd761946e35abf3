package com.welveno.wallpaper.ui.main

import android.os.Bundle
import android.view.View
import androidx.fragment.app.Fragment
import androidx.viewpager2.adapter.FragmentStateAdapter
import com.google.android.material.tabs.TabLayoutMediator
import com.gyf.immersionbar.ImmersionBar
import com.welveno.base.base.BaseActivity
import com.welveno.base.base.BaseViewModel
import com.welveno.sign_utils.R
import com.welveno.wallpaper.databinding.ActivityMainBinding
import com.welveno.wallpaper.ui.fragment.UserFragment

/**
 * The launcher screen: the app's main pages over a ViewPager2, switched by the bottom bar.
 */
class MainActivity : BaseActivity<BaseViewModel<*>, ActivityMainBinding>() {

    /** Bottom-bar title and page of each main page, in bar order. */
    private val pages: List<Pair<String, () -> Fragment>> = listOf(
        "我的" to { UserFragment() },
    )

    override fun getLayoutId(): Int = R.layout.activity_main

    override fun initData(savedInstanceState: Bundle?) {
        mDataBinding.viewPager.isUserInputEnabled = false
        mDataBinding.viewPager.offscreenPageLimit = pages.size.coerceAtLeast(1)
        mDataBinding.viewPager.adapter = object : FragmentStateAdapter(this) {
            override fun getItemCount(): Int = pages.size
            override fun createFragment(position: Int): Fragment = pages[position].second()
        }
        TabLayoutMediator(mDataBinding.tabLayout, mDataBinding.viewPager, false, false) { tab, position ->
            tab.text = pages[position].first
        }.attach()
    }

    override fun initDataObserver() {}

    /** Lays a page's title bar out below the status bar; [name] tags the page that asks. */
    fun setupTitleBar(titleBar: View, name: String) {
        ImmersionBar.with(this).titleBar(titleBar).addTag(name).init()
    }
}
