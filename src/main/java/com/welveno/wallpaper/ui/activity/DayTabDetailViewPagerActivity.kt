/*
 * Shows a screen of category tabs: a horizontal title strip above a ViewPager2 that holds one
 * CommonTabViewPageFragment per category. initData reads the tab type from the launching intent
 * and wires up the strip and the pager. It then calls loadTabData, which fetches the category list
 * on the IO dispatcher. Back on the main thread, both adapters get the same DayTitleBean list, so
 * strip item i always matches page i. Selection is kept in step both ways: swiping a page updates
 * the strip, and tapping a title moves the pager.
 */
package com.welveno.wallpaper.ui.activity

import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.os.Parcelable

import androidx.fragment.app.Fragment
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.viewpager2.adapter.FragmentStateAdapter
import androidx.viewpager2.widget.ViewPager2

import com.welveno.base.base.BaseActivity
import com.welveno.base.base.BaseViewModel
import com.welveno.base.data.net.BaseResponse
import com.welveno.wallpaper.databinding.ActivityDayTabDetailViewPagerBinding
import com.welveno.wallpaper.model.MemeClassModel
import com.welveno.wallpaper.ui.adapter.DayTitleAdapter
import com.welveno.wallpaper.ui.adapter.DayTitleBean
import com.welveno.wallpaper.ui.fragment.CommonTabViewPageFragment
import com.didichuxing.doraemonkit.util.ToastUtils
import com.zzxx.wallpaperelf.R

import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext

import unnamed.ApiClient
import unnamed.ApiSwitch

class DayTabDetailViewPagerActivity : BaseActivity<BaseViewModel<*>, ActivityDayTabDetailViewPagerBinding>() {


    /**
     * createFragment reads this field, so it must hold the intent's type before any page exists.
     * initData assigns it before the pager adapter receives data.
     */
    private var type = DayTabDetailVPEnum.BIAOQINGBAO
    override fun getLayoutId(): Int = R.layout.activity_day_tab_detail_view_pager

    private val titleAdapter = DayTitleAdapter()
    var viewPagerAdapter: ViewPager2Adapter? = null
        private set
    override fun initData(bundle: Bundle?) {
        // If the intent has no extra under this key, the screen falls back to BIAOQINGBAO.
        type = intent.getParcelableExtra<DayTabDetailVPEnum>("DayTabDetailVPEnum")
            ?: DayTabDetailVPEnum.BIAOQINGBAO
        mDataBinding.recyclerView.apply {
            layoutManager = LinearLayoutManager(this@DayTabDetailViewPagerActivity, LinearLayoutManager.HORIZONTAL, false)
            adapter = titleAdapter
        }
        mDataBinding.recyclerView.addItemDecoration(SpaceItemVideoDecoration())
        // The heading comes from the shared companion field. It is read only here, so a later
        // change does not update an open screen.
        mDataBinding.titleText.text = DayTabDetailViewPagerActivity.title
        mDataBinding.backView.setOnClickListener {
            this@DayTabDetailViewPagerActivity.finish()
        }
        viewPagerAdapter = ViewPager2Adapter()
        mDataBinding.viewPager.adapter = viewPagerAdapter
        mDataBinding.viewPager.registerOnPageChangeCallback(object : ViewPager2.OnPageChangeCallback() {
            override fun onPageSelected(position: Int) {
                super.onPageSelected(position)
                // Keeps the title strip scrolled to, and highlighting, the page reached by swiping.
                mDataBinding.recyclerView.scrollToPosition(position)
                titleAdapter.setSelectedPosition(position)
                titleAdapter.notifyDataSetChanged()
            }
        })
        loadTabData(
            intent.getParcelableExtra<DayTabDetailVPEnum>("DayTabDetailVPEnum")
                ?: DayTabDetailVPEnum.BIAOQINGBAO
        )
    }

    override fun initDataObserver() {

    }

    /**
     * Builds each page from the category at the same index. BIAOQINGBAO maps to a BIAOQINGBAO
     * fragment, and any other type maps to TOUXIANG. Both pass the record id.
     */
    inner class ViewPager2Adapter : FragmentStateAdapter(this@DayTabDetailViewPagerActivity) {
        private var dataList: MutableList<DayTitleBean> = arrayListOf()

        override fun getItemCount(): Int {
            return dataList.size
        }

        override fun createFragment(position: Int): Fragment {
            return when (type) {
                DayTabDetailVPEnum.BIAOQINGBAO -> {
                    CommonTabViewPageFragment.newInstance(CommonTabVPEnum.BIAOQINGBAO, dataList[position].id)
                }

                else -> {
                    CommonTabViewPageFragment.newInstance(CommonTabVPEnum.TOUXIANG, dataList[position].id)
                }
            }
        }


        /**
         * Empties the previous list, then keeps a reference to tabList itself rather than a copy.
         * The adapter and the caller therefore share that one list object.
         */
        fun setData(tabList: MutableList<DayTitleBean>) {
            dataList.clear()
            dataList = tabList
            this@ViewPager2Adapter.notifyDataSetChanged()
        }

    }


    private fun loadTabData(tabType: DayTabDetailVPEnum) {
        // runCatching turns any exception from the request into the onFailure branch.
        launch(Dispatchers.IO) {
            runCatching {
                when (tabType) {
                    DayTabDetailVPEnum.BIAOQINGBAO -> {
                        // For BIAOQINGBAO, ApiSwitch picks the endpoint. When enabled,
                        // getClassesByType is called with fixed parameters; otherwise
                        // getMemeClassList is called with an empty map.
                        if (ApiSwitch.isEnabled()) {
                            val map = hashMapOf<String, String>()
                            map["appClient"] = "100002"
                            map["type"] = "5"
                            map["sortType"] = "desc"
                            ApiClient.getApiService().getClassesByType(map)
                        } else {
                            val map = hashMapOf<String, String>()
                            ApiClient.getApiService().getMemeClassList(map)
                        }
                    }

                    DayTabDetailVPEnum.TOUXIANG -> {
                        val map = hashMapOf<String, String>()
                        ApiClient.getApiService().getAvatarClassList(map)
                    }
                }
            }.onSuccess {
                // Every branch's result is treated as BaseResponse<MemeClassModel>, so all three
                // endpoints are read through the same records shape.
                it as BaseResponse<MemeClassModel>
                // Adapter updates and toasts are switched to the main thread.
                withContext(Dispatchers.Main) {
                    // Only the code "200" fills the tabs. Any other code shows the server's msg
                    // and leaves both adapters unchanged.
                    if (it.code == "200") {
                        val dayTitleBeans = arrayListOf<DayTitleBean>()
                        it.data.records.forEach { record ->
                            dayTitleBeans.add(DayTitleBean(record.id, record.name))
                        }
                        titleAdapter.setList(dayTitleBeans)
                        viewPagerAdapter?.setData(tabList = dayTitleBeans)
                        // The listener is set again on each successful load. It highlights the
                        // tapped title and then moves the pager to the same index.
                        titleAdapter.setOnItemClickListener { adapter, view, position ->
                            titleAdapter.setSelectedPosition(position)
                            titleAdapter.notifyDataSetChanged()
                            mDataBinding.viewPager.setCurrentItem(position)
                        }
                    } else {
                        ToastUtils.showShort("${it.msg}")
                    }
                }
            }.onFailure {
                // Any exception raised while making the request ends here with a generic toast.
                ToastUtils.showShort("网络请求失败，请重试")
            }
        }
    }

    companion object {
        /**
         * The type is stored under the same key that initData reads back.
         */
        fun startActivity(context: Context, type: DayTabDetailVPEnum) {
            val intent = Intent(context, DayTabDetailViewPagerActivity::class.java)
            intent.putExtra("DayTabDetailVPEnum", type as Parcelable)
            context.startActivity(intent)
        }

        var title: String = ""
    }
}
