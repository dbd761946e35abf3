/*
 * Lets the user type a postal code, validates it, queries a remote API on a background dispatcher
 * and shows the first matching record's code and address, with a button that copies the address
 * text to the clipboard. Callers launch it through the companion startActivity, which packs the
 * optional layout id, ad type, dark-font flag and result orientation into intent extras. The
 * result orientation is read lazily from those extras when a result is first shown. The first
 * onResume of each instance uses the ad type extra to pick which ad to start.
 */
package com.welveno.tools.activity

import android.annotation.SuppressLint
import android.content.ClipData
import android.content.ClipboardManager
import android.content.Context
import android.content.Intent
import android.view.View
import android.widget.EditText
import android.widget.TextView
import androidx.annotation.LayoutRes
import com.allen.library.shape.ShapeTextView
import com.welveno.tools.R
import com.welveno.tools.base.BaseLibActivity
import com.welveno.tools.base.BaseViewModel
import com.welveno.tools.net.apiLib
import com.welveno.tools.util.clickDelay
import com.gyf.immersionbar.ImmersionBar
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext

/**
 * Uses the plain BaseViewModel because nothing is observed; initDataObserver is left empty.
 */
class ZipCodeActivity : BaseLibActivity<BaseViewModel<*>>() {
    /**
     * Set on the first onResume so that later resumes of the same instance, such as returning from
     * the ad, do not start another ad.
     */
    private var isAdResume = false
    override fun getLayoutId(): Int {
        return R.layout.activity_zip_code
    }

    override fun getViewModel(): Class<BaseViewModel<*>> {
        return BaseViewModel::class.java
    }

    override fun initDataObserver() {

    }

    /**
     *结果排列方式
     */
    private val resultHorizontal: Boolean by lazy { intent.getBooleanExtra(KEY_RESULT_HORIZONTAL, true) }


    @SuppressLint("SetTextI18n")
    override fun initView() {
        ImmersionBar.with(this).statusBarDarkFont(getDarkFront()).init()
        val backAny = findViewById<View>(R.id.must_back_any)
        val zipContentEt = findViewById<EditText>(R.id.must_zip_content_et)
        val zipQueryAny = findViewById<View>(R.id.must_zip_query_any)
        val zipResultAny = findViewById<View>(R.id.must_zip_result_any)
        val zipCodeTv = findViewById<TextView>(R.id.must_zip_code_tv)
        val zipAddressTv = findViewById<TextView>(R.id.must_zip_address_tv)
        val zipCopyAny = findViewById<ShapeTextView>(R.id.must_zip_copy_any)
        backAny?.clickDelay { finish() }
        // The result panel stays hidden until a query returns at least one record.
        if (zipResultAny != null && zipResultAny.visibility == View.VISIBLE) {
            zipResultAny.visibility = View.GONE
        }
        zipQueryAny?.clickDelay(500) {
            // Accepts exactly six digits with a nonzero first digit: "100000" passes, while
            // "012345" and "10000" are rejected with a toast and no request.
            if (!zipContentEt?.text.toString().matches("^[1-9]\\d{5}$".toRegex())) {
                showToast("请输入正确的邮政编码")
                return@clickDelay
            }
            // The request runs on the IO dispatcher, so the view updates below must switch to
            // Main.
            launch(Dispatchers.IO) {
                val map = HashMap<String, String>()
                map["postcode"] = zipContentEt?.text.toString()
                // runCatching sends any exception thrown by the call, such as a network error, to
                // onFailure, which shows the same "not found" toast as an empty list.
                runCatching { apiLib.postCodeQuery(map) }.onSuccess { data ->
                    if (data.code == 200) {
                        withContext(Dispatchers.Main) {
                            // Only the first record is shown; an empty or null list counts as not
                            // found.
                            if (data.data.list != null && data.data.list?.isNotEmpty() == true) {
                                zipResultAny?.visibility = View.VISIBLE
                                zipCodeTv?.text = data.data.list?.get(0)?.postNumber
                                // Joins province, city, district and address with tabs in
                                // horizontal mode, or with newlines otherwise.
                                if (resultHorizontal) {
                                    zipAddressTv?.text = "${data.data.list?.get(0)?.province}\t${data.data.list?.get(0)?.city}\t${data.data.list?.get(0)?.district}\t${data.data.list?.get(0)?.address}"
                                } else {
                                    zipAddressTv?.text = "${data.data.list?.get(0)?.province}\n${data.data.list?.get(0)?.city}\n${data.data.list?.get(0)?.district}\n${data.data.list?.get(0)?.address}"
                                }
                            } else {
                                showToast("未查询到该邮政编码")
                            }
                        }
                    } else {
                        // A non-200 code shows the server's own message instead of the result
                        // panel.
                        showToast(data.msg)
                    }
                }.onFailure {
                    showToast("未查询到该邮政编码")
                }
            }
        }
        // Copies whatever the address view currently holds, so before a successful query this is
        // the layout's initial text.
        zipCopyAny?.clickDelay(500) {
            /**
             * 复制文本
             */
            val clip = ClipData.newPlainText("Label", zipAddressTv?.text.toString())
            val clipboard = getSystemService(Context.CLIPBOARD_SERVICE) as ClipboardManager
            clipboard.setPrimaryClip(clip)
            showToast("复制成功")
        }
    }

    override fun onResume() {
        super.onResume()
        if (!isAdResume) {
            isAdResume = true
            // Value 1 starts an interstitial, 2 a reward video; 0 (the default) or any other value
            // starts no ad.
            when (intent.getIntExtra(AD_TYPE, 0)) {
                1 -> {
                    adStartInterstitial()
                }

                2 -> {
                    startRewardVideoAD()
                }
            }
        }
    }

    companion object {

        private const val AD_TYPE = "ad_type"
        private const val KEY_RESULT_HORIZONTAL = "result_horizontal"


        /**
         * 启动
         */
        fun startActivity(context: Context,
                          @LayoutRes layoutId: Int? = null,
                          adType: Int = 0,
                          dark: Boolean = true,
                          resultHorizontal:Boolean=true) {
            val intent = Intent(context, ZipCodeActivity::class.java)
            // The layout id extra is only written when a value is given, so a null leaves it
            // absent.
            layoutId?.let { intent.putExtra("layoutResID", it) }
            intent.putExtra(AD_TYPE, adType)
            intent.putExtra("darkID", dark)
            intent.putExtra(KEY_RESULT_HORIZONTAL, resultHorizontal)
            context.startActivity(intent)
        }
    }
}
