/*
 * Displays an article entirely from intent extras put by launch, with nothing fetched. The title
 * bar shows the zodiac passed in, and the article's title, date and body each go into their own
 * text view, so a caller must supply all of them up front.
 */
package com.welveno.tools.activity

import android.content.Context
import android.content.Intent
import android.widget.TextView
import com.welveno.tools.R
import com.welveno.tools.base.BaseLibActivity
import com.welveno.tools.base.BaseViewModel
import com.welveno.tools.util.clickDelay

/** One constellation article: its title (with the zodiac it was read for), date and text. */
class ZodiacTextDetailActivity : BaseLibActivity<BaseViewModel<*>>() {

    companion object {
        /**
         * initView reads zodiac, title, date and content.
         */
        fun launch(context: Context, type: String, zodiac: String, title: String, date: String, content: String) {
            context.startActivity(Intent(context, ZodiacTextDetailActivity::class.java).apply {
                putExtra("type", type)
                putExtra("zodiac", zodiac)
                putExtra("title", title)
                putExtra("date", date)
                putExtra("content", content)
            })
        }
    }

    override fun getLayoutId(): Int = R.layout.activity_zodiac_text_detail

    override fun getViewModel(): Class<BaseViewModel<*>> = BaseViewModel::class.java

    override fun initView() {
        val zodiac = intent.getStringExtra("zodiac").orEmpty()
        // A missing or empty zodiac falls back to the generic 文章详情 title.
        findViewById<TextView>(R.id.must_title_tv).text = if (zodiac.isEmpty()) "文章详情" else zodiac
        // A missing extra gives null, which TextView shows as empty text.
        findViewById<TextView>(R.id.must_article_title_tv).text = intent.getStringExtra("title")
        findViewById<TextView>(R.id.must_article_date_tv).text = intent.getStringExtra("date")
        findViewById<TextView>(R.id.must_content_tv).text = intent.getStringExtra("content")
        findViewById<android.view.View>(R.id.must_title_back_any).clickDelay { finish() }
    }

    override fun initDataObserver() {}
}
