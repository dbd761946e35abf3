/*
 * Shows one category of items, chosen by classId, as a lazily loaded grid with pull-to-refresh and
 * load-more. The first lazy load triggers autoRefresh, which calls onRefresh. onRefresh and
 * onLoadMore each ask the view model for data and keep the RefreshLayout they were given. The
 * observer of listLiveData then fills the adapter or shows the empty view, and finishes both
 * refresh and load-more on that stored layout.
 */
package com.welveno.tools.fragment

import android.os.Bundle
import android.view.View
import androidx.recyclerview.widget.GridLayoutManager
import com.welveno.tools.R
import com.welveno.tools.activity.HeadImageBrowseActivity
import com.welveno.tools.adapter.CommonTabViewPageAdapter
import com.welveno.tools.extension.getDp
import com.welveno.tools.view.MySmartRecyclerView
import com.welveno.tools.view.NewGridDividerItemDecoration
import com.welveno.tools.vm.CommonTabViewPageFragmentViewModel
import com.welveno.tools.wallpaper.BaseLazyFragment
import com.scwang.smart.refresh.layout.SmartRefreshLayout
import unnamed.LazyLoadable
import com.scwang.smart.refresh.layout.api.RefreshLayout
import com.scwang.smart.refresh.layout.listener.OnRefreshLoadMoreListener

class CommonTabViewPageFragment : BaseLazyFragment<CommonTabViewPageFragmentViewModel>(),
    OnRefreshLoadMoreListener, LazyLoadable {

    /**
     * Holds the layout from the most recent refresh or load-more callback, so the observer can end
     * its animation.
     */
    var refreshLayout: RefreshLayout? = null
    private var staticWallpaperAdapter: CommonTabViewPageAdapter? = null

    private var classId = 0

    private var spanCount = 0

    private var wxShare = false

    override fun getLayoutId(): Int {
        return R.layout.fragment_common_tab_viewpage
    }

    /**
     * Each emission finishes both refresh and load-more, since the observer does not track which
     * one started it.
     */
    override fun initDataObserver() {
        mViewModel.listLiveData.observe(this) {
            // An empty list only shows the empty view and leaves the adapter's current items
            // untouched.
            if (it.size == 0) {
                view?.findViewById<View>(R.id.fragment_video_null_data)?.visibility = View.VISIBLE
            } else {
                view?.findViewById<View>(R.id.fragment_video_null_data)?.visibility = View.GONE
                staticWallpaperAdapter?.setList(it)

            }
            refreshLayout?.finishRefresh()
            refreshLayout?.finishLoadMore()
        }
    }

    override fun initView() {
        // The fallbacks apply only when arguments is null; newInstance always writes all three
        // keys.
        classId = arguments?.getInt(CLASS_ID) ?: 0
        spanCount = arguments?.getInt(SPAN_COUNT) ?: 2
        wxShare = arguments?.getBoolean(WX_SHARE) ?: false
        view?.findViewById<MySmartRecyclerView>(R.id.fragment_video_recycler)?.let {
            it.layoutManager = GridLayoutManager(requireContext(), spanCount)
            it.addItemDecoration(NewGridDividerItemDecoration(spanCount, 10.getDp(), 10.getDp()))
            staticWallpaperAdapter = CommonTabViewPageAdapter()
            it.adapter = staticWallpaperAdapter
        }
        // Builds parallel url and id arrays from all adapter items. For example, with 3 items and
        // a tap on the second, both arrays have size 3 and the browser opens at position 1.
        staticWallpaperAdapter?.setOnItemClickListener { _, _, position ->
            val pics = Array(staticWallpaperAdapter!!.data.size) {
                staticWallpaperAdapter!!.data[it].url
            }
            val ids = Array(staticWallpaperAdapter!!.data.size) {
                staticWallpaperAdapter!!.data[it].id
            }
            HeadImageBrowseActivity.gotoHeadBrowseActivity(
                requireActivity(),
                pics,
                ids,
                position,
                false,
                wxShare
            )
        }
        // setEnableLoadMore(true) plus the two listeners route the layout's gestures to onRefresh
        // and onLoadMore.
        view?.findViewById<SmartRefreshLayout>(R.id.fragment_video_smart)?.setEnableLoadMore(true)
        view?.findViewById<SmartRefreshLayout>(R.id.fragment_video_smart)?.setOnRefreshListener(this)
        view?.findViewById<SmartRefreshLayout>(R.id.fragment_video_smart)?.setOnLoadMoreListener(this)
    }

    override fun lazyLoadData() {
        // autoRefresh runs the refresh animation and fires onRefresh, so the first load goes
        // through the same path as a manual pull.
        view?.findViewById<SmartRefreshLayout>(R.id.fragment_video_smart)?.autoRefresh()
    }

    override fun onLoadMore(refreshLayout: RefreshLayout) {
        mViewModel.loadMore(classId)
        this.refreshLayout = refreshLayout
    }

    override fun onRefresh(refreshLayout: RefreshLayout) {
        mViewModel.onRefresh(classId)
        this.refreshLayout = refreshLayout
    }

    /**
     * manualClick and appFromBackground are required by the implemented interfaces and do nothing
     * here.
     */
    override fun manualClick() = Unit

    override fun appFromBackground() = Unit

    companion object {

        const val CLASS_ID = "classId"
        const val SPAN_COUNT = "spanCount"
        const val WX_SHARE = "wxShare"

        @JvmStatic
        fun newInstance(
            classId: Int,
            spanCount: Int = 2,
            wxShare: Boolean = false
        ): CommonTabViewPageFragment {
            val fragment = CommonTabViewPageFragment()
            val bundle = Bundle()
            bundle.putInt(CLASS_ID, classId)
            bundle.putInt(SPAN_COUNT, spanCount)
            bundle.putBoolean(WX_SHARE, wxShare)
            fragment.arguments = bundle
            return fragment
        }
    }
}
