/*
 * Shows a tabbed wallpaper browser whose tabs and pages come from a category list fetched from the
 * server. Each resume calls loadTabText, which picks one of two endpoints with
 * DisplaySettings.isBeautifulMode() on the IO dispatcher, then switches to the main thread to fill
 * records and add one tab per entry. Only after that does initViewPager2AndTabLayout attach the
 * adapter and link tab and page selection both ways, so records is the one list behind both. A
 * failed or rejected request shows the empty-data view instead. Other DisplaySettings flags switch
 * dividers, the tab indicator, dark status-bar text and the classify button.
 */
package com.welveno.wallpaper.dialog.fragment

import android.content.Intent
import android.os.Bundle
import android.text.TextUtils
import android.view.View
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView
import androidx.core.content.ContextCompat
import androidx.fragment.app.Fragment
import androidx.lifecycle.lifecycleScope
import androidx.viewpager2.adapter.FragmentStateAdapter
import androidx.viewpager2.widget.ViewPager2
import com.welveno.base.base.BaseLazyFragment
import com.welveno.base.base.BaseViewModel
import com.welveno.tools.wallpaper.WallpaperVideoFragment
import com.welveno.wallpaper.databinding.FragmentBaseToolbarViewPagerBinding
import com.welveno.wallpaper.model.BaseWallpaperModel
import com.welveno.wallpaper.model.Records
import com.welveno.wallpaper.model.WallpaperBeautifulListModel
import com.welveno.wallpaper.model.WallpaperListModel
import com.welveno.wallpaper.ui.activity.ClassifyActivity
import com.didichuxing.doraemonkit.util.ToastUtils
import com.google.android.material.tabs.TabLayout
import com.gyf.immersionbar.ImmersionBar
import com.zzxx.wallpaperelf.R
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import unnamed.ApiClient
import unnamed.DisplaySettings
import unnamed.NetworkChecker

class WallpaperFragment : BaseLazyFragment<BaseViewModel<*>, FragmentBaseToolbarViewPagerBinding>() {

    companion object {
        /**
         * The type is stored in the arguments Bundle under "TYPE_KEY" so it outlives fragment
         * re-creation; initView reads it back with a default of -1.
         */
        fun newInstance(type: Int): WallpaperFragment {
            val fragment = WallpaperFragment()
            val args = Bundle().apply { putInt("TYPE_KEY", type) }
            fragment.arguments = args
            return fragment
        }
    }

    /**
     * Backs both the tabs and the pager: the load loop appends a record and its tab in the same
     * step, so index i here matches tab i and page i.
     */
    private val records = mutableListOf<Records>()
    private val staticWallpaperModels = mutableListOf<BaseWallpaperModel>()
    private val dynamicWallpaperModels = mutableListOf<BaseWallpaperModel>()
    /**
     * Stays -1 when the fragment was created without arguments or without the key.
     */
    private var wallpaperType: Int = -1
    /**
     * The running category request; the guard in loadTabText checks isActive to avoid starting a
     * second one.
     */
    private var loadJob: Job? = null

    override fun getLayoutId(): Int = R.layout.fragment_base_toolbar_view_pager

    override fun initView() {
        if (arguments != null) {
            wallpaperType = requireArguments().getInt("TYPE_KEY", -1)
        }
        if (DisplaySettings.isShowDividers()) {
            // Casts the TabLayout's first child to LinearLayout, so a different first child throws
            // ClassCastException; SHOW_DIVIDER_MIDDLE draws the divider only between tabs, not at
            // the ends.
            val linearLayout = mDataBinding.toolbar.getChildAt(0) as LinearLayout
            linearLayout.showDividers = LinearLayout.SHOW_DIVIDER_MIDDLE
            linearLayout.dividerDrawable =
                ContextCompat.getDrawable(requireContext(), R.drawable.divider_tab)
        }

        // Fills two fixed lists of local drawables on the IO dispatcher: 19 static entries and 7
        // flagged mIsDynamic, all with an empty id and type "0".
        lifecycleScope.launch(Dispatchers.IO) {
            staticWallpaperModels.addAll(
                listOf(
                    BaseWallpaperModel(id = "", imageResId = R.mipmap.wallpaper_static_comic, title = "动漫", type = "0"),
                    BaseWallpaperModel(id = "", imageResId = R.mipmap.wallpaper_static_lovely, title = "可爱", type = "0"),
                    BaseWallpaperModel(id = "", imageResId = R.mipmap.wallpaper_static_beauty, title = "美女", type = "0"),
                    BaseWallpaperModel(id = "", imageResId = R.mipmap.wallpaper_static_game, title = "游戏", type = "0"),
                    BaseWallpaperModel(id = "", imageResId = R.mipmap.wallpaper_static_scenery, title = "风景", type = "0"),
                    BaseWallpaperModel(id = "", imageResId = R.mipmap.wallpaper_static_star, title = "明星", type = "0"),
                    BaseWallpaperModel(id = "", imageResId = R.mipmap.wallpaper_static_movies, title = "电影", type = "0"),
                    BaseWallpaperModel(id = "", imageResId = R.mipmap.wallpaper_static_lovers, title = "情侣", type = "0"),
                    BaseWallpaperModel(id = "", imageResId = R.mipmap.wallpaper_static_tidachart, title = "潮图", type = "0"),
                    BaseWallpaperModel(id = "", imageResId = R.mipmap.wallpaper_static_gufeng, title = "古风", type = "0"),
                    BaseWallpaperModel(id = "", imageResId = R.mipmap.wallpaper_static_automobile, title = "汽车体育", type = "0"),
                    BaseWallpaperModel(id = "", imageResId = R.mipmap.wallpaper_static_pet, title = "宠物", type = "0"),
                    BaseWallpaperModel(id = "", imageResId = R.mipmap.wallpaper_static_other, title = "其他", type = "0"),
                    BaseWallpaperModel(id = "", imageResId = R.mipmap.wallpaper_static_logo, title = "logo", type = "0"),
                    BaseWallpaperModel(id = "", imageResId = R.mipmap.wallpaper_static_fashionstyle, title = "非主流", type = "0"),
                    BaseWallpaperModel(id = "", imageResId = R.mipmap.wallpaper_static_funny, title = "搞笑", type = "0"),
                    BaseWallpaperModel(id = "", imageResId = R.mipmap.wallpaper_static_festivel, title = "节日", type = "0"),
                    BaseWallpaperModel(id = "", imageResId = R.mipmap.wallpaper_static_life, title = "生活", type = "0"),
                    BaseWallpaperModel(id = "", imageResId = R.mipmap.wallpaper_static_plants, title = "植物", type = "0")
                )
            )
            dynamicWallpaperModels.addAll(
                listOf(
                    BaseWallpaperModel(id = "", imageResId = R.mipmap.wallpaper_comic, title = "动漫",
                        type = "0", mIsDynamic = true),
                    BaseWallpaperModel(id = "", imageResId = R.mipmap.wallpaper_scenery, title = "风景",
                        type = "0", mIsDynamic = true),
                    BaseWallpaperModel(id = "", imageResId = R.mipmap.wallpaper_star, title = "明星",
                        type = "0", mIsDynamic = true),
                    BaseWallpaperModel(id = "", imageResId = R.mipmap.wallpaper_movies, title = "影视",
                        type = "0", mIsDynamic = true),
                    BaseWallpaperModel(id = "", imageResId = R.mipmap.wallpaper_pet, title = "宠物",
                        type = "0", mIsDynamic = true),
                    BaseWallpaperModel(id = "", imageResId = R.mipmap.wallpaper_automobile, title = "汽车",
                        type = "0", mIsDynamic = true),
                    BaseWallpaperModel(id = "", imageResId = R.mipmap.wallpaper_other, title = "其他",
                        type = "0", mIsDynamic = true)
                )
            )
        }

        initClickEvent()
    }

    override fun lazyLoadData() {
    }

    override fun initDataObserver() {
    }

    private fun initClickEvent() {

    }

    override fun regEvent(): Boolean = false

    /**
     * Runs on every resume, so the status-bar text style is set each time, not only on first
     * display; loadTabText returns early once records is filled.
     */
    override fun onResume() {
        super.onResume()
        loadTabText()
        if (DisplaySettings.isDarkStatusBar()) {
            ImmersionBar.with(this).statusBarDarkFont(true).init()
        }
    }

    private fun initViewPager2AndTabLayout() {

        // Must run after records is filled, because no notifyDataSetChanged is issued later and
        // the adapter's item count comes from records.size.
        mDataBinding.vp2.adapter = ViewPager2Adapter()
        if (DisplaySettings.isShowTabIndicator()) {
            mDataBinding.toolbar.setSelectedTabIndicator(com.welveno.tools.R.mipmap.icon_wallpager_divider)
        }

        // 监听ViewPager2的页面选中事件
        mDataBinding.vp2.registerOnPageChangeCallback(object : ViewPager2.OnPageChangeCallback() {
            override fun onPageSelected(position: Int) {
                super.onPageSelected(position)
                // Selecting the tab fires onTabSelected, which sets currentItem to the page
                // already shown, so the two listeners do not loop; if the tab is already selected,
                // onTabReselected fires instead and does nothing.
                mDataBinding.toolbar.selectTab(mDataBinding.toolbar.getTabAt(position), true)
            }
        })

        // 监听TabLayout的Tab选中事件
        mDataBinding.toolbar.addOnTabSelectedListener(object : TabLayout.OnTabSelectedListener {
            override fun onTabSelected(tab: TabLayout.Tab?) {
                // Reads selectedTabPosition instead of the tab argument; both refer to the tab
                // just chosen.
                mDataBinding.vp2.currentItem = mDataBinding.toolbar.selectedTabPosition
            }

            override fun onTabUnselected(tab: TabLayout.Tab?) {

            }

            override fun onTabReselected(tab: TabLayout.Tab?) {

            }
        })

        mDataBinding.classifyButton.setOnClickListener {
            // Opens ClassifyActivity with no extras.
            startActivity(Intent(requireContext(), ClassifyActivity::class.java))
        }

        if (DisplaySettings.isHideClassifyButton()) {
            mDataBinding.classifyButton.visibility = View.GONE
            // INVISIBLE keeps the separator line's space in the layout, while the button itself is
            // GONE and takes no space.
            mDataBinding.root.findViewById<View>(R.id.view_line)
                .setVisibility(View.INVISIBLE)
        }

    }

    /**
     * Inner class so it can read the outer records list; passing this fragment scopes the page
     * fragments to its child FragmentManager and lifecycle.
     */
    inner class ViewPager2Adapter : FragmentStateAdapter(this) {
        override fun getItemCount(): Int = records.size

        override fun createFragment(position: Int): Fragment {
            // Each page is built from the id of the record at the same index, so the order of
            // records sets the page order.
            return WallpaperVideoFragment.newInstance(records[position].id, false, 2)
        }
    }

    private fun loadTabText() {
        // Guard so tabs and pages are only built once: onResume runs on every return to this
        // fragment, and without this check each resume would append another full set of records
        // and duplicate tabs; a resume while the request is still pending starts no second one.
        // If a request fails, records stays empty, so the next resume retries the load.
        if (records.size != 0 || loadJob?.isActive == true) return
        // lifecycleScope cancels the request when the fragment is destroyed, so no callback
        // reaches views after that.
        loadJob = lifecycleScope.launch(Dispatchers.IO) {
            // runCatching turns exceptions thrown by either service call into the onFailure
            // branch; the response is checked afterwards in onSuccess.
            runCatching {
                if (DisplaySettings.isBeautifulMode()) {
                    val params = HashMap<String, String>().apply {
                        // Beautiful mode always sends these two fixed parameters.
                        put("appClient", "100002")
                        put("classId", "12")
                    }
                    ApiClient.getApiService().getBeautifulClassesByParentId(params)
                } else {
                    // The standard endpoint is called with an empty map.
                    val options = HashMap<String, String>()
                    ApiClient.getApiService().getWallpaperClassList(options)
                }
            }.onSuccess {
                // records and the tabs are only changed here on the main thread, since the
                // TabLayout must be touched on the UI thread.
                withContext(Dispatchers.Main) {
                    // The code is compared as the string "200"; any other value, including null,
                    // takes the error branch.
                    if (it.code == "200") {
                        // Beautiful-mode entries are converted to Records with id, name and url
                        // copied and 0 and "" filling the last two fields.
                        if (DisplaySettings.isBeautifulMode()) {
                            (it.data as WallpaperBeautifulListModel).records.forEach { record ->
                                records.add(
                                    Records(
                                        record.id,
                                        record.name,
                                        record.url,
                                        0,
                                        ""
                                    )
                                )
                                mDataBinding.toolbar.addTab(mDataBinding.toolbar.newTab().setText(record.name))
                            }
                        } else {
                            (it.data as WallpaperListModel).records.forEach { record ->
                                records.add(record)
                                mDataBinding.toolbar.addTab(mDataBinding.toolbar.newTab().setText(record.name))
                            }
                        }
                        // Called once per successful load; the guard keeps records non-empty
                        // afterwards, so the listeners are not registered twice.
                        initViewPager2AndTabLayout()
                        nullDataView(false)
                    } else {
                        // The server's msg is shown when present; otherwise a generic failure text
                        // with the code appended, so code "500" gives a toast ending in 500.
                        if (!TextUtils.isEmpty(it.msg)) {
                            ToastUtils.showShort(it.msg)
                            nullDataView(true)
                        } else {
                            ToastUtils.showShort("请求服务失败！${it.code}")
                            nullDataView(true)
                        }
                    }
                }
            }.onFailure {
                withContext(Dispatchers.Main) {
                    // A thrown exception shows no toast, only the empty-data view; records stays
                    // empty, so the next resume tries again.
                    nullDataView(true)
                }
            }
        }
    }

    /**
     * With error true, the placeholder is shown and its image and text depend on network state;
     * with false it is hidden; the visibility checks skip setting a value that is already set.
     */
    private fun nullDataView(error: Boolean) {
        if (error) {
            if (mDataBinding.fragmentToolbarNullData.visibility != View.VISIBLE) {
                mDataBinding.fragmentToolbarNullData.visibility = View.VISIBLE
            }
            if (NetworkChecker.isNetworkAvailable(requireContext())) {   //网络正常只是接口报错
                mDataBinding.fragmentToolbarNullData.findViewById<ImageView>(R.id.null_data_image)
                    .setImageResource(R.mipmap.ic_null_data)
                mDataBinding.fragmentToolbarNullData.findViewById<TextView>(R.id.tv_null_data)
                    .setText(mDataBinding.fragmentToolbarNullData.context.getText(R.string.null_data_txt))
            } else {
                // No network available: the network-error text and image are shown instead of the
                // no-data ones.
                mDataBinding.fragmentToolbarNullData.findViewById<TextView>(R.id.tv_null_data)
                    .setText(mDataBinding.fragmentToolbarNullData.context.getText(R.string.null_data_network))
                mDataBinding.fragmentToolbarNullData.findViewById<ImageView>(R.id.null_data_image)
                    .setImageResource(R.mipmap.icon_error_network)
            }
        } else if (mDataBinding.fragmentToolbarNullData.visibility != View.GONE) {
            mDataBinding.fragmentToolbarNullData.visibility = View.GONE
        }
    }



}
