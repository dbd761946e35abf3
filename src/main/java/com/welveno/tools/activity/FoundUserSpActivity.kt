/*
 * Shows a ranked list of FoundUserSpModel items and lets the user filter it by network type and by
 * download or upload ranking. initView sets up the list and requests data, and the LiveData
 * observer swaps each emitted list into the adapter. Tapping either filter label opens a
 * two-option popup. Picking an option rewrites the label, passes the choice to the view model,
 * then calls getData again, so the view model holds the filter state between requests.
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
import com.welveno.tools.adapter.FoundUserSpAdapter
import com.welveno.tools.adapter.FoundUserSpModel
import com.welveno.tools.base.BaseLibActivity
import com.welveno.tools.extension.getDp
import com.welveno.tools.util.clickDelay
import com.welveno.tools.vm.FoundUserSpViewModel
import com.gyf.immersionbar.ImmersionBar
import com.yqritc.recyclerviewflexibledivider.HorizontalDividerItemDecoration

class FoundUserSpActivity : BaseLibActivity<FoundUserSpViewModel>() {
    var mAdapter: FoundUserSpAdapter? = null

    override fun getViewModel(): Class<FoundUserSpViewModel>? {
        return FoundUserSpViewModel::class.java
    }

    override fun getLayoutId(): Int {
        return R.layout.activity_found_user_sp
    }

    override fun initDataObserver() {
        // Each emission replaces the whole list; nothing reaches the screen until initView has
        // created mAdapter.
        mViewModel.foundUserSpLiveData.observe(this) { data: ArrayList<FoundUserSpModel> ->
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
        // Color 0 is transparent, so the divider is only a 15dp gap between rows.
        recyclerView.addItemDecoration(
            HorizontalDividerItemDecoration.Builder(this)
                .size(getDp(15))
                .color(0)
                .build()
        )
        mAdapter = FoundUserSpAdapter()
        recyclerView.adapter = mAdapter
        mViewModel.getData()
        // Listeners are attached after the first getData, so the first request runs with whatever
        // filter the view model starts with.
        initListener()
    }

    private fun initListener() {
        findViewById<TextView>(R.id.must_net_tv).apply {
            clickDelay {
                // it is the tapped label; the callback writes the chosen text back into it and
                // forwards the same string to the view model.
                showPopWindow(true, it) { str ->
                    text = str
                    mViewModel.setFoundUserSpNet(str)
                }
            }
        }
        findViewById<TextView>(R.id.must_dl_up_tv).apply {
            clickDelay {
                showPopWindow(false, it) { str ->
                    text = str
                    mViewModel.setFoundUserSpDlAndUp(str)
                }
            }
        }
    }

    /**
     * isNet = true 网络 ； isNet = false 下载排行
     */
    private fun showPopWindow(isNet: Boolean, anchor: View, clickCallback: (String) -> Unit) {
        val contentView = LayoutInflater.from(this).inflate(R.layout.popupwindow_net, null)
        val popupWindow = PopupWindow(contentView)
        popupWindow.width = ViewGroup.LayoutParams.WRAP_CONTENT
        popupWindow.height = ViewGroup.LayoutParams.WRAP_CONTENT  //设置window其他一系列属性
        // A new popup is built on every tap. Focusable plus outside-touchable lets a tap outside
        // the popup dismiss it.
        popupWindow.isFocusable = true
        popupWindow.isOutsideTouchable = true
        val tvTop = contentView.findViewById<TextView>(R.id.must_top_tv)
        val tvBtm = contentView.findViewById<TextView>(R.id.must_btm_tv)
        if (isNet) { // 网络
            tvTop.text = "宽带网络"
            tvBtm.text = "移动网络"
            // The current choice is read from the anchor label's own text. The matching option is
            // highlighted only when that text equals one of the two labels exactly, and any other
            // text highlights neither.
            val selectNet = findViewById<TextView>(R.id.must_net_tv).text.toString()
            if (selectNet == "宽带网络") {
                tvTop.setTextColor(resources.getColor(R.color.popupwindow_net_check))
            } else if (selectNet == "移动网络") {
                tvBtm.setTextColor(resources.getColor(R.color.popupwindow_net_check))
            }
        } else { // 下载与上传排行

            tvTop.text = "下载榜"
            tvBtm.text = "上传榜"

            val selectNet = findViewById<TextView>(R.id.must_dl_up_tv).text.toString()
            if (selectNet == "下载榜") {
                tvTop.setTextColor(resources.getColor(R.color.popupwindow_net_check))
            } else if (selectNet == "上传榜") {
                tvBtm.setTextColor(resources.getColor(R.color.popupwindow_net_check))
            }

        }

        // Order matters: the callback updates the label and view model first, then the popup
        // closes and getData reloads with the new selection.
        tvTop.clickDelay {
            clickCallback.invoke(tvTop.text.toString())
            popupWindow.dismiss()
            this.mViewModel.getData()
        }

        tvBtm.clickDelay {
            clickCallback.invoke(tvBtm.text.toString())
            popupWindow.dismiss()
            this.mViewModel.getData()
        }
        // Drops below the anchor, shifted 10dp to the right.
        popupWindow.showAsDropDown(anchor, getDp(10), 0) //设置layout在PopupWindow中显示的位置
    }

    companion object {
        fun startActivity(context: Context, darkID: Boolean? = false) {
            val intent = Intent(context, FoundUserSpActivity::class.java)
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
