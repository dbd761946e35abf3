package com.welveno.wallpaper.ui.main

import android.os.Bundle
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.Fragment
import androidx.viewpager2.adapter.FragmentStateAdapter
import com.google.android.material.tabs.TabLayoutMediator
import com.gyf.immersionbar.ImmersionBar
import com.welveno.ad.SQAdManager
import com.welveno.base.base.BaseActivity
import com.welveno.base.base.BaseViewModel
import com.welveno.sign_utils.R
import com.welveno.wallpaper.databinding.ActivityMainBinding
import com.welveno.wallpaper.dialog.fragment.WallpaperFragment
import com.welveno.wallpaper.event.DesktopClassEvent
import com.welveno.wallpaper.ui.fragment.MainAdFragment
import com.welveno.wallpaper.ui.fragment.MainFragment
import com.welveno.wallpaper.ui.fragment.spiritfragment.SpiritClassifyFragment
import com.welveno.wallpaper.ui.fragment.spiritfragment.SpiritMainFragment
import com.welveno.wallpaper.ui.fragment.spiritfragment.SpiritRankFragment
import org.greenrobot.eventbus.Subscribe
import unnamed.TaskChainManager
import com.welveno.wallpaper.ui.fragment.UserFragment

/**
 * The launcher screen: the app's main pages over a ViewPager2, switched by the bottom bar.
 */
class MainActivity : BaseActivity<BaseViewModel<*>, ActivityMainBinding>() {

    /** Bottom-bar title and page of each main page, in bar order. */
    private val pages: List<Pair<String, () -> Fragment>> = listOf(
        "首页" to { MainFragment.newInstance(1) },
        "热门" to { MainAdFragment() },
        "精选" to { SpiritMainFragment() },
        "排行" to { SpiritRankFragment() },
        "分类" to { SpiritClassifyFragment() },
        "壁纸" to { WallpaperFragment.newInstance(2) },
        "我的" to { UserFragment() },
    )

    override fun getLayoutId(): Int = R.layout.activity_main

    override fun initData(savedInstanceState: Bundle?) {
        // Swiping is off, so pages change only through the bottom bar or onDesktopClass.
        mDataBinding.viewPager.isUserInputEnabled = false
        // The limit covers every page, so pages stay alive once built and keep their state across
        // switches. ViewPager2 rejects limits below 1, so an empty list still passes 1.
        mDataBinding.viewPager.offscreenPageLimit = pages.size.coerceAtLeast(1)
        mDataBinding.viewPager.adapter = object : FragmentStateAdapter(this) {
            override fun getItemCount(): Int = pages.size
            // Each call builds a fresh fragment. FragmentStateAdapter restores saved ones itself.
            override fun createFragment(position: Int): Fragment = pages[position].second()
        }
        // No auto-refresh, since the pages never change, and no smooth scroll, so a tap jumps
        // straight to its page.
        TabLayoutMediator(mDataBinding.tabLayout, mDataBinding.viewPager, false, false) { tab, position ->
            tab.text = pages[position].first
        }.attach()
        TaskChainManager.getInstance().start(this)
    }

    override fun initDataObserver() {}

    /** Back from the background: the hot-launch splash fills the screen until it ends. */
    override fun onResume() {
        super.onResume()
        // Only a return from the background shows this splash. A cold start gets
        // PowerSplashActivity's splash instead.
        if (!SQAdManager.isFromBack()) return
        val container = findViewById<ViewGroup>(R.id.splash_container)
        // Emptying the container when the splash ends uncovers the page beneath.
        startHotLaunchSplash(container) { container.removeAllViews() }
    }

    /** Lays a page's title bar out below the status bar; [name] tags the page that asks. */
    fun setupTitleBar(titleBar: View, name: String) {
        ImmersionBar.with(this).titleBar(titleBar).addTag(name).init()
    }

    override fun regEvent() = true

    /** The home's hot-recommend shortcut: shows bottom-bar page [DesktopClassEvent.type]. */
    @Subscribe
    fun onDesktopClass(event: DesktopClassEvent) {
        // The event's type is an index into pages, in bar order.
        mDataBinding.viewPager.currentItem = event.type
    }
}
