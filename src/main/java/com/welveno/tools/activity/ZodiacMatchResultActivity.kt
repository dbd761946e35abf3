/*
 * Shows the two animal names it was started with and asks the server, through apiLib.matchZodiac,
 * for the text describing their match. startActivity writes the names under private keys, and the
 * lazy menWord and womenWord read them back. initView binds the views, fills in the names and then
 * starts the request. The request runs on the IO dispatcher, and its result is written to the
 * content view on the main thread.
 */
package com.welveno.tools.activity

import android.content.Context
import android.content.Intent
import android.view.View
import android.widget.TextView
import androidx.annotation.LayoutRes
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
 * 查询匹配结果
 */
class ZodiacMatchResultActivity : BaseLibActivity<BaseViewModel<*>>() {

    /**
     * 匹配内容
     */
    lateinit var tv_match_content: TextView

    /**
     * 女生星座
     */
    private lateinit var tv_zodiac_female: TextView

    /**
     * 男生星座
     */
    private lateinit var tv_zodiac_male: TextView

    /**
     * title
     */
    private lateinit var iv_title_back: View


    /**
     * Read from the Intent on first use. A missing extra becomes an empty string, which is then
     * both shown and sent.
     */
    private val menWord by lazy {
        intent.getStringExtra(KEY_MEN_WORD) ?: ""
    }

    private val womenWord by lazy {
        intent.getStringExtra(KEY_WOMEN_WORD) ?: ""
    }

    private fun matchZodiac() {
        launch(Dispatchers.IO) {
            val result = runCatching {
                // The request body maps the keys men and women to the two names, for example
                // {men=虎, women=兔}.
                val map = HashMap<String, String>()
                map["men"] = menWord
                map["women"] = womenWord
                apiLib.matchZodiac(map)
            }

            // On failure the network error text is shown, and the content view keeps whatever text
            // the layout gave it.
            if (result.isSuccess) {
                // getOrThrow cannot throw here because isSuccess was checked first. The text sits
                // at data.data.data of the response, and the view is only touched after switching
                // to Main.
                val data = result.getOrThrow()
                withContext(Dispatchers.Main) {
                    tv_match_content.text = data.data.data
                }
            } else {
                showToast("当前网络异常，请稍后重试")
            }
        }
    }

    companion object {
        private const val KEY_MEN_WORD = "menWord"
        private const val KEY_WOMEN_WORD = "womenWord"

        /**
         * darkId has a default but sits before the required men and women. Callers passing those
         * positionally must therefore pass darkId too, as the query screen does.
         */
        fun startActivity(
            context: Context,
            /**
             * layout资源id，不传默认用内部预置布局
             */
            @LayoutRes layoutResId: Int?,
            /**
             * 状态栏深色字体标记
             */
            darkId: Boolean = true,
            /**
             * 男生生肖
             */
            men: String,
            /**
             * 女生生肖
             */
            women: String
        ) {
            val i = Intent(context, ZodiacMatchResultActivity::class.java)
            layoutResId?.let { i.putExtra("layoutResID", it) }
            i.putExtra(KEY_MEN_WORD, men)
            i.putExtra(KEY_WOMEN_WORD, women)
            i.putExtra("darkID", darkId)
            context.startActivity(i)
        }
    }

    override fun initView() {
        ImmersionBar.with(this)
            .statusBarDarkFont(getDarkFront())
            .init()
        iv_title_back = findViewById(R.id.must_title_back_any)
        tv_zodiac_female = findViewById(R.id.must_zodiac_female_tv)
        tv_zodiac_male = findViewById(R.id.must_zodiac_male_tv)
        tv_match_content = findViewById(R.id.must_match_content_tv)
        tv_zodiac_female.text = womenWord
        tv_zodiac_male.text = menWord
        iv_title_back.clickDelay {
            finish()
        }
        // This call must follow the findViewById calls, because the success branch writes
        // tv_match_content and would throw if that lateinit field were still unset.
        matchZodiac()
    }

    override fun initDataObserver() {
    }

    /**
     * 获取LayoutID --标准baseLibActivity
     */
    override fun getLayoutId(): Int {
        return R.layout.activity_zodiac_match_result
    }

    /**
     * 获取ViewModel --标准baseLibActivity
     */
    override fun getViewModel(): Class<BaseViewModel<*>> =
        BaseViewModel::class.java
}
