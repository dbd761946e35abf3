/*
 * Builds a discovery screen. initView styles the status bar, fills an image carousel with four
 * bundled drawables and wires the tap handlers, while loadData hands the ad container to the
 * inherited feed-ad loader before deferring to the base class. Each handler only starts another
 * screen. Speed-statistics screens get the inherited darkFront flag, article tiles open a web page
 * built from a base address plus an article id, and speed-test tiles pass a category enum, a fixed
 * type of 1 and a title. Every view lookup goes through the nullable view, so a step is silently
 * skipped when the view is gone or an id is missing.
 */
package com.welveno.tools.fragment

import android.os.Bundle
import android.view.View
import android.widget.FrameLayout
import com.welveno.tools.R
import com.welveno.tools.activity.FoundCitySpActivity
import com.welveno.tools.activity.FoundRouterActivity
import com.welveno.tools.activity.FoundRouterTimeActivity
import com.welveno.tools.activity.FoundUserSpActivity
import com.welveno.tools.activity.TestSpeedLibActivity
import com.welveno.tools.activity.WebViewLibActivity
import com.welveno.tools.adapter.BannerAdapter
import com.welveno.tools.base.BaseFragment
import com.welveno.tools.base.BaseViewModel
import com.welveno.tools.model.TestSpeedEnum
import com.welveno.tools.util.clickDelay
import com.gyf.immersionbar.ImmersionBar
import com.youth.banner.Banner
import com.youth.banner.indicator.CircleIndicator

class FoundFragment : BaseFragment<BaseViewModel<*>>() {

    /**
     * Created in initView and held so the carousel keeps its adapter; it is null until initView
     * runs.
     */
    private var mBannerImageAdapter: BannerAdapter? = null

    // 设置状态栏
    override fun initView() {
        // The inherited darkFront flag chooses dark or light status-bar text, and the view with id
        // stateBar is bound as the status-bar placeholder.
        ImmersionBar.with(this).statusBarDarkFont(darkFront).statusBarView(R.id.stateBar).init()

        mBannerImageAdapter = BannerAdapter(
            arrayListOf(
                R.drawable.ic_found_banner1,
                R.drawable.ic_found_banner2,
                R.drawable.ic_found_banner3,
                R.drawable.ic_found_banner4
            )
        )
        // Registering the fragment as a lifecycle observer ties the carousel to the fragment's
        // lifecycle; the circle indicator shows one dot per image, four here.
        view?.findViewById<Banner<Int, BannerAdapter>>(R.id.must_banner)?.setAdapter(mBannerImageAdapter)
            ?.addBannerLifecycleObserver(this)
            ?.setIndicator(CircleIndicator(requireContext()))

        initlistener()
    }

    override fun loadData() {
        // The ad loads only when the container exists; the base loadData runs afterwards in either
        // case.
        view?.findViewById<FrameLayout> (R.id.must_ad_any)?.let {
            adStartFeed(it)
        }
        super.loadData()
    }

    /**
     *  组件监听器
     */
    private fun initlistener() {
        view?.findViewById<View>(R.id.must_user_sp_any)?.clickDelay{
            FoundUserSpActivity.startActivity(requireContext(), darkFront)
        }
        view?.findViewById<View>(R.id.must_city_sp_any)?.clickDelay {
            FoundCitySpActivity.startActivity(requireContext(), darkFront)
        }

        view?.findViewById<View>(R.id.must_router_time_any)?.clickDelay {
            FoundRouterTimeActivity.startActivity(requireContext(), darkFront)
        }

        view?.findViewById<View>(R.id.must_router_ranking_any)?.clickDelay {
            FoundRouterActivity.startActivity(requireContext(), darkFront)
        }

        view?.findViewById<View>(R.id.must_sense_more_any)?.clickDelay {
            // Every web screen opened here passes true as its last argument.
            WebViewLibActivity.startActivity(requireContext(), SENSE_WEB, true)
        }
        // Tiles map to article ids out of order: sense1 opens id 2, sense2 id 1, sense3 id 5 and
        // sense4 id 7, each appended directly to the essay base address.
        view?.findViewById<View>(R.id.must_sense1_any)?.clickDelay {
            WebViewLibActivity.startActivity(requireContext(), "${SENSE_WEB_ESSAY}2", true)
        }
        view?.findViewById<View>(R.id.must_sense2_any)?.clickDelay {
            WebViewLibActivity.startActivity(requireContext(), "${SENSE_WEB_ESSAY}1", true)
        }
        view?.findViewById<View>(R.id.must_sense3_any)?.clickDelay {
            WebViewLibActivity.startActivity(requireContext(), "${SENSE_WEB_ESSAY}5", true)
        }
        view?.findViewById<View>(R.id.must_sense4_any)?.clickDelay {
            WebViewLibActivity.startActivity(requireContext(), "${SENSE_WEB_ESSAY}7", true)
        }

        view?.findViewById<View>(R.id.must_shop_sp_any)?.clickDelay {
            // The four speed tiles differ only in category enum and title; type is 1 for all of
            // them.
            TestSpeedLibActivity.startActivity(requireContext(), TestSpeedEnum.SHOPPING, type = 1, title = "购物测速")
        }
        view?.findViewById<View>(R.id.must_live_sp_any)?.clickDelay {
            TestSpeedLibActivity.startActivity(requireContext(), TestSpeedEnum.STREAM, type = 1, title = "直播测速")
        }
        view?.findViewById<View>(R.id.must_video_sp_any)?.clickDelay {
            TestSpeedLibActivity.startActivity(requireContext(), TestSpeedEnum.VIDEO, type = 1, title = "视频测速")
        }
        view?.findViewById<View>(R.id.must_game_sp_any)?.clickDelay {
            TestSpeedLibActivity.startActivity(requireContext(), TestSpeedEnum.GAME, type = 1, title = "游戏测速")
        }
    }

    /**
     * Left empty: this screen observes no view-model data.
     */
    override fun initDataObserver() {

    }

    override fun getLayoutId(): Int = R.layout.fragment_found


    companion object {
        // web
        const val SENSE_WEB = "https://h5.content.example/find?projectId=3&appId=130"
        /**
         * Ends with an id query parameter, so callers append only the id.
         */
        const val SENSE_WEB_ESSAY = "https://h5.content.example/find_detail?id="

        fun newInstance(darkFront: Boolean = false) =
            FoundFragment().apply {
                arguments = Bundle().apply {
                    // Stores the dark-text flag under the "isDark" argument key.
                    putBoolean("isDark", darkFront)
                }
            }
    }
}
