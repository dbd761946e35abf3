/*
 * Shows the result analysis for a personality test. The launch helper puts the answer string and a
 * dark flag into the Intent, and initView reads the answers back. initView sends the answers to
 * characterAnalysis on the IO dispatcher, then switches to the main thread to fill the name,
 * summary and description views. It also builds display text for each characteristic before giving
 * the list to the adapter. If the request fails, runCatching absorbs the error and the views keep
 * their layout defaults.
 */
package com.welveno.tools.activity

import android.content.Context
import android.content.Intent
import android.view.View
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.welveno.tools.R
import com.welveno.tools.adapter.CharacterTestResultAdapter
import com.welveno.tools.base.BaseLibActivity
import com.welveno.tools.base.BaseViewModel
import com.welveno.tools.model.Characteristic
import com.welveno.tools.net.getApiLib
import com.welveno.tools.util.clickDelay
import com.gyf.immersionbar.ImmersionBar
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext

/**
 *<p>Description：性格测试-结果分析</p>
 */
class CharacterTestResultActivity : BaseLibActivity<BaseViewModel<*>>() {

    companion object {
        private const val KEY_ANSWER = "answers"

        /**
         * darkId is stored under the "darkID" key, separate from KEY_ANSWER. Only the answers
         * extra is read back in this class.
         */
        fun launch(context: Context, answers: String, darkId: Boolean? = false) {
            val intent = Intent(context, CharacterTestResultActivity::class.java)
            intent.putExtra(KEY_ANSWER, answers)
            intent.putExtra("darkID",darkId)
            context.startActivity(intent)
        }
    }


    /**
     * The extra is read once, on first access. A missing extra becomes an empty string, and that
     * empty string is sent to the server unchanged.
     */
    private val answer by lazy {
        intent.getStringExtra(KEY_ANSWER) ?: ""
    }

    override fun getLayoutId(): Int {
        return R.layout.activity_character_test_result
    }

    override fun getViewModel(): Class<BaseViewModel<*>> {
        return BaseViewModel::class.java
    }

    override fun initDataObserver() {
    }

    override fun initView() {
        ImmersionBar.with(this).statusBarDarkFont(getDarkFront()).init()

        val characterSummarizeTv =
            findViewById<TextView>(R.id.must_xggs_desc_tv)//性格概述,后台以数组返回
        val characterAnalysisTv = findViewById<TextView>(R.id.must_xgms_desc_tv)//性格描述
        val backView = findViewById<View>(R.id.must_title_back_any)
        backView.clickDelay {
            finish()
        }
        // The network call runs off the main thread, so every view access inside it must stay
        // within the withContext(Dispatchers.Main) block.
        launch(Dispatchers.IO) {
            val map = HashMap<String, String>().apply {
                put("answers", answer)
            }
            // runCatching catches any exception from the call. Only the success branch is handled,
            // so a failure updates nothing on screen.
            val response = kotlin.runCatching { getApiLib().characterAnalysis(map) }
            response.onSuccess {
                withContext(Dispatchers.Main) {
                    val data = it.data
                    // The two fields are concatenated with no separator: occupation "X" and
                    // alphabet "Y" display as "XY".
                    findViewById<TextView>(R.id.must_character_name_tv).text = data.occupation + data.alphabet

                    // A single element is shown as-is. With several elements, each is followed by
                    // a blank line, so ["a","b"] becomes "a\n\nb\n\n", including the trailing
                    // blank line.
                    data.summarize?.apply {
                        if (isNullOrEmpty()) return@apply
                        if (this.size <= 1) {
                            characterSummarizeTv.text = this[0].toString()
                        } else {
                            val appendNewLine = StringBuffer()
                            this.forEach {
                                appendNewLine.append(it)
                                appendNewLine.append("\n")
                                appendNewLine.append("\n")
                            }
                            characterSummarizeTv.text = appendNewLine.toString()
                        }
                    }

                    // This uses the same joining rule as the summary, applied to the description
                    // list.
                    data.desc?.apply {
                        if (isNullOrEmpty()) return@apply
                        if (this.size <= 1) {
                            characterAnalysisTv.text = this[0].toString()
                        } else {
                            val appendNewLine = StringBuffer()
                            this.forEach {
                                appendNewLine.append(it)
                                appendNewLine.append("\n")
                                appendNewLine.append("\n")
                            }
                            characterAnalysisTv.text = appendNewLine.toString()
                        }
                    }


                    // The content field is filled here, before the adapter is created below. A
                    // desc list of size 1 is used directly; an empty desc falls into the joining
                    // branch and yields an empty string.
                    data.characteristic?.forEach { c ->
                        if (c.desc.size != 1) {
                            val appendNewLine = StringBuffer()
                            c.desc.forEach {
                                appendNewLine.append(it)
                                appendNewLine.append("\n")
                                appendNewLine.append("\n")
                            }
                            c.content = appendNewLine.toString()
                        } else {
                            c.content = c.desc[0]
                        }
                    }

                    // A null characteristic list produces an adapter with no items.
                    findViewById<RecyclerView>(R.id.must_xgtd_rv).adapter =
                        CharacterTestResultAdapter((data.characteristic ?: arrayListOf()) as ArrayList<Characteristic>)
                }
            }

        }

    }

}
