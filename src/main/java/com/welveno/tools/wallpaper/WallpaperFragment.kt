/*
 * Shows wallpaper categories as tabs above a ViewPager2 and gives each category its own
 * WallpaperVideoFragment page. On every resume, loadTabText fetches the class list on the IO
 * dispatcher. Back on the main thread it copies each record into tabTitleItemList and adds one
 * TabLayout tab per record. Only after that does it attach the pager adapter and link tabs and
 * pages in both directions. tabTitleItemList is the shared state: the adapter's page count and
 * each page's id come from it, so it must be filled before initViewPager2AndTabLayout runs. A
 * failed request or a non-200 code shows an empty-state view whose image and text depend on
 * network connectivity.
 */
package com.welveno.tools.wallpaper

import android.os.Bundle
import android.text.TextUtils
import android.view.View
import android.widget.ImageView
import android.widget.TextView
import androidx.fragment.app.Fragment
import androidx.viewpager2.adapter.FragmentStateAdapter
import androidx.viewpager2.widget.ViewPager2
import com.welveno.tools.R
import com.welveno.tools.base.BaseViewModel
import com.didichuxing.doraemonkit.util.ToastUtils
import com.google.android.material.tabs.TabLayout
import com.gyf.immersionbar.ImmersionBar
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext

class WallpaperFragment : BaseLazyFragment<BaseViewModel<*>>() {
    /**
     * Filled from the TYPE_KEY argument in initView; stays -1 when the fragment has no arguments.
     */
    private var typeFragment = -1

    /**
     * Filled from the IS_BALCK argument in initView; stays 0 when the fragment has no arguments.
     */
    private var isBlack = 0

    var isBlac = 0

    override fun onResume() {
        super.onResume()
        loadTabText()
    }

    override fun getLayoutId() = R.layout.fragment_base_toolbar_view_pager

    override fun regEvent(): Boolean {
        return false
    }

    override fun appFromBackground() {
    }

    override fun initView() {
        // Uses the state_top view as the status-bar spacer and switches the status bar to dark
        // icons for a light background.
        ImmersionBar.with(this).statusBarDarkFont(true)
            .statusBarView(view?.findViewById<View?>(R.id.state_top)).init()
        arguments?.also {
            // The arguments?.also guard means requireArguments is called only when arguments
            // exist, so it cannot throw here.
            typeFragment = requireArguments().getInt(TYPE_KEY, -1)
            isBlack = requireArguments().getInt(IS_BALCK, 0)
        }
    }

    override fun initDataObserver() {
    }

    override fun lazyLoadData() {

    }

    override fun manualClick() {
    }

    /**
     * Position i in this list is both tab i and page i, so tabs and pages stay aligned by index.
     */
    private val tabTitleItemList = arrayListOf<Records>()
    /**
     * Keeps the fetch that is running so loadTabText can tell that a request is already in flight.
     */
    private var loadTabJob: Job? = null

    inner class ViewPager2Adapter :
        FragmentStateAdapter(this@WallpaperFragment) {
        override fun getItemCount(): Int {
            return tabTitleItemList.size
        }

        override fun createFragment(position: Int): Fragment {
            // Each page receives the id of the record at the same index; the other two arguments
            // are fixed for every page.
            return WallpaperVideoFragment.newInstance(tabTitleItemList[position].id, false, 2)
        }
    }


    private fun initViewPager2AndTabLayout(){
        // Runs only after the tabs were added, so the adapter is built over the full list.
        view?.findViewById<ViewPager2?>(R.id.vp2)?.adapter = ViewPager2Adapter()
        view?.findViewById<ViewPager2?>(R.id.vp2)?.registerOnPageChangeCallback(object : ViewPager2.OnPageChangeCallback() {
            override fun onPageSelected(position: Int) {
                super.onPageSelected(position)
                // When the user swipes to page 2, tab 2 is selected, and passing true also moves
                // the tab indicator.
                view?.findViewById<TabLayout?>(R.id.toolbar)?.selectTab(view?.findViewById<TabLayout?>(R.id.toolbar)?.getTabAt(position), true)
            }
        })
        view?.findViewById<TabLayout?>(R.id.toolbar)?.addOnTabSelectedListener(
            object : TabLayout.OnTabSelectedListener {
                override fun onTabSelected(tab: TabLayout.Tab?) {
                    // When the user taps a tab, the pager moves to that tab's index. If the
                    // selection came from onPageSelected, this sets the page the pager is already
                    // showing.
                    view?.findViewById<ViewPager2?>(R.id.vp2)?.currentItem = view?.findViewById<TabLayout?>(R.id.toolbar)?.selectedTabPosition!!
                }

                override fun onTabUnselected(tab: TabLayout.Tab?) {}
                override fun onTabReselected(tab: TabLayout.Tab?) {}
            }
        )
    }

    /**
     * Runs on every resume, but a non-empty tab list or a request still in flight short-circuits
     * it, so the class list is fetched once per fragment instance unless the first request added
     * nothing. A failed or empty result leaves the list empty and the next resume retries.
     */
    private fun loadTabText() {
        if (tabTitleItemList.size != 0 || loadTabJob?.isActive == true) {
            return
        } else {
            // The request runs on IO; all list and view changes are moved to Main with
            // withContext.
            loadTabJob = launch(Dispatchers.IO) {
                runCatching {
                    apiWallpaper.getWallpaperClassList(HashMap<String, String>())
                }.onSuccess {
                    withContext(Dispatchers.Main) {
                        // On code 200, each record is appended to the list and gets a tab titled
                        // with its name, in server order.
                        if (it.code == 200) {
                            it.data.records.forEach { records ->
                                this@WallpaperFragment.tabTitleItemList.add(
                                    Records(records.id, records.name, records.url, records.wallpaperClassId)
                                )
                                this@WallpaperFragment.view?.findViewById<TabLayout?>(R.id.toolbar)
                                    ?.newTab()?.setText(records.name)?.let { tab ->
                                        this@WallpaperFragment.view?.findViewById<TabLayout?>(
                                            R.id.toolbar
                                        )?.addTab(tab)
                                    }
                            }
                            // The adapter is attached here, after the loop, so its item count
                            // already includes every record.
                            initViewPager2AndTabLayout()
                            nullDataView(false)
                        } else {
                            // For any other code, the server's msg is shown if it is non-empty;
                            // otherwise a generic text with the code is shown. Both branches show
                            // the empty view.
                            if (!TextUtils.isEmpty(it.msg)) {
                                ToastUtils.showShort(it.msg)
                                nullDataView(true)
                            } else {
                                //数据为空 或者请求异常返回
                                ToastUtils.showShort("请求服务失败！${it.code}")
                                nullDataView(true)
                            }
                        }
                    }
                }.onFailure {
                    // Any exception from the call lands here, for example a network or parsing
                    // error. Only the empty view is shown; there is no toast.
                    withContext(Dispatchers.Main) {
                        //掉着显示空布局的方法
                        nullDataView(true)
                    }
                }
            }
        }
    }

    /**
     * Visibility is written only when it differs from the current value. When the view is shown,
     * NetworkUtils.isConnected picks the content: connected shows the no-data image and text,
     * disconnected shows the network-error image and text.
     */
    private fun nullDataView(show: Boolean) {
        if (show) {
            if (this@WallpaperFragment.view?.findViewById<View>(R.id.fragment_toolbar_null_data)?.visibility != View.VISIBLE) {
                this@WallpaperFragment.view?.findViewById<View>(R.id.fragment_toolbar_null_data)?.visibility =
                    View.VISIBLE
            }
            if (NetworkUtils.isConnected(requireContext())) {
                this@WallpaperFragment.view?.findViewById<View?>(R.id.fragment_toolbar_null_data)
                    ?.findViewById<ImageView?>(R.id.null_data_image)
                    ?.setImageResource(R.mipmap.ic_null_data)
                this@WallpaperFragment.view?.findViewById<View?>(R.id.fragment_toolbar_null_data)
                    ?.findViewById<TextView>(R.id.tv_null_data)
                    ?.text =
                    this@WallpaperFragment.view?.findViewById<View?>(R.id.fragment_toolbar_null_data)?.context?.getText(
                        R.string.null_data_txt
                    )
            } else {
                this@WallpaperFragment.view?.findViewById<View?>(R.id.fragment_toolbar_null_data)
                    ?.findViewById<TextView>(R.id.tv_null_data)
                    ?.text =
                    this@WallpaperFragment.view?.findViewById<View?>(R.id.fragment_toolbar_null_data)?.context?.getText(
                        R.string.null_data_network
                    )
                this@WallpaperFragment.view?.findViewById<View?>(R.id.fragment_toolbar_null_data)
                    ?.findViewById<ImageView?>(R.id.null_data_image)
                    ?.setImageResource(R.mipmap.icon_error_network)
            }
        } else {
            if (this@WallpaperFragment.view?.findViewById<View>(R.id.fragment_toolbar_null_data)?.visibility != View.GONE) {
                this@WallpaperFragment.view?.findViewById<View>(R.id.fragment_toolbar_null_data)?.visibility =
                    View.GONE
            }
        }
    }

    /**
     * 必须的实例化方法
     */
    companion object {
        /**
         * Bundle keys written by newInstance and read back in initView.
         */
        const val TYPE_KEY = "TYPE_KEY"
        const val IS_BALCK = "IS_BALCK"

        @JvmStatic
        fun newInstance(type: Int, isBalck: Int=0) =
            WallpaperFragment().apply {
                arguments = Bundle().apply {
                    putInt(TYPE_KEY, type)
                    putInt(IS_BALCK, isBalck)
                }
            }
    }
}
