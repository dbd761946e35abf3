/*
 * startActivity opens this screen with a type and a title. initData shows the title, then requests
 * the first page of 30 copywriting records for that type and lists each record's content as one
 * line of text.
 */
package com.welveno.wallpaper.ui.activity

import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.view.View
import android.widget.TextView
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.welveno.base.base.BaseActivity
import com.welveno.base.base.BaseViewModel
import com.welveno.wallpaper.databinding.ActivityTextWallpaperBinding
import com.welveno.wallpaper.model.CopyWritingRecord
import com.zzxx.wallpaperelf.R
import kotlinx.coroutines.launch
import unnamed.apiService
import unnamed.safeCall

/** Copywriting texts of one type, under the given title. */
class TextWallpaperActivity : BaseActivity<BaseViewModel<*>, ActivityTextWallpaperBinding>() {
    /**
     * Uses the platform's simple_list_item_1 layout, so each row is a single TextView, text1.
     */
    private val adapter = object : BaseQuickAdapter<CopyWritingRecord, BaseViewHolder>(android.R.layout.simple_list_item_1) {
        override fun convert(holder: BaseViewHolder, item: CopyWritingRecord) {
            holder.setText(android.R.id.text1, item.content)
        }
    }

    override fun getLayoutId() = R.layout.activity_text_wallpaper

    override fun initData(savedInstanceState: Bundle?) {
        // A missing title leaves the header blank.
        findViewById<TextView>(R.id.tv_title).text = intent.getStringExtra("title")
        findViewById<View>(R.id.iv_back).setOnClickListener { finish() }
        findViewById<RecyclerView>(R.id.rcv_list).apply {
            layoutManager = LinearLayoutManager(context)
            adapter = this@TextWallpaperActivity.adapter
        }
        // Only a successful result fills the list; on failure it stays empty.
        launch {
            safeCall {
                // A missing type extra is sent as "0". The map values are strings, so the template
                // turns the int into one.
                apiService.getCopywritingList(hashMapOf("type" to "${intent.getIntExtra("type", 0)}", "pageNo" to "1", "pageSize" to "30", "appClient" to "100002"))
            }.onSuccess { data -> adapter.setList(data.records) }
        }
    }

    override fun initDataObserver() {}

    companion object {
        /**
         * Both extras are read back in initData under the same keys.
         */
        fun startActivity(context: Context, type: Int, title: String) {
            context.startActivity(Intent(context, TextWallpaperActivity::class.java).putExtra("type", type).putExtra("title", title))
        }
    }
}
