/*
 * Shows a strip of category titles above a three-column wallpaper grid that is filled page by page
 * from the network. Tapping a title resets the page to 1, stores that title's id as the current
 * class and calls getData, and load-more raises the page and calls getData again. getData copies
 * the page and class, sends the request on the IO dispatcher and applies the answer on the main
 * dispatcher. Page 1 replaces the grid and later pages append to it. Each answer feeds two
 * sequences in step: the marker list given to setList or addData, and the adapter's items, with an
 * ad entry after every sixth wallpaper in both.
 */
package com.welveno.wallpaper.ui.fragment

import android.content.Intent
import android.os.Bundle
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.lifecycle.lifecycleScope
import com.welveno.base.base.BaseLazyFragment
import com.welveno.base.base.BaseViewModel
import com.welveno.base.data.bean.AdBean
import com.welveno.base.data.bean.MainMultiItemData
import com.welveno.wallpaper.databinding.FragmentMainBinding
import com.welveno.wallpaper.decoration.GridAverageSpaceItemDecoration
import com.welveno.wallpaper.event.DesktopClassEvent
import com.welveno.wallpaper.model.BaseWallpaperModel
import com.welveno.wallpaper.ui.activity.DayTabDetailVPEnum
import com.welveno.wallpaper.ui.activity.DayTabDetailViewPagerActivity
import com.welveno.wallpaper.ui.activity.SearchActivity
import com.welveno.wallpaper.ui.activity.TextWallpaperActivity
import com.welveno.wallpaper.ui.adapter.DayMainTitleAdapter
import com.welveno.wallpaper.ui.adapter.DayMainTitleBean
import com.welveno.wallpaper.ui.adapter.DayWallPaperAdAdapter
import com.welveno.wallpaper.ui.main.MainActivity
import com.yqritc.recyclerviewflexibledivider.VerticalDividerItemDecoration
import com.zzxx.wallpaperelf.R
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import org.greenrobot.eventbus.EventBus
import com.scwang.smart.refresh.layout.listener.OnLoadMoreListener
import com.scwang.smart.refresh.layout.api.RefreshLayout
import com.scwang.smart.refresh.layout.listener.OnRefreshLoadMoreListener
import unnamed.apiService
import unnamed.clickNoRepeat
import unnamed.dp2px
import unnamed.dpToPx

class MainFragment : BaseLazyFragment<BaseViewModel<*>, FragmentMainBinding>(),
    OnRefreshLoadMoreListener,
    OnLoadMoreListener {
    private val titleAdapter = DayMainTitleAdapter()
    private val wallPaperAdapter = DayWallPaperAdAdapter()
    private var pageNo = 1
    /**
     * Starts at 8, the id of the first title entry, so the first getData call from initView loads
     * that tab before any title is tapped.
     */
    private var classId = 8
    /**
     * Read from the TYPE_KEY argument that newInstance writes, and stays -1 when the fragment was
     * created without arguments.
     */
    private var type = -1

    override fun getLayoutId() = R.layout.fragment_main

    override fun initDataObserver() {

    }

    override fun initView() {
        if (arguments != null) {
            type = requireArguments().getInt("TYPE_KEY", -1)
        }
        (requireActivity() as MainActivity).setupTitleBar(mDataBinding.search, "MainFragment")
        //top Title
        mDataBinding.mainTitleRv.apply {
            layoutManager =
                LinearLayoutManager(context, LinearLayoutManager.HORIZONTAL, false)
            // The divider is added only when the list has no decoration yet, so running initView
            // again on the same RecyclerView does not stack a second divider.
            if (itemDecorationCount <= 0) {
                addItemDecoration(
                    VerticalDividerItemDecoration.Builder(requireContext()).color(0)
                        .size(24.dpToPx())
                        .build()
                )
            }
            adapter = titleAdapter
            addItemDecoration(GridAverageSpaceItemDecoration(95f.dp2px(), 4))

        }
        //recycler
        mDataBinding.wallpaperRv.apply {
            layoutManager = GridLayoutManager(requireContext(), 3)
            (layoutManager as GridLayoutManager).spanSizeLookup = object :
                GridLayoutManager.SpanSizeLookup() {
                // An item of view type 1 takes one of the three columns, so three wallpapers share
                // a row; every other type, such as the ad marker 0, fills the whole row.
                override fun getSpanSize(position: Int) =
                    if (wallPaperAdapter.getItemViewType(position) == 1) 1 else 3
            }
            adapter = wallPaperAdapter
        }
        mDataBinding.smart.setOnRefreshLoadMoreListener(this)
        mDataBinding.hotRecommendIv.clickNoRepeat {
            // DesktopClassEvent(1) is sent to whichever EventBus subscriber is registered for it.
            EventBus.getDefault()
                .post(DesktopClassEvent(1))
        }
        mDataBinding.copyTxtIv.clickNoRepeat {
            TextWallpaperActivity.startActivity(requireContext(), 3, "文案")
        }
        mDataBinding.headIv.clickNoRepeat {
            DayTabDetailViewPagerActivity.startActivity(requireContext(), DayTabDetailVPEnum.TOUXIANG)
            DayTabDetailViewPagerActivity.title = "头像"
        }
        mDataBinding.memeIv.clickNoRepeat {
            DayTabDetailViewPagerActivity.startActivity(requireContext(), DayTabDetailVPEnum.BIAOQINGBAO)
            DayTabDetailViewPagerActivity.title = "表情包"
        }
        mDataBinding.search.clickNoRepeat {
            startActivity(Intent(requireActivity(), SearchActivity::class.java))
        }
        val list = arrayListOf(
            DayMainTitleBean(8, "精选壁纸"),
            DayMainTitleBean(9, "收藏榜单"),
            DayMainTitleBean(11, "最美壁纸"),
            DayMainTitleBean(10, "热门排行"),
        )
        titleAdapter.apply {
            setList(list)
            // Switching tabs restarts paging at 1 for the new class, so the page-1 branch in
            // getData clears the previous tab's grid before filling it.
            setOnItemClickListener { _, _, position ->
                titleAdapter.setSelectedPosition(position)
                titleAdapter.notifyDataSetChanged()
                pageNo = 1
                classId = list[position].id
                getData()
            }
        }
        getData()
    }

    override fun lazyLoadData() {
    }

    override fun onRefresh(refreshLayout: RefreshLayout) {}

    override fun onLoadMore(refreshLayout: RefreshLayout) {
        // The page number is raised before the request and rolled back if the request fails, so
        // the next load-more asks for the same page again.
        pageNo++
        getData()
    }

    private fun getData() {
        // The answer is applied to the class and page it was asked for; one for a class no longer
        // shown is dropped.
        val page = pageNo
        val cls = classId
        lifecycleScope.launch(Dispatchers.IO) {
            runCatching {
                val map = HashMap<String, String>()
                map["classId"] = cls.toString()
                map["pageNo"] = page.toString()
                // Each page asks for 30 records.
                map["pageSize"] = "30"
                map["appClient"] = "100002"
                apiService.getThemeWallpapersByClassId(map)
            }.onSuccess { baseResponse ->
                if (baseResponse.code == "200") {
                    launch(Dispatchers.Main) {
                        // If a tab was tapped while this request was running, classId no longer
                        // matches, and the answer is dropped before any grid change or load-more
                        // finish.
                        if (cls != classId) return@launch
                        // An empty page adds nothing to the grid but still falls through to finish
                        // a pending load-more.
                        if (baseResponse.data.records.isNotEmpty()) {
                            val wallpaperModels = baseResponse.data.records.map {
                                BaseWallpaperModel(
                                    it.urls,
                                    name = it.name,
                                    resId = R.mipmap.wallpaper_static_beauty,
                                    id = it.id.toString()
                                )
                            }
                            // an ad slot follows every 6 wallpapers
                            if (page == 1) {
                                val list = mutableListOf<MainMultiItemData>()
                                // The items are cleared first so that page 1 replaces the old
                                // contents in step with the setList call below.
                                wallPaperAdapter.items.clear()
                                // Worked example: a full page of 30 records gets ad entries after
                                // records 6, 12, 18, 24 and 30, so 35 markers and 35 items are
                                // added.
                                wallpaperModels.forEachIndexed { index, baseWallpaperModel ->
                                    val i = index + 1
                                    list.add(MainMultiItemData(1))
                                    wallPaperAdapter.items.add(baseWallpaperModel)
                                    if (i % 6 == 0) {
                                        list.add(MainMultiItemData(0))
                                        wallPaperAdapter.items.add(AdBean())
                                    }
                                }
                                // setList replaces the whole marker list, while the later-page
                                // branch uses addData to append.
                                wallPaperAdapter.setList(list)
                            } else {
                                val list = mutableListOf<MainMultiItemData>()
                                wallpaperModels.forEachIndexed { index, baseWallpaperModel ->
                                    val i = index + 1
                                    list.add(MainMultiItemData(1))
                                    wallPaperAdapter.items.add(baseWallpaperModel)
                                    if (i % 6 == 0) {
                                        list.add(MainMultiItemData(0))
                                        wallPaperAdapter.items.add(AdBean())
                                    }
                                }
                                wallPaperAdapter.addData(list)
                            }
                            // The adapter is told to append only for pages after the first, which
                            // matches the replace-or-append choice above.
                            wallPaperAdapter.addWallpapers(wallpaperModels, page != 1)
                        }
                        // A failed request or another code finishes a pending load-more below.
                        if (mDataBinding.smart.isLoading()) {
                            // The check means a page-1 answer from a title tap, when no load-more
                            // is pending, leaves the refresh layout alone.
                            mDataBinding.smart.finishLoadMore()
                        }
                    }
                } else launch(Dispatchers.Main) {
                    // The page is rolled back only when the failed page is still the current page
                    // of the same class and is above 1. So page 1 never drops to 0, and a stale
                    // answer after a tab switch leaves the new tab's counter alone. Example: if
                    // page 3 fails, pageNo goes back to 2, and the next load-more asks for page 3
                    // again.
                    if (cls == classId && page == pageNo && page > 1) pageNo--
                    mDataBinding.smart.finishLoadMore(false)
                }
            }.onFailure {
                // This branch handles exceptions thrown by the request or while reading its
                // answer, and it uses the same rollback rule as an answer whose code is not 200.
                launch(Dispatchers.Main) {
                    if (cls == classId && page == pageNo && page > 1) pageNo--
                    mDataBinding.smart.finishLoadMore(false)
                }
            }
        }
    }

    companion object {
        /**
         * The type stored under TYPE_KEY is the value initView reads back into the type field.
         */
        fun newInstance(type: Int): MainFragment {
            val mainFragment = MainFragment()
            val bundle = Bundle()
            bundle.putInt("TYPE_KEY", type)
            mainFragment.arguments = bundle
            return mainFragment
        }
    }
}
