/*
 * Shows a learning screen with a title, a feed ad and two rows of six tiles: tool tiles open ping,
 * IP and speed-test screens, and question tiles open web articles. Other screens open it through
 * startActivity in the companion object, which packs optional layout ids and flags into the
 * intent. initView sets the status bar, title and every click handler. The screen loads no data
 * and observes nothing of its own.
 */
package com.welveno.tools.activity

import android.content.Context
import android.content.Intent
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.annotation.LayoutRes
import com.welveno.tools.R
import com.welveno.tools.base.BaseLibActivity
import com.welveno.tools.base.BaseViewModel
import com.welveno.tools.model.CheckEnum
import com.welveno.tools.model.TestSpeedEnum
import com.welveno.tools.util.clickDelay
import com.gyf.immersionbar.ImmersionBar

class ClassActivity: BaseLibActivity<BaseViewModel<*>>() {

    companion object {
        /**
         * Extra key for the second layout id. It is private, so only this class can name it.
         */
        private val KEY_PING_LAYOUT = "key_layout";

        fun startActivity(
            context: Context,
            showAd: Boolean,
            @LayoutRes layoutResId: Int? = null,
            @LayoutRes keyLayoutResId: Int? = null,
            darkId: Boolean = false,
        ) {
            val intent = Intent(context, ClassActivity::class.java);
            // The layout ids are put only when non-null, so a receiver finds no extra at all
            // rather than a placeholder. showAd and darkId are always put.
            layoutResId?.let {
                intent.putExtra("layoutResID", layoutResId);
            }
            keyLayoutResId?.let {
                intent.putExtra(KEY_PING_LAYOUT, keyLayoutResId);
            }

            intent.putExtra("showAd", showAd);
            intent.putExtra("darkID", darkId);
            intent.apply {
                flags = 0
            }
            context.startActivity(intent);
        }
    }

    override fun getLayoutId(): Int {
        return R.layout.activity_class
    }

    override fun getViewModel(): Class<BaseViewModel<*>> {
        return BaseViewModel::class.java;
    }

    override fun initView() {
        // The status bar icon colour follows getDarkFront, so the dark or light choice comes from
        // the base class.
        ImmersionBar.with(this).statusBarDarkFont(getDarkFront()).init();
        findViewById<TextView>(R.id.tv_title).text = "网速课堂"
        initClickEvent()
    }


    private fun initClickEvent() {
        // The ad container is handed to adStartFeed before any click handler is wired.
        adStartFeed(findViewById<ViewGroup>(R.id.fl_ad_must))
        findViewById<View>(R.id.fl_net_must).clickDelay {
            startActivity(Intent(this, InternetSpeedKnowledgeActivity::class.java));
        }

        findViewById<View>(R.id.iv_back).visibility = View.GONE

        // Tool tiles use plain listeners, while the net and question tiles use clickDelay. The
        // four speed tiles differ only in their TestSpeedEnum value, and each passes null, 0 and
        // 1.
        findViewById<View>(R.id.tool_must_1).setOnClickListener {
           PingRoundnessLibActivity.startActivity(this@ClassActivity, null)
        }
        findViewById<View>(R.id.tool_must_2).setOnClickListener {
            IpActivity.startActivity(this@ClassActivity, CheckEnum.PHONE, null)
        }
        findViewById<View>(R.id.tool_must_3).setOnClickListener {
            TestSpeedLibActivity.startActivity(this@ClassActivity, TestSpeedEnum.TICKET, null, 0, 1)
        }
        findViewById<View>(R.id.tool_must_4).setOnClickListener {
            TestSpeedLibActivity.startActivity(this@ClassActivity, TestSpeedEnum.SEARCH, null, 0, 1)
        }
        findViewById<View>(R.id.tool_must_5).setOnClickListener {
            TestSpeedLibActivity.startActivity(this@ClassActivity, TestSpeedEnum.SECOND_NEWS, null, 0, 1)
        }
        findViewById<View>(R.id.tool_must_6).setOnClickListener {
            TestSpeedLibActivity.startActivity(this@ClassActivity, TestSpeedEnum.CLASS, null, 0, 1)
        }


        // Each question tile passes a fixed code to toH5, and that code picks the article through
        // the type query parameter.
        findViewById<View>(R.id.question_must_1).clickDelay {
            toH5("issueBroad")
        }

        findViewById<View>(R.id.question_must_2).clickDelay {
            toH5("issueVelocity")

        }

        findViewById<View>(R.id.question_must_3).clickDelay {
            toH5("issueSurf")
        }

        findViewById<View>(R.id.question_must_4).clickDelay {
            toH5("issueWIFI")
        }

        findViewById<View>(R.id.question_must_5).clickDelay {
            toH5("issueRoute")
        }

        findViewById<View>(R.id.question_must_6).clickDelay {
            toH5("issueSpeed")
        }
    }

    /**
     * The code is appended to the query as is. For example, "issueWIFI" ends the URL with
     * type=issueWIFI, and these plain ASCII codes need no escaping.
     */
    private fun toH5(code: String) {
        val realUrl = "https://common-h5.example/networkNews?projectId=3&appClient=100001&type=${code}"
        WebViewLibActivity.startActivity(
            this@ClassActivity,
            realUrl,
            true
        )
    }

    /**
     * Both hooks are left empty because the screen holds no data to load or observe.
     */
    override fun loadData() {
    }

    override fun initDataObserver() {
    }

}
