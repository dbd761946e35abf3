/*
 * Shows the text of one named tip. launchTips passes the tip name in through an Intent extra.
 * initView sets up the status bar, binds the views and builds the title from the stored
 * constellation and the tip name. It then calls loadTips, which sends both values to the API on
 * the IO dispatcher and writes the returned text into the content view on the main thread.
 */
package com.welveno.tools.activity

import android.content.Context
import android.content.Intent
import android.view.View
import android.widget.TextView
import com.welveno.tools.R
import com.welveno.tools.base.BaseLibActivity
import com.welveno.tools.base.BaseViewModel
import com.welveno.tools.net.getApiLib
import com.welveno.tools.util.clickDelay
import com.welveno.tools.util.storage.UserInfoPreference
import com.gyf.immersionbar.ImmersionBar
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext

class TipsDetailActivity : BaseLibActivity<BaseViewModel<*>>() {


    /**
     * Read once, on first use, from UserInfoPreference. The same value goes into the title and
     * into the "consName" request parameter.
     */
    private val consName: String by lazy {UserInfoPreference.instance.constellation}
    /**
     * Falls back to an empty string when the extra is absent, so the title and the request still
     * get a value.
     */
    private val tipName: String by lazy { intent.getStringExtra(KEY_TIPS_NAME) ?: "" }
    private lateinit var ivTitleBack: View
    private lateinit var tvTitle: TextView
    lateinit var tvContent: TextView

    companion object {
        private const val KEY_TIPS_NAME = "tipsName"
        private const val KEY_FROM_TYPE = "from_type"
        private const val KEY_CONTENT = "content"


        /**
         * darkId is stored under the "darkID" key, and the source is stored as "tips".
         */
        fun launchTips(context: Context, tipName: String, darkId: Boolean = false) {
            context.startActivity(Intent(context, TipsDetailActivity::class.java).apply {
                putExtra(KEY_TIPS_NAME, tipName)
                putExtra(KEY_FROM_TYPE, "tips")
                putExtra("darkID", darkId)
            })
        }

    }


    override fun getViewModel(): Class<BaseViewModel<*>> = BaseViewModel::class.java

    override fun enterLoadInterstitialAd(): Boolean {
        return true
    }

    override fun initDataObserver() {
    }

    override fun getLayoutId(): Int = R.layout.activity_tips_detail

    override fun initView() {
        // Immersive status bar setup
        ImmersionBar.with(this, false)
            .transparentStatusBar()
            .autoStatusBarDarkModeEnable(false)
            .statusBarDarkFont(getDarkFront())
            .init()
        tvTitle = findViewById(R.id.must_title_tv)
        tvContent = findViewById(R.id.must_content_tv)
        // For example, "A" and "B" give the title "A的B".
        tvTitle.text ="$consName"+"的"+"${tipName}"

        ivTitleBack = findViewById<View>(R.id.must_title_back_any)
        ivTitleBack.clickDelay {
            finish()
        }

        // Runs only after tvContent is bound, because the success path writes to it.
        loadTips()

    }

    private fun loadTips() {

        launch(Dispatchers.IO) {
            val params: HashMap<String, String> = HashMap()
            params["consName"] = consName
            params["name"] = tipName
            // A failed request is caught and ignored, and the content view keeps whatever text it
            // already had.
            runCatching {
                getApiLib().getStarTips(params)
            }.onSuccess {
                // View updates must happen on the main thread, so the result is switched back from
                // IO before it is shown.
                withContext(Dispatchers.Main){
                    tvContent.text = it.data.text

                }
            }
        }

    }

}
