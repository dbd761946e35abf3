/*
 * The search button reads et_search and launches one request for the first 30 results. The records
 * become BaseWallpaperModel items that replace the adapter's data. A tap then rebuilds preview
 * models from the whole current list, so pos lines up with the tapped item.
 */
package com.welveno.wallpaper.ui.activity

import android.os.Bundle
import android.view.View
import android.widget.EditText
import androidx.recyclerview.widget.RecyclerView
import com.welveno.base.base.BaseActivity
import com.welveno.base.base.BaseViewModel
import com.welveno.tools.wallpaper.PreviewImageModel
import com.welveno.wallpaper.adapter.BeautifulWallpaperAdapter
import com.welveno.wallpaper.databinding.ActivitySearchBinding
import com.welveno.wallpaper.model.BaseWallpaperModel
import com.welveno.wallpaper.util.CommonUtil
import com.zzxx.wallpaperelf.R
import kotlinx.coroutines.launch
import unnamed.apiService
import unnamed.safeCall

/** Searches wallpapers by keyword; a tap on a result opens the preview. */
class SearchActivity : BaseActivity<BaseViewModel<*>, ActivitySearchBinding>() {
    private lateinit var adapter: BeautifulWallpaperAdapter

    override fun getLayoutId() = R.layout.activity_search

    override fun initData(savedInstanceState: Bundle?) {
        findViewById<View>(R.id.iv_back).setOnClickListener { finish() }
        adapter = BeautifulWallpaperAdapter(this)
        adapter.attachRecyclerView(findViewById<RecyclerView>(R.id.rcv_list))
        // Ids are kept as strings in BaseWallpaperModel and are parsed back with toInt for the
        // preview.
        adapter.setListener { _, pos ->
            val images = adapter.data.map { PreviewImageModel(it.id.toInt(), 2, it.url) }
            CommonUtil.toImageViewPreviewActivity(this, images, true, pos, 2, false)
        }
        findViewById<View>(R.id.search).setOnClickListener {
            val keyword = findViewById<EditText>(R.id.et_search).text.toString()
            launch {
                // The keyword is sent as typed, even when empty. Only a successful result replaces
                // the list, so a failed search keeps the previous results.
                safeCall { apiService.searchContent(hashMapOf("keyword" to keyword, "pageNo" to "1", "pageSize" to "30", "appClient" to "100002")) }
                    .onSuccess { data -> adapter.setData(data.records.map { BaseWallpaperModel(it.urls, name = it.name, id = it.id.toString()) }) }
            }
        }
    }

    override fun initDataObserver() {}
}
