/*
 * Shows the text for one birthday, given as a month and a day. The two values are read lazily from
 * the intent on first use. initView sets up the title bar and back button, then calls loadDatas,
 * which sends the request on the IO dispatcher and writes the result into two TextViews on the
 * main thread. An interstitial ad is started on the first onResume only.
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

class BirthdayPersonResultActivity : BaseLibActivity<BaseViewModel<*>>() {
    private var isAdResume = false;

    /**
     * Reads 0 when the extra is absent, and that 0 is sent in the request unchanged.
     */
    private val monthNum by lazy {
        intent.getIntExtra(KEY_MONTH,0)
    }
    private val dayNum by lazy {
        intent.getIntExtra(KEY_DAY,0)
    }

    override fun getLayoutId(): Int {
        return R.layout.activity_birth_personal_query_result
    }

    override fun getViewModel(): Class<BaseViewModel<*>> {
        return BaseViewModel::class.java
    }


    override fun initView() {
        /*设置全屏*/
        ImmersionBar.with(this).titleBar(R.id.rl_top)
            .statusBarView(R.id.rl_top)
            .statusBarDarkFont(getDarkFront()).init()
        /** 点击返回 */
        findViewById<View>(R.id.must_title_back_any).clickDelay {
            finish()
        }


        /** 请求数据 */
        loadDatas()

    }

    private fun loadDatas() {
        launch(Dispatchers.IO) {
            val query = HashMap<String, String>()
            // Both values are sent as decimal strings under the keys m and d, so March 15 gives
            // m=3 and d=15.
            query["m"] = monthNum.toString()
            query["d"] = dayNum.toString()
            // runCatching keeps a network or parse failure from crashing; on failure the network
            // error text is shown.
            val request = runCatching {
                apiLib.queryBirthPersonal(query)
            }
            request.onSuccess { response ->
                withContext(Dispatchers.Main) {
                    val birthPerson = response.data
                    // For month 3 and day 15, the subtitle reads "3月15日", then two spaces, then
                    // the returned title.
                    findViewById<TextView>(R.id.must_sub_title_tv).text = "${monthNum}月${dayNum}日  ${birthPerson.title}"
                    findViewById<TextView>(R.id.must_content_tv).text = birthPerson.content
                }
            }
            request.onFailure { showToast("当前网络异常，请稍后重试") }
        }
    }

    override fun initDataObserver() {
    }

    override fun onResume() {
        super.onResume()
        // Guarded so that coming back to this screen does not start another interstitial.
        if (!isAdResume) {
            isAdResume = true
            adStartInterstitial()
        }
    }

    companion object {
        private const val KEY_MONTH = "month"
        private const val KEY_DAY = "day"

        fun startActivity(context: Context, @LayoutRes layoutId: Int?,month: Int,  day: Int, darkId: Boolean? = false) {
            // month and day are always written, while layoutResID is added only when layoutId is
            // non-null.
            val intent = Intent(context, BirthdayPersonResultActivity::class.java)
            layoutId?.let {
                intent.putExtra("layoutResID", it)
            }
            intent.putExtra(KEY_MONTH,month)
            intent.putExtra(KEY_DAY,day)
            intent.putExtra("darkID", darkId)
            context.startActivity(intent)
        }
    }
}
