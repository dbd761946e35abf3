/*
 * Checks a typed number locally, then asks the tools API for its details inside a coroutine
 * started from the activity. A reply with code 200 fills the result text with number, province and
 * city, and carrier; any other code shows the server's message, and a thrown exception shows a
 * network-failure toast.
 */
package com.welveno.tools.activity

import android.content.Context
import android.content.Intent
import android.view.View
import android.widget.EditText
import android.widget.TextView
import androidx.annotation.LayoutRes
import com.gyf.immersionbar.ImmersionBar
import com.welveno.tools.R
import com.welveno.tools.base.BaseLibActivity
import com.welveno.tools.base.BaseViewModel
import com.welveno.tools.model.CheckEnum
import com.welveno.tools.net.getApiLib
import com.welveno.tools.util.clickDelay
import kotlinx.coroutines.launch

/** Looks up where a mobile number is registered and its carrier. */
class IpActivity : BaseLibActivity<BaseViewModel<*>>() {
    override fun getLayoutId(): Int = R.layout.activity_ip

    override fun getViewModel(): Class<BaseViewModel<*>> = BaseViewModel::class.java

    override fun initView() {
        ImmersionBar.with(this).statusBarDarkFont(getDarkFront()).init()
        findViewById<View>(R.id.must_back_any).clickDelay { finish() }
        findViewById<TextView>(R.id.must_title_tv).text = "手机号归属地"
        val input = findViewById<EditText>(R.id.must_ip_content_et)
        val result = findViewById<TextView>(R.id.must_ip_result_tv)
        findViewById<View>(R.id.must_ip_query_any).clickDelay(500) {
            val phone = input.text.toString()
            // Accepts exactly 11 digits starting with 1; a leading +86, spaces or a 10-digit entry
            // are refused before any request.
            if (!phone.matches("^1\\d{10}$".toRegex())) {
                showToast("请输入正确的手机号")
                return@clickDelay
            }
            launch {
                // runCatching turns a thrown network or parsing error into the failure branch, so
                // only a returned reply is checked for code 200.
                runCatching { getApiLib().getMobileInfo(hashMapOf("phone" to phone)) }.onSuccess {
                    if (it.code == 200) result.text = "号码：${it.data.phone}\n归属地：${it.data.province} ${it.data.city}\n运营商：${it.data.carrier}"
                    else showToast(it.msg)
                }.onFailure { showToast("查询失败，请检查网络") }
            }
        }
    }

    override fun initDataObserver() {}

    companion object {
        fun startActivity(context: Context, type: CheckEnum, @LayoutRes layoutResId: Int?) {
            context.startActivity(Intent(context, IpActivity::class.java).apply {
                // layoutResID is put only when given; type always is.
                layoutResId?.let { putExtra("layoutResID", it) }
                putExtra("type", type)
            })
        }
    }
}
