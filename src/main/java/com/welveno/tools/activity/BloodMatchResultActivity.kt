/*
 * Shows how well a given female and male blood type match. The companion's startActivity puts both
 * type strings into the intent, and the lazy properties read them back. onCreate sets a
 * transparent status bar, fills the title and the two type labels, and makes the back view finish
 * the screen. It then calls matchBlood, which sends both types to apiLib on the IO dispatcher and
 * shows the returned content in tv_match_content on the main thread.
 */
package com.welveno.tools.activity

import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.view.View
import android.widget.TextView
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
 * @desc: 血型匹配结果页面
 */
class BloodMatchResultActivity : BaseLibActivity<BaseViewModel<*>>() {

    companion object {
        private const val KEY_TYPE_MALE = "type_male"
        private const val KEY_TYPE_FEMALE = "type_female"

        fun startActivity(context: Context, male: String, female: String) {
            val intent = Intent(context, BloodMatchResultActivity::class.java)
            intent.putExtra(KEY_TYPE_MALE, male)
            intent.putExtra(KEY_TYPE_FEMALE, female)
            context.startActivity(intent)
        }
    }

    /**
     * A missing extra becomes an empty string, so the labels and the request still get a non-null
     * value.
     */
    private val female: String by lazy {
        intent.getStringExtra(KEY_TYPE_FEMALE) ?: ""
    }

    private val male: String by lazy {
        intent.getStringExtra(KEY_TYPE_MALE) ?: ""
    }

    override fun getLayoutId(): Int {
        return R.layout.activity_blood_query_result
    }

    override fun getViewModel(): Class<BaseViewModel<*>> {
        return BaseViewModel::class.java
    }

    override fun initView() {

    }

    override fun initDataObserver() {

    }

    /**
     * 血型匹配
     */
    private fun matchBlood() {
        // The network call runs off the main thread; view work is switched back to Main further
        // down.
        launch(Dispatchers.IO) {
            val paramMap = HashMap<String, String>()
            // The female type is sent under "me" and the male type under "he".
            paramMap["me"] = female
            paramMap["he"] = male
            // runCatching turns any exception from the call into null, so a failed request simply
            // leaves the result text unset.
            val result = runCatching { apiLib.matchBlood(paramMap) }.getOrNull()
            if (result != null) {
                // Views may only be touched on the main thread, hence the context switch before
                // writing the text.
                withContext(Dispatchers.Main) {
                    val tvMatchContent = findViewById<TextView>(R.id.tv_match_content)
                    tvMatchContent.text = result.data.content
                }
            }
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        val ib = ImmersionBar.with(this, false)
        ib.transparentStatusBar()
        ib.autoStatusBarDarkModeEnable(false)
        ib.statusBarDarkFont(false)
        ib.init()
        val mustFemaleType: TextView = findViewById(R.id.must_female_type_tv)
        val mustMaleType: TextView = findViewById(R.id.must_male_type_any)
        val mustBackAny: View = findViewById(R.id.must_title_back_any)
        val mustMainTitle: TextView = findViewById(R.id.must_title_tv)

        // With female "A" and male "B" this gives "A型女", then the blood_type_and string, then
        // "和B型男".
        mustMainTitle.text = "${female}型女" + getString(R.string.blood_type_and) + "和${male}型男"
        mustFemaleType.text = female
        mustMaleType.text = male
        mustBackAny.clickDelay {
            finish()
        }
        // The labels are filled first; the match text arrives later and asynchronously.
        matchBlood()
    }

}
