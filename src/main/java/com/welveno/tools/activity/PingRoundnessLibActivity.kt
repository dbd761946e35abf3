/*
 * Runs COUNT timed probes against URL in one coroutine, a short pause apart, adding each answered
 * round trip to a horizontal list as it arrives. Probes answering with a negative delay count as
 * lost. When all rounds finish, the result line shows average, fastest, slowest and loss rate, or
 * full loss. Starting again cancels the running job and clears the list first.
 */
package com.welveno.tools.activity

import android.content.Context
import android.content.Intent
import android.view.View
import android.widget.TextView
import androidx.annotation.LayoutRes
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.gyf.immersionbar.ImmersionBar
import com.welveno.tools.R
import com.welveno.tools.adapter.PingRoundnessAdapter
import com.welveno.tools.base.BaseLibActivity
import com.welveno.tools.base.BaseViewModel
import com.welveno.tools.model.NetWorkPingBean
import com.welveno.tools.util.WifiUtils
import com.welveno.tools.util.clickDelay
import kotlinx.coroutines.Job
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch
import kotlin.coroutines.resume
import kotlin.coroutines.suspendCoroutine

/** Pings the speed-test server [COUNT] times and charts each round trip, then sums them up. */
class PingRoundnessLibActivity : BaseLibActivity<BaseViewModel<*>>() {
    /**
     * The list given to the adapter and read for the summary.
     */
    private val pings = ArrayList<NetWorkPingBean>()
    private val adapter = PingRoundnessAdapter(pings)
    private var job: Job? = null

    override fun getLayoutId(): Int = R.layout.activity_ping_roundness_lib

    override fun getViewModel(): Class<BaseViewModel<*>> = BaseViewModel::class.java

    override fun initView() {
        ImmersionBar.with(this).statusBarDarkFont(getDarkFront()).init()
        findViewById<View>(R.id.must_back_any).clickDelay { finish() }
        findViewById<RecyclerView>(R.id.must_recycler_view).apply {
            layoutManager = LinearLayoutManager(this@PingRoundnessLibActivity, RecyclerView.HORIZONTAL, false)
            adapter = this@PingRoundnessLibActivity.adapter
        }
        findViewById<View>(R.id.must_start_any).clickDelay { startPing() }
    }

    override fun initDataObserver() {}

    /**
     * The screen starts a run as soon as data loading begins.
     */
    override fun loadData() = startPing()

    private fun startPing() {
        // Cancelling the old job first keeps two runs from adding rows to the same list.
        job?.cancel()
        pings.clear()
        adapter.notifyDataSetChanged()
        val result = findViewById<TextView>(R.id.must_ping_result_tv)
        result.text = "测试中…"
        job = launch {
            var lost = 0
            repeat(COUNT) {
                // Turns getDelayedNet's callback into a suspending call, so each round waits for
                // its answer before the next.
                val delay = suspendCoroutine<Long> { c -> WifiUtils.getDelayedNet(URL, 1) { c.resume(it) } }
                if (delay < 0) lost++ else adapter.addData(NetWorkPingBean(delay))
                delay(200)
            }
            val delays = pings.map { it.netDelay }
            // The average is truncated: 10 ms and 11 ms give 10 ms. Loss uses integer division
            // over 20 rounds, so 3 lost gives 300 / 20 = 15%.
            result.text = if (delays.isEmpty()) "网络不通，丢包率100%" else
                "平均${delays.average().toLong()}ms　最快${delays.min()}ms　最慢${delays.max()}ms　丢包率${lost * 100 / COUNT}%"
        }
    }

    companion object {
        private const val COUNT = 20
        private const val URL = "https://speedtest.service.example/ping"

        fun startActivity(context: Context, @LayoutRes layoutResId: Int?) {
            context.startActivity(Intent(context, PingRoundnessLibActivity::class.java).apply {
                layoutResId?.let { putExtra("layoutResID", it) }
            })
        }
    }
}
