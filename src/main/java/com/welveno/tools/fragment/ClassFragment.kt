/*
 * Builds the "网速课堂" tab: a screen with a feed ad, a link to the speed-knowledge page, six tool
 * tiles and six problem-and-solution entries. newInstance packs optional layout and key-layout ids
 * plus a dark-font flag into the arguments. initView then styles the status bar, sets the title
 * and calls initClickEvent to wire every view. Tool tiles open native test activities, while the
 * problem entries all go through toH5, which opens one web page and varies only its type query
 * value.
 */
package com.welveno.tools.fragment

import android.content.Intent
import android.os.Bundle
import android.view.View
import android.widget.TextView
import androidx.annotation.LayoutRes
import com.welveno.tools.R
import com.welveno.tools.activity.InternetSpeedKnowledgeActivity
import com.welveno.tools.activity.IpActivity
import com.welveno.tools.activity.PingRoundnessLibActivity
import com.welveno.tools.activity.TestSpeedLibActivity
import com.welveno.tools.activity.WebViewLibActivity
import com.welveno.tools.base.BaseFragment
import com.welveno.tools.base.BaseViewModel
import com.welveno.tools.model.CheckEnum
import com.welveno.tools.model.TestSpeedEnum
import com.welveno.tools.util.clickDelay
import com.gyf.immersionbar.ImmersionBar

/**
 * 网速课堂
 */
class ClassFragment : BaseFragment<BaseViewModel<*>>() {

    companion object {
        private const val KEY_PING_LAYOUT = "key_layout"

        @JvmStatic
        fun newInstance(
            @LayoutRes layout: Int? = null,
            darkFront: Boolean = false,
            @LayoutRes keyLayout: Int? = null
        ): ClassFragment {
            // The layout and key-layout ids are written only when given, so absent ones leave no
            // key in the arguments; isDark is always written.
            val fragment = ClassFragment()
            val bundle = Bundle()
            layout?.let {
                bundle.putInt("layoutResID", layout)
            }
            keyLayout?.let {
                bundle.putInt(KEY_PING_LAYOUT, keyLayout)
            }
            bundle.putBoolean("isDark", darkFront)
            fragment.arguments = bundle
            return fragment
        }
    }

    /**
     * Returns fragment_class every time, whatever layout id newInstance stored.
     */
    override fun getLayoutId(): Int {
        return R.layout.fragment_class
    }

    override fun initView() {
        // darkFront picks the status bar text colour: dark font when true, light when false.
        ImmersionBar.with(this).statusBarDarkFont(darkFront).init()
        requireView().findViewById<TextView>(R.id.tv_title).text = "网速课堂"
        initClickEvent()
    }

    override fun initDataObserver() {
    }

    /**
     * Uses requireView throughout, so it must run after the view exists, as it does when called
     * from initView; earlier it would throw.
     */
    private fun initClickEvent() {
        // 广告
        adStartFeed(requireView().findViewById(R.id.fl_ad_must))
        requireView().findViewById<View>(R.id.fl_net_must).clickDelay {
            startActivity(Intent(requireContext(), InternetSpeedKnowledgeActivity::class.java))
        }
        // The back arrow is hidden because this screen is a tab, not a pushed page.
        requireView().findViewById<View>(R.id.iv_back).visibility = View.GONE
        // The tool tiles use plain click listeners, unlike the clickDelay used for the knowledge
        // and question entries.
        requireView().findViewById<View>(R.id.tool_must_1).setOnClickListener {
            PingRoundnessLibActivity.startActivity(requireContext(), null)
        }
        requireView().findViewById<View>(R.id.tool_must_2).setOnClickListener {
            IpActivity.startActivity(requireContext(), CheckEnum.PHONE, null)
        }
        requireView().findViewById<View>(R.id.tool_must_3).setOnClickListener {
            // Tiles 3 to 6 open the same activity with type = 1 and differ only in the
            // TestSpeedEnum value.
            TestSpeedLibActivity.startActivity(requireContext(), TestSpeedEnum.TICKET, null, type = 1)
        }
        requireView().findViewById<View>(R.id.tool_must_4).setOnClickListener {
            TestSpeedLibActivity.startActivity(requireContext(), TestSpeedEnum.SEARCH, null, type = 1)
        }
        requireView().findViewById<View>(R.id.tool_must_5).setOnClickListener {
            TestSpeedLibActivity.startActivity(requireContext(), TestSpeedEnum.SECOND_NEWS, null, type = 1)
        }
        requireView().findViewById<View>(R.id.tool_must_6).setOnClickListener {
            TestSpeedLibActivity.startActivity(requireContext(), TestSpeedEnum.CLASS, null, type = 1)
        }
        // 问题与解决方案
        requireView().findViewById<View>(R.id.question_must_1).clickDelay {
            toH5("issueBroad")
        }
        requireView().findViewById<View>(R.id.question_must_2).clickDelay {
            toH5("issueVelocity")
        }
        requireView().findViewById<View>(R.id.question_must_3).clickDelay {
            toH5("issueSurf")
        }
        requireView().findViewById<View>(R.id.question_must_4).clickDelay {
            toH5("issueWIFI")
        }
        requireView().findViewById<View>(R.id.question_must_5).clickDelay {
            toH5("issueRoute")
        }
        requireView().findViewById<View>(R.id.question_must_6).clickDelay {
            toH5("issueSpeed")
        }
    }

    // 跳转H5问题与解决方案页面
    private fun toH5(code: String) {
        // code is inserted into the query unescaped, which works here because every caller passes
        // a fixed ASCII word such as "issueWIFI".
        WebViewLibActivity.startActivity(
            requireContext(),
            "https://common-h5.example/networkNews?projectId=40&appClient=100004&type=$code",
            true
        )
    }
}
