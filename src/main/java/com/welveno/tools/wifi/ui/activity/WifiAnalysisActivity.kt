/*
 * Measures Wi-Fi signal strength on screen. The start button either switches Wi-Fi on or launches
 * a coroutine that polls WifiUtils every 500 ms, showing each reading and a strength label. The
 * mark button pushes the SSID and the latest reading onto the top of a history list, and the stop
 * button resets the views, clears the list and cancels the polling job. A broadcast receiver
 * rewrites the start button's text on network state changes, and the click handler uses that text
 * as its state. Launch options arrive as intent extras, which are read in initView and onResume.
 */
package com.welveno.tools.wifi.ui.activity

import android.annotation.SuppressLint
import android.content.BroadcastReceiver
import android.content.Context
import android.content.Intent
import android.content.IntentFilter
import android.net.ConnectivityManager
import android.net.NetworkInfo
import android.net.wifi.WifiManager
import android.view.View
import android.widget.TextView
import androidx.annotation.LayoutRes
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.airbnb.lottie.LottieAnimationView
import com.welveno.ad.rewardvideo.toColor
import com.welveno.tools.R
import com.welveno.tools.base.BaseLibActivity
import com.welveno.tools.base.BaseViewModel
import com.welveno.tools.extension.dp
import com.welveno.tools.model.NetWorkWifiBean
import com.welveno.tools.util.WifiUtils
import com.welveno.tools.util.clickDelay
import com.welveno.tools.view.GridDividerItemDecoration
import com.welveno.tools.wifi.bean.WifiAnalysisHistoryBean
import com.welveno.tools.wifi.ui.adapter.WifiAnalysisHistoryAdapter
import com.gyf.immersionbar.ImmersionBar
import kotlinx.coroutines.Job
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch
import kotlin.math.abs

/**
 * WiFi信号强度界面
 */
class WifiAnalysisActivity : BaseLibActivity<BaseViewModel<*>>() {

    /**
     * View references are filled in initView and always used through safe calls, so a view missing
     * from the layout only skips its own updates.
     */
    private var must_signal_tv: TextView? = null
    private var must_lottie_animation_view: LottieAnimationView? = null
    private var must_num_tv: TextView? = null
    private var must_start_tv: TextView? = null
    private var must_function_any: View? = null
    private var must_mark_any: View? = null
    private var must_stop_any: View? = null
    private var must_recycler_view: RecyclerView? = null

    private lateinit var mWifiManager: WifiManager
    /**
     * Latest polled reading, read by markRecord; it stays 0 until the first poll and is not reset
     * by the stop button.
     */
    private var mCurrentSignal = 0
    /**
     * Polling job from startWifiTest; it is cancelled by the stop button and in onDestroy.
     */
    private var mJob: Job? = null
    private val mWifiReceiver = WifiReceiver()
    /**
     * Backing list shared with mAdapter, newest record at index 0; any change must be followed by
     * a matching notify call.
     */
    private val mData = ArrayList<WifiAnalysisHistoryBean>()
    private lateinit var mAdapter: WifiAnalysisHistoryAdapter
    /**
     * 标记广告是否在当前页面显示过
     */
    private var isAdResume: Boolean = false

    companion object {

        private const val AD_TYPE = "ad_type"

        /**
         * Packs the options into extras whose keys must match the ones read in initView and
         * onResume; layoutResID is only added when a value is given.
         */
        fun startActivity(
            context: Context,
            @LayoutRes layoutResId: Int? = null,
            adType: Int = 0,
            darkId: Boolean = true,
            @LayoutRes itemLayoutResId: Int = R.layout.item_wifi_analysis_history,
            itemSpaceHeight: Int = 1,
            itemSpaceColor: Int = "#F1F1F1".toColor(),

            ) {
            context.startActivity(Intent(context, WifiAnalysisActivity::class.java).apply {
                layoutResId?.let {
                    putExtra("layoutResID",it)
                }
                putExtra(AD_TYPE,adType)
                putExtra("darkID",darkId)
                putExtra("itemLayoutResId",itemLayoutResId)
                putExtra("itemSpaceHeight",itemSpaceHeight)
                putExtra("itemSpaceColor",itemSpaceColor)
            })
        }
    }

    override fun getLayoutId(): Int = R.layout.activity_wifi_analysis

    override fun getViewModel(): Class<BaseViewModel<*>> = BaseViewModel::class.java

    override fun initDataObserver() {
    }

    /**
     * Only NETWORK_STATE_CHANGED_ACTION is handled; the other two registered actions fall through
     * with no effect.
     */
    inner class WifiReceiver : BroadcastReceiver() {
        override fun onReceive(context: Context, intent: Intent) {
            val action = intent.action
            //  网络连接状态
            if (action == WifiManager.NETWORK_STATE_CHANGED_ACTION) {
                val info: NetworkInfo? =
                    intent.getParcelableExtra(WifiManager.EXTRA_NETWORK_INFO)
                info?.apply {
                    // The start button's text doubles as its mode, so CONNECTED sets it to start
                    // the test and DISCONNECTED sets it back to enabling Wi-Fi; any other state
                    // leaves it unchanged.
                    when (state) {
                        NetworkInfo.State.CONNECTED -> {
                            // 已连接
                            must_start_tv?.text = "开始"
                        }
                        NetworkInfo.State.DISCONNECTED -> {
                            // 未连接
                            must_start_tv?.text = "打开WI-FI"
                        }
                        else -> {
                        }
                    }
                }
            }
        }
    }

    @SuppressLint("MissingPermission")
    private fun getWifiSSid(): String {
        val connectionInfo = mWifiManager.connectionInfo
        var tempName = connectionInfo.ssid
        val id = connectionInfo.networkId
        for (i in mWifiManager.configuredNetworks) {
            if (i.networkId == id) {
                tempName = i.SSID
            }
        }
        return tempName.replace("\"", "")
    }

    /**
     * 标记记录
     */
    private fun markRecord() {
        // Uses whatever reading the polling loop stored last, for example -55 becomes "-55dbm".
        mData.add(
            0, WifiAnalysisHistoryBean(
                getWifiSSid(), "${mCurrentSignal}dbm"
            )
        )
        mAdapter.notifyItemInserted(0)
    }

    /**
     * 开始WiFi信号强度测试
     */
    private fun startWifiTest() {
        // When Wi-Fi is off, only the button text changes, so the next click enables Wi-Fi instead
        // of testing.
        if (mWifiManager.isWifiEnabled) {
            // WiFi已开启
            must_start_tv?.visibility = View.GONE
            must_function_any?.visibility = View.VISIBLE
            must_recycler_view?.visibility = View.VISIBLE
            must_lottie_animation_view?.playAnimation()
            // Runs at most 500 ticks of 500 ms (about 250 s) and then ends without resetting the
            // views; hiding the start button keeps a second job from being started while this one
            // runs.
            mJob = launch {
                repeat(500) {
                    delay(500)
                    // When the result is not a NetWorkWifiBean, the tick is skipped and the
                    // previous values stay on screen.
                    val bean = WifiUtils.getWifiSignal(this@WifiAnalysisActivity)
                    (bean as? NetWorkWifiBean)?.apply {
                        //  更新当前信号强度
                        mCurrentSignal = intensity
                        // 更新UI
                        must_num_tv?.text = intensity.toString()
                        must_signal_tv?.text = kotlin.run {
                            // The label comes from the absolute dBm value: -55 gives 55, which
                            // falls in 41..60 and shows "一般"; -85 falls past 80 and shows "极差".
                            val signalFormatNum = abs(mCurrentSignal)
                            return@run when(signalFormatNum) {
                                in 0..20 -> {
                                    "极强"
                                }
                                in 21..40 -> {
                                    "较强"
                                }
                                in 41..60 -> {
                                    "一般"
                                }
                                in 61..80 -> {
                                    "较差"
                                }
                                else -> "极差"
                            }
                        }
                    }
                }
            }
        } else {
            must_start_tv?.text = "打开WI-FI"
        }
    }

    override fun initView() {
        val topView = findViewById<View>(R.id.must_top_any)
        ImmersionBar.with(this@WifiAnalysisActivity).apply {
            topView?.let { statusBarView(it) }
            statusBarDarkFont(darkFront)
            init()
        }
        //  返回
        findViewById<View>(R.id.must_back_any)?.setOnClickListener {
            finish()
        }
        //  初始化wifi广播
        registerReceiver(
            mWifiReceiver,
            IntentFilter().apply {
                addAction(WifiManager.NETWORK_STATE_CHANGED_ACTION)
                addAction(WifiManager.WIFI_STATE_CHANGED_ACTION)
                addAction(ConnectivityManager.CONNECTIVITY_ACTION)
            }
        )
        //  初始化wifi管理器
        mWifiManager = applicationContext.getSystemService(Context.WIFI_SERVICE) as WifiManager
        //  WiFi强度
        must_signal_tv = findViewById(R.id.must_signal_tv)
        //  波纹效果
        must_lottie_animation_view = findViewById(R.id.must_lottie_animation_view)
        //  信号强度数字
        must_num_tv = findViewById(R.id.must_num_tv)
        //  开始按钮
        must_start_tv = findViewById(R.id.must_start_tv)
        //  开始时展示的功能图标
        must_function_any = findViewById(R.id.must_function_any)
        //  标记
        must_mark_any = findViewById(R.id.must_mark_any)
        //  停止
        must_stop_any = findViewById(R.id.must_stop_any)
        //  recycler_view
        must_recycler_view = findViewById(R.id.must_recycler_view)
        //  判断wifi是否打开
        if (!mWifiManager.isWifiEnabled) {
            // Sets the text that the start handler checks, so the first click turns Wi-Fi on.
            showToast("WiFi未开启，不能测试WiFi信号强度")
            must_start_tv?.text = "打开WI-FI"
        }
        //  开始测试
        must_start_tv?.clickDelay(duration = 1000) {
            // Changing either string here or in the receiver breaks this comparison, since the
            // displayed text is the only mode flag.
            if (must_start_tv?.text == "打开WI-FI") {
                // 打开WiFi
                must_start_tv?.text = "开始"
                // The text is switched to the start label at once, so the next click starts the
                // test without waiting for the receiver.
                mWifiManager.isWifiEnabled = true
            } else {
                // 开始测试
                startWifiTest()
            }
        }
        //  停止测试
        must_stop_any?.clickDelay(duration = 1000) {
            // Restores the idle layout; the history is cleared before the notify call, so the
            // adapter never sees stale positions.
            must_start_tv?.visibility = View.VISIBLE
            must_function_any?.visibility = View.GONE
            must_recycler_view?.visibility = View.GONE
            must_lottie_animation_view?.cancelAnimation()
            must_signal_tv?.text = "--"
            must_num_tv?.text = "0"
            mData.clear()
            mAdapter.notifyDataSetChanged()
            mJob?.cancel()
        }
        //  标记
        must_mark_any?.clickDelay(duration = 500) {
            // Only checks that Wi-Fi is enabled, not that it is connected, before recording.
            if (mWifiManager.isWifiEnabled) {
                // WiFi已开启/连接
                markRecord()
            } else {
                showToast("WiFi未打开/连接，请检查后再记录")
            }
        }
        //  初始化recyclerview
        mAdapter = WifiAnalysisHistoryAdapter(
            intent.getIntExtra("itemLayoutResId",R.layout.item_wifi_analysis_history),
            mData
        )
        // A single-column grid with a divider whose height (in dp) and colour come from the
        // extras, defaulting to 1 and #F1F1F1.
        must_recycler_view?.apply {
            layoutManager = GridLayoutManager(this@WifiAnalysisActivity, 1)
            addItemDecoration(GridDividerItemDecoration(0.dp, intent.getIntExtra("itemSpaceHeight",1).dp,
                intent.getIntExtra("itemSpaceColor","#F1F1F1".toColor())
            ))
            adapter = mAdapter
        }
    }

    /**
     * Unregistering here matches the registration in initView; cancelling the job stops polling
     * after the views are gone.
     */
    override fun onDestroy() {
        super.onDestroy()
        unregisterReceiver(mWifiReceiver)
        mJob?.cancel()
    }

    override fun onResume() {
        super.onResume()
        //判断是否需要自动展示插屏广告
        if (!isAdResume) {
            // The flag is set before showing the ad, so only the first onResume of this instance
            // can trigger it: type 1 shows an interstitial, type 2 a reward video, and any other
            // value shows nothing.
            isAdResume = true
            when(intent.getIntExtra(AD_TYPE,0)) {
                1-> {
                    //自动展示插屏广告
                    adStartInterstitial()
                }
                2->{
                    //自动展示激励视频
                    startRewardVideoAD()
                }
                else -> {
                }
            }
        }
    }
}
