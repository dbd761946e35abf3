/*
 * Shows zodiac details for a keyword passed in the intent. The companion starter packs the keyword
 * and a darkID flag into extras. initView binds the views, wires the back button and checks the
 * keyword. It then requests the data on the IO dispatcher and writes the returned fields into the
 * text views on the main thread.
 */
package com.welveno.tools.activity

import android.content.Context
import android.content.Intent
import android.widget.ImageView
import android.widget.TextView
import com.welveno.tools.R
import com.welveno.tools.base.BaseLibActivity
import com.welveno.tools.base.BaseViewModel
import com.welveno.tools.net.getApiLib
import com.welveno.tools.util.clickDelay
import com.gyf.immersionbar.ImmersionBar
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext

class ZodiacQueryResultActivity : BaseLibActivity<BaseViewModel<*>>() {

    companion object {
        /**
         * darkID defaults to true. The "keyword" extra name must match the one read in initView.
         */
        fun startActivity(context: Context, keyword: String, darkID: Boolean = true) {
            val intent = Intent(context, ZodiacQueryResultActivity::class.java)
            intent.putExtra("darkID", darkID)
            intent.putExtra("keyword", keyword)
            context.startActivity(intent)
        }
    }

    /**
     * All views are lateinit and assigned in initView, so reading one earlier throws
     * UninitializedPropertyAccessException.
     */
    private lateinit var ivBack: ImageView
    private lateinit var tvZodiacAq: TextView
    private lateinit var tvZodiacFw: TextView
    private lateinit var tvZodiacName: TextView
    private lateinit var tvZodiacSc: TextView
    private lateinit var tvZodiacSy: TextView
    private lateinit var tvZodiacSz: TextView
    private lateinit var tvZodiacXyh: TextView
    private lateinit var tvZodiacYs: TextView


    override fun getLayoutId(): Int = R.layout.activity_zodiac_query_result

    override fun getViewModel(): Class<BaseViewModel<*>> =
        BaseViewModel::class.java

    /**
     * Left empty because the result is applied straight to the views in initView, not observed
     * through the view model.
     */
    override fun initDataObserver() {

    }

    override fun initView() {
        ImmersionBar.with(this).titleBar(R.id.titleBar).statusBarView(R.id.titleBar)
            .statusBarDarkFont(darkFront).init()
        ivBack = findViewById(R.id.ivBack)
        tvZodiacName = findViewById(R.id.tvZodiacName)
        tvZodiacFw = findViewById(R.id.tvZodiacFw)
        tvZodiacSz = findViewById(R.id.tvZodiacSz)
        tvZodiacXyh = findViewById(R.id.tvZodiacXyh)
        tvZodiacSc = findViewById(R.id.tvZodiacSc)
        tvZodiacYs = findViewById(R.id.tvZodiacYs)
        tvZodiacSy = findViewById(R.id.tvZodiacSy)
        tvZodiacAq = findViewById(R.id.tvZodiacAq)
        ivBack.clickDelay {
            finish()
        }
        val keyword = intent.getStringExtra("keyword")
        // A null or empty keyword shows an error toast and closes the screen before any request is
        // sent.
        if (keyword.isNullOrEmpty()) {
            showToast("加载错误")
            finish()
            return
        }
        launch(Dispatchers.IO) {
            // runCatching absorbs network and parsing failures silently. A response code other
            // than 200 also leaves the views unchanged with no message.
            runCatching {
                val params = HashMap<String, String>()
                params["keyword"] = keyword
                getApiLib().zodiacQuery(params)
            }.onSuccess { result ->
                if (result.code == 200) {
                    // View text must be set on the main thread.
                    withContext(Dispatchers.Main) {
                        result.data.run {
                            tvZodiacName.text = name
                            // These four fields get a label prefix, while name, ys, sy and aq are
                            // shown as returned.
                            tvZodiacFw.text = "吉祥方位：$fw"
                            tvZodiacSz.text = "凶吉数字：$sz"
                            tvZodiacXyh.text = "幸运花：$xyh"
                            tvZodiacSc.text = "吉忌颜色：$sc"
                            tvZodiacYs.text = ys
                            tvZodiacSy.text = sy
                            tvZodiacAq.text = aq
                        }
                    }
                }
            }
        }

    }
}
