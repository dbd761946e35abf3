/*
 * Declares the ad calls a host must provide: binding to an activity, feed ads placed into a
 * container, interstitials, and reward videos. Results come back through an optional listener or
 * through lambdas whose defaults do nothing.
 */
package com.welveno.tools.ad_new

import android.view.ViewGroup
import androidx.fragment.app.FragmentActivity

interface LibAdBridgeInterface {
    //绑定广告相关
    fun bindAdBridgeDelegate(activity: FragmentActivity)

    //信息流广告模块
    fun adStartFeed(
        container: ViewGroup,
        listener: LibSQFeedAdListener? = null,
        adCode: String = "",   //广告代码
        cacheFirst: Boolean = true,  //是否优先读取缓存
        preload: Boolean = false  //是否执行预加载操作
    )

    //插屏广告模块
    fun adStartInterstitial(
        onShow: () -> Unit = {}, //弹出时执行
        onClose: () -> Unit = {},//关闭时执行
        onSkip: () -> Unit = {} //跳过时执行
    )

    //激励视频模块
    fun prepareVideo()

    /**
     * Every callback defaults to an empty lambda, so callers pass only the events they handle; the
     * default for fromCache and silent is false.
     */
    fun startRewardVideoAD(
        fromCache: Boolean = false,  //是否优先从缓存加载
        onStart: () -> Unit = {},//开始执行
        onReward: () -> Unit = {},//奖励执行
        onClose: () -> Unit = {},//结束执行
        onFail: () -> Unit = {},//失败执行
        silent: Boolean = false
    )
}
