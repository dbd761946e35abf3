/*
 * Shows a static reading page: the title bar says 网速知识 and the body is every entry of the
 * internet_speed_knowledge string array. Nothing is loaded from the network.
 */
package com.welveno.tools.activity

import android.view.View
import android.widget.TextView
import com.gyf.immersionbar.ImmersionBar
import com.welveno.tools.R
import com.welveno.tools.base.BaseLibActivity
import com.welveno.tools.base.BaseViewModel
import com.welveno.tools.util.clickDelay

/** 网速知识: bundled explanations of what speed figures mean. */
class InternetSpeedKnowledgeActivity : BaseLibActivity<BaseViewModel<*>>() {
    override fun getLayoutId(): Int = R.layout.activity_internet_speed_knowledge

    override fun getViewModel(): Class<BaseViewModel<*>> = BaseViewModel::class.java

    override fun initView() {
        ImmersionBar.with(this).statusBarDarkFont(getDarkFront()).init()
        findViewById<View>(R.id.must_back_any).clickDelay { finish() }
        findViewById<TextView>(R.id.must_title_tv).text = "网速知识"
        // Entries are joined with a blank line between them, so ["a", "b"] reads "a", an empty
        // line, then "b".
        findViewById<TextView>(R.id.must_content_tv).text =
            resources.getStringArray(R.array.internet_speed_knowledge).joinToString("\n\n")
    }

    override fun initDataObserver() {}
}
