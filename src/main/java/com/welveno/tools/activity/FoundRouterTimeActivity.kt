/*
 * Shows a vertical list of FoundRouterTimeSpModel items supplied by FoundRouterTimeViewModel.
 * initView builds the RecyclerView and adapter, then asks the view model for data, and
 * initDataObserver forwards each list the LiveData emits into that adapter. The screen is opened
 * through the companion startActivity. loadData shows an interstitial before the base class load
 * runs.
 */
package com.welveno.tools.activity

import android.content.Context
import android.content.Intent
import android.view.View
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.welveno.tools.R
import com.welveno.tools.adapter.FoundRouterTimeAdapter
import com.welveno.tools.adapter.FoundRouterTimeSpModel
import com.welveno.tools.base.BaseLibActivity
import com.welveno.tools.extension.getDp
import com.welveno.tools.util.clickDelay
import com.welveno.tools.vm.FoundRouterTimeViewModel
import com.gyf.immersionbar.ImmersionBar
import com.yqritc.recyclerviewflexibledivider.HorizontalDividerItemDecoration

class FoundRouterTimeActivity : BaseLibActivity<FoundRouterTimeViewModel>() {
    var mAdapter: FoundRouterTimeAdapter? = null

    override fun getViewModel(): Class<FoundRouterTimeViewModel>? {
        return FoundRouterTimeViewModel::class.java
    }

    override fun getLayoutId(): Int {
        return R.layout.activity_found_router_time
    }

    override fun initDataObserver() {
        // Each emission replaces the whole list. Data arriving while mAdapter is still null is
        // dropped, so only results after the adapter is set in initView reach the screen.
        mViewModel.foundRouterTimeLiveData.observe(this) { data: ArrayList<FoundRouterTimeSpModel> ->
            mAdapter?.setList(data)
        }
    }

    override fun initView() {
        ImmersionBar.with(this)
            .statusBarDarkFont(darkFront)
            .statusBarView(R.id.stateBar)
            .init()
        findViewById<View>(R.id.iv_back).clickDelay {
            finish()
        }
        val recyclerView = findViewById<RecyclerView>(R.id.must_rcv)
        recyclerView.layoutManager = LinearLayoutManager(this, RecyclerView.VERTICAL, false)
        // Color 0 is fully transparent ARGB, so this divider adds only an 18dp gap between rows,
        // not a visible line.
        recyclerView.addItemDecoration(
            HorizontalDividerItemDecoration.Builder(this)
                .size(getDp(18))
                .color(0)
                .build()
        )
        // The adapter must exist before getData below, otherwise the first emitted list would find
        // mAdapter still null.
        mAdapter = FoundRouterTimeAdapter()
        recyclerView.adapter = mAdapter
        mViewModel.getData()
    }

    companion object {
        /**
         * darkID goes into the intent as a nullable Boolean extra under the key "darkID"; callers
         * that omit it pass false.
         */
        fun startActivity(context: Context, darkID: Boolean? = false) {
            val intent = Intent(context, FoundRouterTimeActivity::class.java)
            intent.putExtra("darkID", darkID)
            context.startActivity(intent)
        }
    }

    /**
     * The interstitial is requested before the base class loadData runs.
     */
    override fun loadData() {
        adStartInterstitial()
        super.loadData()
    }
}
