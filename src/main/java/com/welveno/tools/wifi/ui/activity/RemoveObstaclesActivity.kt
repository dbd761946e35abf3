/*
 * Runs a timed, scripted Wi-Fi diagnosis on one scrolling screen. The view model first supplies a
 * question and answer text. The screen then checks whether Wi-Fi is connected, fills in the Wi-Fi
 * detail rows, counts the networks reported by a scan and reveals four check rows at staggered
 * delays. It ends with either a speed-test grid or a conclusion text. Each stage starts from the
 * previous stage's callback inside a chain of postDelayed calls, and mRssi and mNumOfConn carry
 * measured values forward into getResult.
 */
package com.welveno.tools.wifi.ui.activity

import android.content.Context
import android.content.Intent
import android.view.View
import android.view.animation.Animation
import android.view.animation.RotateAnimation
import android.widget.ImageView
import android.widget.TextView

import androidx.annotation.LayoutRes
import androidx.core.widget.NestedScrollView

import com.welveno.tools.R
import com.welveno.tools.base.BaseLibActivity
import com.welveno.tools.extension.getDp
import com.welveno.tools.util.WifiUtils
import com.welveno.tools.view.GridDividerItemDecoration
import com.welveno.tools.wifi.bean.RemoveObstaclesConfig
import com.welveno.tools.wifi.bean.RemoveObstaclesFunction
import com.welveno.tools.wifi.bean.RemoveObstaclesTestSpeedBean
import com.welveno.tools.wifi.dialog.DialogUtils
import com.welveno.tools.wifi.ui.adapter.RemoveObstaclesTestSpeedAdapter
import com.welveno.tools.wifi.vm.RemoveObstaclesViewModel
import com.gyf.immersionbar.ImmersionBar
import kotlin.math.abs

class RemoveObstaclesActivity : BaseLibActivity<RemoveObstaclesViewModel>() {

    /**
     * Read from the intent in initData. Besides choosing the question text, it decides whether the
     * run ends with a speed test (function5 to function8) or goes straight to the conclusion.
     */
    lateinit var mType: RemoveObstaclesFunction
    lateinit var mConfig: RemoveObstaclesConfig
    /**
     * Set from the getWiFiInfo callback and later passed to getResult. It stays 0 until that
     * callback runs.
     */
    var mRssi: Int = 0
    /**
     * The number of non-final scan callbacks from getWifiScanRoute, stored once the scan reports
     * its end.
     */
    var mNumOfConn: Int = 0

    companion object {
        private const val AD_TYPE = "ad_type"

        /**
         * type is the only argument without a default. The layoutResID extra is added only when it
         * is non-null. initData reads type and config back with getSerializableExtra, and onResume
         * reads AD_TYPE.
         */
        fun startActivity(
            context: Context,
            @LayoutRes layoutResID: Int? = null,
            adType: Int = 0,
            darkID: Boolean = true,
            type: RemoveObstaclesFunction,
            config: RemoveObstaclesConfig = RemoveObstaclesConfig()
        ) {
            // with returns the block's last expression, so the trailing this makes the configured
            // Intent the result.
            val intent = with(Intent(context, RemoveObstaclesActivity::class.java)) {
                layoutResID?.let { putExtra("layoutResID", layoutResID) }
                putExtra(AD_TYPE, adType)
                putExtra("darkID", darkID)
                putExtra("type", type)
                putExtra("config", config)
                this
            }
            context.startActivity(intent)
        }
    }

    /**
     * Both casts throw if the extra is missing or has another type. Handing the config to the view
     * model here comes before any view-model call in startRemoveObstacles.
     */
    private fun initData() {
        mType = intent.getSerializableExtra("type") as RemoveObstaclesFunction
        mConfig = intent.getSerializableExtra("config") as RemoveObstaclesConfig
        mViewModel.setConfig(mConfig)
    }

    override fun getLayoutId(): Int {
        return R.layout.activity_remove_obstacles
    }

    override fun getViewModel(): Class<RemoveObstaclesViewModel> {
        return RemoveObstaclesViewModel::class.java
    }

    /**
     * Left empty because every result arrives through a callback passed straight to a view-model
     * method, not through observed data.
     */
    override fun initDataObserver() {

    }

    /**
     * These view references stay null until initView looks them up. Every later use goes through
     * ?. so a layout without one of these ids skips that step instead of failing.
     */
    private var must_nested_scroll_view: NestedScrollView? = null
    private var must_msg_question_tv: TextView? = null
    private var must_msg_answer_1_any: View? = null
    private var must_msg_answer_1_tv: TextView? = null
    var must_msg_answer_2_any: View? = null
    private var must_msg_answer_2_tv: TextView? = null
    private var must_recycler_view: androidx.recyclerview.widget.RecyclerView? = null
    var must_result_any: View? = null
    var must_result_tv: TextView? = null
    private var must_check_any: View? = null
    var must_item1_result_tv: TextView? = null
    var must_item1_result_iv: ImageView? = null
    var must_item2_any: View? = null
    var must_item2_result1_tv: TextView? = null
    var must_item2_result2_tv: TextView? = null
    var must_item2_result3_tv: TextView? = null
    var must_item2_result4_tv: TextView? = null
    var must_item2_result5_tv: TextView? = null
    var must_item2_result6_tv: TextView? = null
    var must_item2_result7_tv: TextView? = null
    var must_item2_result8_tv: TextView? = null
    var must_item2_result8_iv: ImageView? = null
    var must_item2_result9_tv: TextView? = null
    var must_item2_result9_iv: ImageView? = null
    var must_item2_result10_tv: TextView? = null
    var must_item2_result10_iv: ImageView? = null
    var must_item2_result11_tv: TextView? = null
    var must_item2_result11_iv: ImageView? = null

    /**
     * Applies the status-bar styling and makes the back view finish the screen. It then binds
     * every view before starting the run.
     */
    override fun initView() {
        val must_top_any: View? = findViewById(R.id.must_top_any)
        ImmersionBar.with(this).apply {
            must_top_any?.let { statusBarView(it) }
            statusBarDarkFont(darkFront)
            init()
        }
        val must_back_any: View? = findViewById(R.id.must_back_any)
        must_back_any?.setOnClickListener {
            finish()
        }
        must_nested_scroll_view = findViewById(R.id.must_nested_scroll_view)
        must_msg_question_tv = findViewById(R.id.must_msg_question_tv)
        must_msg_answer_1_any = findViewById(R.id.must_msg_answer_1_any)
        must_msg_answer_1_tv = findViewById(R.id.must_msg_answer_1_tv)
        must_msg_answer_2_any = findViewById(R.id.must_msg_answer_2_any)
        must_msg_answer_2_tv = findViewById(R.id.must_msg_answer_2_tv)
        must_recycler_view = findViewById(R.id.must_recycler_view)
        must_result_any = findViewById(R.id.must_result_any)
        must_result_tv = findViewById(R.id.must_result_tv)
        must_check_any = findViewById(R.id.must_check_any)
        must_item1_result_tv = findViewById(R.id.must_item1_result_tv)
        must_item1_result_iv = findViewById(R.id.must_item1_result_iv)
        must_item2_any = findViewById(R.id.must_item2_any)
        must_item2_result1_tv = findViewById(R.id.must_item2_result1_tv)
        must_item2_result2_tv = findViewById(R.id.must_item2_result2_tv)
        must_item2_result3_tv = findViewById(R.id.must_item2_result3_tv)
        must_item2_result4_tv = findViewById(R.id.must_item2_result4_tv)
        must_item2_result5_tv = findViewById(R.id.must_item2_result5_tv)
        must_item2_result6_tv = findViewById(R.id.must_item2_result6_tv)
        must_item2_result7_tv = findViewById(R.id.must_item2_result7_tv)
        must_item2_result8_tv = findViewById(R.id.must_item2_result8_tv)
        must_item2_result8_iv = findViewById(R.id.must_item2_result8_iv)
        must_item2_result9_tv = findViewById(R.id.must_item2_result9_tv)
        must_item2_result9_iv = findViewById(R.id.must_item2_result9_iv)
        must_item2_result10_tv = findViewById(R.id.must_item2_result10_tv)
        must_item2_result10_iv = findViewById(R.id.must_item2_result10_iv)
        must_item2_result11_tv = findViewById(R.id.must_item2_result11_tv)
        must_item2_result11_iv = findViewById(R.id.must_item2_result11_iv)
        // Must come after all the findViewById calls and before startRemoveObstacles, because the
        // run reads mType and mConfig and writes into the bound views.
        initData()
        startRemoveObstacles()
    }

    /**
     * Guards the ad so it is launched only on the first onResume, not again each time the screen
     * resumes.
     */
    private var isAdResume = false
    override fun onResume() {
        super.onResume()
        if (!isAdResume) {
            isAdResume = true

            // 1: interstitial ad, 2: reward video ad
            when (intent.getIntExtra(AD_TYPE, 0)) {
                2 -> {
                    startRewardVideoAD()
                }

                1 -> {
                    adStartInterstitial()
                }

                else -> {}
            }
        }
    }

    /**
     * Assigned only in initRecycler, so it exists only on runs that reach the speed test.
     */
    private lateinit var mAdapter: RemoveObstaclesTestSpeedAdapter

    //初始化测速
    fun initRecycler(list: ArrayList<RemoveObstaclesTestSpeedBean>) {
        // The adapter is assigned before the click listener is attached below, because mAdapter is
        // lateinit.
        mAdapter = RemoveObstaclesTestSpeedAdapter(
            mConfig.testSpeedItemLayoutResID, list,
            mConfig.colorLevelNew1, mConfig.colorLevelNew2, mConfig.colorLevelNew3,
            mConfig.colorLevelNew4, mConfig.colorLevelNew5, mConfig.colorLevelNew6,
            mConfig.descLevel1, mConfig.descLevel2, mConfig.descLevel3,
            mConfig.descLevel4, mConfig.descLevel5, mConfig.descLevel6
        )
        // Shows the grid with mConfig.testSpeedSpanCount columns. Row and column gaps are
        // converted through getDp before being passed to the divider decoration.
        must_recycler_view?.run {
            visibility = View.VISIBLE
            layoutManager =
                androidx.recyclerview.widget.GridLayoutManager(
                    this@RemoveObstaclesActivity,
                    mConfig.testSpeedSpanCount
                )
            addItemDecoration(
                GridDividerItemDecoration(
                    getDp(mConfig.testSpeedSpaceRow),
                    getDp(mConfig.testSpeedSpaceColumns),
                    mConfig.testSpeedSpaceColor
                )
            )
            adapter = mAdapter
        }
        // The scroll is posted, so it happens after the new grid has been laid out.
        scrollToBottom()

        // Only views whose ids are registered here report child clicks, so the listener below
        // fires only for the speed description view.
        mAdapter.addChildClickViewIds(R.id.tv_speed_desc_stv)
        mAdapter.setOnItemChildClickListener { adapter, view, position ->
            if (view.id == R.id.tv_speed_desc_stv) {
                // The adapter was built from a list of RemoveObstaclesTestSpeedBean, which makes
                // this cast match its data.
                val item = adapter.data[position] as RemoveObstaclesTestSpeedBean
                val speed = item.speed
                DialogUtils.showTestSpeedDescDialog(
                    this@RemoveObstaclesActivity,
                    speed = speed,
                    config = mConfig
                )
            }
        }

        //添加结论
        must_result_any?.postDelayed({
            // Runs 2000 ms after the grid appears. This variant also receives the speed list,
            // together with the rssi and connection count saved earlier in the run.
            mViewModel.getResult(
                true, mRssi, mNumOfConn, list
            ) {
                must_result_any?.visibility = View.VISIBLE
                must_result_tv?.text = it
                scrollToBottom()
            }
        }, 2000)
    }


    /**
     * fullScroll is posted so it runs after pending layout passes and reaches content that was
     * just made visible.
     */
    fun scrollToBottom() {
        must_nested_scroll_view?.post { must_nested_scroll_view?.fullScroll(NestedScrollView.FOCUS_DOWN) }
    }

    /**
     * The pivot is the view's centre in absolute pixels, using integer division. For example, a
     * 48×48 view pivots at 24,24 and a 25-pixel width gives 12. Before layout, width and height
     * are 0, so the view spins around its corner. Each turn takes 500 ms and repeats until
     * stopLoadAnimation clears it.
     */
    fun startLoadAnimation(iv: View?) {
        iv?.let {
            RotateAnimation(
                0F, 360F, Animation.ABSOLUTE, (iv.width / 2).toFloat(), Animation.ABSOLUTE,
                (iv.height / 2).toFloat()
            ).apply {
                this.duration = 500
                this.repeatCount = Animation.INFINITE
                iv.startAnimation(this)
            }
        }
    }

    fun stopLoadAnimation(iv: View?) {
        iv?.clearAnimation()
    }

    /**
     * Timeline from the question callback: answer 1 and the check block appear after 1000 ms, and
     * the connection check starts 500 ms later. Its result is shown 1000 ms after the view model
     * answers.
     */
    private fun startRemoveObstacles() {

        val appName = resources.getString(R.string.app_name)
        mViewModel.getQuestionAndAnswer(appName, mType) { map ->
            must_msg_question_tv?.text = map["question"] ?: ""
            must_msg_answer_1_tv?.text = map["answer1"] ?: ""
            must_msg_answer_2_tv?.text = map["answer2"] ?: ""
            must_msg_answer_1_any?.postDelayed({
                must_msg_answer_1_any?.visibility = View.VISIBLE
                must_check_any?.visibility = View.VISIBLE
                must_msg_answer_1_any?.postDelayed({
                    //Wifi连接
                    startLoadAnimation(must_item1_result_iv)
                    // The spinner on the first row keeps turning until one of the two branches
                    // below stops it.
                    mViewModel.checkWiFiConnection(this) { isOpen ->
                        must_item2_any?.postDelayed({
                            // Connected: mark the row as passed, reveal the detail block, then
                            // start the detail checks 500 ms later.
                            if (isOpen) {
                                must_item1_result_tv?.setTextColor(mConfig.colorYse)
                                must_item1_result_tv?.text = "已连接"
                                stopLoadAnimation(must_item1_result_iv)
                                must_item1_result_iv?.setImageResource(mConfig.yseIconResId)
                                must_item2_any?.visibility = View.VISIBLE
                                scrollToBottom()

                                must_item2_any?.postDelayed({
                                    //Wifi 信息
                                    startLoadAnimation(must_item2_result8_iv)
                                    startLoadAnimation(must_item2_result9_iv)
                                    startLoadAnimation(must_item2_result10_iv)
                                    startLoadAnimation(must_item2_result11_iv)
                                    // Starts spinners on the four check rows first, because they
                                    // are stopped only after the scan ends.
                                    mViewModel.getWiFiInfo { ssid, rssi, linkSpeed, ip ->
                                        mRssi = rssi
                                        must_item2_result1_tv?.text = ssid
                                        must_item2_result2_tv?.text = "无数据"
                                        must_item2_result3_tv?.text = "${rssi}dBm"
                                        // rssi is a negative dBm value, so its magnitude is
                                        // compared. For example, -50 gives 50 and colorLevel1, -60
                                        // gives 60 and colorLevel2, and -75 gives 75 and
                                        // colorLevel3.
                                        val absInt = abs(rssi)
                                        val color = when {
                                            absInt <= 55 -> mConfig.colorLevel1
                                            absInt in 56..70 -> mConfig.colorLevel2
                                            else -> mConfig.colorLevel3
                                        }
                                        must_item2_result3_tv?.setTextColor(color)
                                        //wifi连接数量
                                        var count = 0
                                        // Each callback with isEnd false adds one to count and
                                        // updates the row text. The final callback stores the
                                        // total and colours the row. For example, 20 networks give
                                        // colorLevel2.
                                        WifiUtils.getWifiScanRoute(this@RemoveObstaclesActivity) { _, isEnd ->
                                            if (isEnd) {
                                                mNumOfConn = count
                                                val color2 = when {
                                                    count <= 15 -> mConfig.colorLevel1 // 0~15
                                                    count in 16..30 -> mConfig.colorLevel2 // 16~30
                                                    else -> mConfig.colorLevel3 // >30
                                                }
                                                must_item2_result4_tv?.setTextColor(color2)

                                                // The four check rows resolve 1000, 2000, 3000 and
                                                // 4000 ms after the scan ends, counted from when
                                                // each is posted. The last one also decides how the
                                                // run finishes.
                                                must_item2_result8_tv?.postDelayed({
                                                    must_item2_result8_tv?.setTextColor(mConfig.colorYse)
                                                    must_item2_result8_tv?.text = "已认证"
                                                    stopLoadAnimation(must_item2_result8_iv)
                                                    must_item2_result8_iv?.setImageResource(mConfig.yseIconResId)
                                                }, 1000)

                                                must_item2_result9_tv?.postDelayed({
                                                    must_item2_result9_tv?.setTextColor(mConfig.colorYse)
                                                    must_item2_result9_tv?.text = "正常"
                                                    stopLoadAnimation(must_item2_result9_iv)
                                                    must_item2_result9_iv?.setImageResource(mConfig.yseIconResId)
                                                }, 2000)

                                                must_item2_result10_tv?.postDelayed({
                                                    must_item2_result10_tv?.setTextColor(mConfig.colorYse)
                                                    must_item2_result10_tv?.text = "正常"
                                                    stopLoadAnimation(must_item2_result10_iv)
                                                    must_item2_result10_iv?.setImageResource(mConfig.yseIconResId)
                                                }, 3000)

                                                must_item2_result11_tv?.postDelayed({
                                                    must_item2_result11_tv?.setTextColor(mConfig.colorYse)
                                                    must_item2_result11_tv?.text = "正常"
                                                    stopLoadAnimation(must_item2_result11_iv)
                                                    must_item2_result11_iv?.setImageResource(mConfig.yseIconResId)

                                                    // function5 to function8 end with a speed test whose
                                                    // grid schedules its own conclusion. Every other
                                                    // type shows the conclusion right away from rssi and
                                                    // the connection count.
                                                    when (mType) {
                                                        RemoveObstaclesFunction.function5,
                                                        RemoveObstaclesFunction.function6,
                                                        RemoveObstaclesFunction.function7,
                                                        RemoveObstaclesFunction.function8 -> {
                                                            //测速
                                                            must_msg_answer_2_any?.postDelayed({
                                                                must_msg_answer_2_any?.visibility =
                                                                    View.VISIBLE
                                                                scrollToBottom()
                                                                // The returned list goes to initRecycler, which
                                                                // builds the grid and schedules the conclusion 2000
                                                                // ms later.
                                                                mViewModel.getTestSpeedResult(mType) { list ->
                                                                    initRecycler(list)
                                                                }
                                                            }, 1000)
                                                        }

                                                        else -> {
                                                            //添加结论
                                                            mViewModel.getResult(
                                                                true,
                                                                mRssi,
                                                                mNumOfConn
                                                            ) {
                                                                must_result_any?.visibility =
                                                                    View.VISIBLE
                                                                must_result_tv?.text = it
                                                                scrollToBottom()
                                                            }
                                                        }
                                                    }
                                                }, 4000)
                                            } else {
                                                count++
                                                must_item2_result4_tv?.text = "${count}个"
                                            }
                                        }
                                        // These rows are filled once getWifiScanRoute returns,
                                        // without waiting for its final callback.
                                        must_item2_result5_tv?.text = linkSpeed
                                        must_item2_result6_tv?.text = "无数据"
                                        must_item2_result7_tv?.text = ip
                                    }
                                }, 500)

                            } else {
                                // Not connected: the detail block stays hidden, and the conclusion
                                // comes from the getResult variant that takes no measurements.
                                must_item1_result_tv?.setTextColor(mConfig.colorNo)
                                must_item1_result_tv?.text = "未连接"
                                stopLoadAnimation(must_item1_result_iv)
                                must_item1_result_iv?.setImageResource(mConfig.noIconResId)
                                mViewModel.getResult {
                                    must_result_any?.visibility = View.VISIBLE
                                    must_result_tv?.text = it
                                    scrollToBottom()
                                }
                            }
                        }, 1000)
                    }
                }, 500)
            }, 1000)
        }
    }

}
