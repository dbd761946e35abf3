/*
 * Shows a vertical list filled from FoundCitySpViewModel and lets the user pick two filters from
 * small popups anchored under two header TextViews. initView builds the list and adapter, requests
 * the first data load and wires the filter listeners. Each popup choice is written into its header
 * TextView and then passed to the ViewModel before getData is called again. The adapter is
 * replaced wholesale on every LiveData emission. The header TextViews also hold the current
 * selection, because the popup reads their text back to decide which option to highlight.
 */
package com.welveno.tools.activity

import android.content.Context
import android.content.Intent
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.PopupWindow
import android.widget.TextView
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.welveno.tools.R
import com.welveno.tools.adapter.FoundCitySpAdapter
import com.welveno.tools.base.BaseLibActivity
import com.welveno.tools.extension.getDp
import com.welveno.tools.util.clickDelay
import com.welveno.tools.vm.FoundCitySpViewModel
import com.gyf.immersionbar.ImmersionBar
import com.yqritc.recyclerviewflexibledivider.HorizontalDividerItemDecoration

class FoundCitySpActivity : BaseLibActivity<FoundCitySpViewModel>() {
    override fun getLayoutId(): Int = R.layout.activity_found_city_sp

    override fun getViewModel(): Class<FoundCitySpViewModel> = FoundCitySpViewModel::class.java

    companion object {
        /**
         * Starts the screen with the darkId flag stored under the "darkID" extra key.
         */
        fun startActivity(context: Context, darkId: Boolean? = false) {
            val intent = Intent(context, FoundCitySpActivity::class.java)
            intent.putExtra("darkID", darkId)
            context.startActivity(intent)
        }
    }

    override fun initDataObserver() {
        // Each emission replaces the whole adapter list; if mAdapter has not been created yet, the
        // emission is dropped by the safe call.
        mViewModel.foundCitySpLiveData.observe(this) {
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

        // With color 0, which is fully transparent, the divider draws nothing and only adds a 15dp
        // gap between rows.
        mustRcv.addItemDecoration(
            HorizontalDividerItemDecoration
                .Builder(this)
                .size(getDp(15))
                .color(0)
                .build()
        )
        // The adapter is attached before getData so that results from the first load have a list
        // to land in.
        mAdapter = FoundCitySpAdapter()
        mustRcv.adapter = mAdapter

        mViewModel.getData()
        initListener()
    }

    /**
     * Stays null until initView runs, which is why the observer uses a safe call.
     */
    var mAdapter: FoundCitySpAdapter? = null

    private fun initListener() {
        val mustNetTv = findViewById<TextView>(R.id.must_net_tv)
        mustNetTv.clickDelay {
            // The TextView text is set before the ViewModel setter, so the next popup reads back
            // this choice as the highlighted one.
            showPopWindow(true, it) { str ->
                mustNetTv.text = str
                mViewModel.setFoundCitySpNet(str)
            }
        }
        val mustDlUpTv = findViewById<TextView>(R.id.must_dl_up_tv)
        mustDlUpTv.clickDelay {
            showPopWindow(false, it) { str ->
                mustDlUpTv.text = str
                mViewModel.setFoundCitySpDlAndUp(str)
            }
        }
    }

    /**
     * Builds a fresh PopupWindow on every click from the same two-option layout, relabelled for
     * either the network filter (isNet true) or the ranking filter.
     */
    private fun showPopWindow(
        isNet: Boolean,
        anchorView: View,
        clickCallback: (String) -> Unit
    ) {
        val view =
            LayoutInflater.from(this).inflate(R.layout.popupwindow_net, null)
        val window = PopupWindow(view)
        window.width = ViewGroup.LayoutParams.WRAP_CONTENT
        window.height = ViewGroup.LayoutParams.WRAP_CONTENT
        // Focusable together with outside touchable lets a tap outside the popup or the back key
        // dismiss it.
        window.isFocusable = true
        window.isOutsideTouchable = true
        val mustTopTv = view.findViewById<TextView>(R.id.must_top_tv)
        val mustBtmTv = view.findViewById<TextView>(R.id.must_btm_tv)
        // Highlight the option that is currently selected
        if (isNet) {
            mustTopTv.text = "宽带网络"
            mustBtmTv.text = "移动网络"
            // If the header text matches neither label, for example before any pick has been made,
            // neither option is highlighted.
            val selectNet = findViewById<TextView>(R.id.must_net_tv).text.toString()
            if (selectNet == "宽带网络") {
                mustTopTv.setTextColor(resources.getColor(R.color.popupwindow_net_check))
            } else if (selectNet == "移动网络") {
                mustBtmTv.setTextColor(resources.getColor(R.color.popupwindow_net_check))
            }
        } else {
            mustTopTv.text = "下载榜"
            mustBtmTv.text = "上传榜"
            val selectNet = findViewById<TextView>(R.id.must_dl_up_tv).text.toString()
            if (selectNet == "下载榜") {
                mustTopTv.setTextColor(resources.getColor(R.color.popupwindow_net_check))
            } else if (selectNet == "上传榜") {
                mustBtmTv.setTextColor(resources.getColor(R.color.popupwindow_net_check))
            }
        }

        // The callback updates the header and ViewModel first, then the popup closes, then getData
        // reloads, so the reload is requested only after the new choice has been stored.
        mustTopTv.clickDelay {
            clickCallback.invoke(mustTopTv.text.toString())
            window.dismiss()
            mViewModel.getData()
        }
        mustBtmTv.clickDelay {
            clickCallback.invoke(mustBtmTv.text.toString())
            window.dismiss()
            mViewModel.getData()
        }
        // Drops the popup below the tapped header, shifted 10dp to the right.
        window.showAsDropDown(anchorView, getDp(10), 0)
    }

    /**
     * Requests an interstitial ad before the base class loading runs.
     */
    override fun loadData() {
        adStartInterstitial()
        super.loadData()
    }
}
