/*
 * Runs a paged multiple-choice questionnaire. Questions fetched on an IO coroutine fill a
 * horizontal RecyclerView that snaps one page at a time. A next button moves forward only when the
 * adapter reports that the current page has an answer. On the last page it passes the adapter's
 * selected answers to CharacterTestResultActivity and closes this screen. darkFront sets the
 * status-bar font and is also passed to the result screen, and an interstitial starts on the first
 * resume.
 */
package com.welveno.tools.activity

import android.content.Context
import android.content.Intent
import android.view.View
import android.widget.TextView
import androidx.annotation.LayoutRes
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.PagerSnapHelper
import androidx.recyclerview.widget.RecyclerView
import com.welveno.tools.R
import com.welveno.tools.adapter.CharacterTestAdapter
import com.welveno.tools.base.BaseLibActivity
import com.welveno.tools.base.BaseViewModel
import com.welveno.tools.model.CharacterQuestion
import com.welveno.tools.net.BaseResponse
import com.welveno.tools.net.getApiLib
import com.welveno.tools.util.clickDelay
import com.gyf.immersionbar.ImmersionBar
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import unnamed.ToastUtils

class CharacterTestActivity : BaseLibActivity<BaseViewModel<*>>() {

    companion object {
        /**
         * The layout extra is added only when non-null, so a receiver finds it absent rather than
         * holding a sentinel value; isDark defaults to true.
         */
        fun startActivity(context: Context, @LayoutRes layoutResId: Int?, isDark: Boolean = true) {
            val intent = Intent(context, CharacterTestActivity::class.java)
            if (null != layoutResId) {
                intent.putExtra("layoutResID", layoutResId)
            }
            intent.putExtra("darkID", isDark)
            context.startActivity(intent)
        }
    }

    override fun getLayoutId(): Int
        = R.layout.activity_character_test

    override fun getViewModel(): Class<BaseViewModel<*>>
        = BaseViewModel::class.java


    internal val adapter by lazy { CharacterTestAdapter(ArrayList()) }
        /**
         * Index of the page that the next button treats as current; only the button changes it.
         */
        private var currentPosition:Int=0


    override fun initDataObserver() {
    }
    /**
     * Makes sure the interstitial starts on the first onResume only, not each time the user
     * returns to this screen.
     */
    private var isAdResume = false
    override fun initView() {
        ImmersionBar.with(this)
            .titleBar(R.id.must_titleBar_any)
            .titleBarMarginTop(R.id.must_titleBar_any)
            .statusBarDarkFont(darkFront)
            .init()

         val rv = findViewById<RecyclerView>(R.id.must_question_rv)
         val titleBack = findViewById<View>(R.id.must_title_back_any)
        titleBack.clickDelay {
            finish()
        }

        val layoutManager=LinearLayoutManager(this)
        layoutManager.orientation=LinearLayoutManager.HORIZONTAL
        rv.layoutManager = layoutManager
        val pagerSnapHelper = PagerSnapHelper()
        pagerSnapHelper.attachToRecyclerView(rv)
         rv.adapter = adapter
        findViewById<View>(R.id.must_next_tv).setOnClickListener {
            // For example, with 12 questions, index 11 is the last page, and the button launches
            // the results only if that page is the one the adapter has checked.
            if (currentPosition+1 == adapter.data.size){
                if (currentPosition != adapter.getCheckPosition()){
                    ToastUtils.show("请选择答案")
                    return@setOnClickListener
                }else{
                    adapter.nextCharacter()
                    CharacterTestResultActivity.launch(this, adapter.getSelectAnswer(),darkFront)
                    finish()
                }
            }else{
                // The adapter's checked position must equal this page, meaning an answer was
                // picked here; otherwise a toast asks for one and nothing moves.
                if (currentPosition != adapter.getCheckPosition()){
                    ToastUtils.show("请选择答案")
                    return@setOnClickListener
                }
                // The index is incremented before scrolling so the scroll targets the next page;
                // if that page is the last, the label then switches to the query text.
                currentPosition++
                rv.smoothScrollToPosition(currentPosition)
                adapter.nextCharacter()
                if (currentPosition+1 == adapter.data.size){
                    (it as TextView).text = "点击查询"
                }
            }
        }
        loadsData()
    }

    private fun loadsData() {
        // A failed request returns silently and leaves the list empty; setList runs on Main
        // because the RecyclerView may only be touched on the UI thread.
        launch(Dispatchers.IO) {
            val params = HashMap<String, String>()
            params["level"] = "12"
            val data: BaseResponse<List<CharacterQuestion>>
            try {
                data = getApiLib().getCharacter(params)
            } catch (e: Throwable) {
                return@launch
            }
            withContext(Dispatchers.Main) {
                adapter.setList(data.data)
            }
        }

    }

    override fun onResume() {
        super.onResume()
        if (!isAdResume){
            isAdResume = true
            adStartInterstitial()
        }
    }
}
