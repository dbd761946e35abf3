/*
 * Shows a vertical list that FoundRouterViewModel fills through LiveData, with a back button and
 * immersive status bar set up in initView. initView creates and attaches the adapter and then asks
 * the ViewModel for data, and every emission replaces the adapter's list.
 */
package com.welveno.tools.activity

import android.content.Context
import android.content.Intent
import android.view.View
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.welveno.tools.R
import com.welveno.tools.adapter.FoundRouterAdapter
import com.welveno.tools.base.BaseLibActivity
import com.welveno.tools.extension.getDp
import com.welveno.tools.util.clickDelay
import com.welveno.tools.vm.FoundRouterViewModel
import com.gyf.immersionbar.ImmersionBar
import com.yqritc.recyclerviewflexibledivider.HorizontalDividerItemDecoration

class FoundRouterActivity : BaseLibActivity<FoundRouterViewModel>() {
    override fun getLayoutId(): Int = R.layout.activity_found_router

    override fun getViewModel(): Class<FoundRouterViewModel> = FoundRouterViewModel::class.java

    override fun initDataObserver() {
        // Each emission replaces the whole list; emissions arriving while mAdapter is still null
        // are ignored.
        mViewModel.foundRouterLiveData.observe(this) {
            mAdapter?.setList(it)
        }
    }

    override fun initView() {
        ImmersionBar.with(this).statusBarDarkFont(darkFront).statusBarView(R.id.stateBar).init()
        val ivBack = findViewById<View>(R.id.iv_back)
        ivBack.clickDelay {
            finish()
        }
        val mustRcv = findViewById<RecyclerView>(R.id.must_rcv)
        mustRcv.layoutManager = LinearLayoutManager(this, RecyclerView.VERTICAL, false)
        // A transparent divider, since color 0 has zero alpha, so it only spaces rows 18dp apart.
        mustRcv.addItemDecoration(
            HorizontalDividerItemDecoration
                .Builder(this)
                .size(getDp(18))
                .color(0)
                .build()
        )
        mAdapter = FoundRouterAdapter()
        mustRcv.adapter = mAdapter
        // Called after the adapter is attached so the first result can be shown.
        mViewModel.getData()
    }

    var mAdapter: FoundRouterAdapter? = null

    /**
     * Requests an interstitial ad before the base class loading runs.
     */
    override fun loadData() {
        adStartInterstitial()
        super.loadData()
    }

    companion object {
        /**
         * Starts this screen, passing darkId under the "darkID" extra key.
         */
        fun startActivity(context: Context, darkId: Boolean? = false) {
            val intent = Intent(context, FoundRouterActivity::class.java)
            intent.putExtra("darkID", darkId)
            context.startActivity(intent)
        }
    }
}
