/*
 * start passes a class id and a title. initData shows the title, wires a three-column grid whose
 * taps open the preview from the full list, and launches one load. The id picks the source: 0
 * searches by the title, and anything else asks for the class's first 30 wallpapers. Either result
 * is mapped to BaseWallpaperModel items that replace the grid.
 */
package com.welveno.wallpaper.ui.activity.spiritactivity.activity

import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.view.View
import android.widget.TextView
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.welveno.base.base.BaseActivity
import com.welveno.base.base.BaseViewModel
import com.welveno.tools.wallpaper.PreviewImageModel
import com.welveno.wallpaper.databinding.ActivitySpiritClassifyWallpaperBinding
import com.welveno.wallpaper.model.BaseWallpaperModel
import com.welveno.wallpaper.ui.fragment.spiritfragment.adapter.SpiritClassifyWallpaperAdapter
import com.welveno.wallpaper.util.CommonUtil
import com.zzxx.wallpaperelf.R
import kotlinx.coroutines.launch
import unnamed.apiService
import unnamed.safeCall

/** One class's wallpapers (a category without id: the search for its name); a tap opens the preview. */
class SpiritClassifyWallpaperActivity : BaseActivity<BaseViewModel<*>, ActivitySpiritClassifyWallpaperBinding>() {
    private val adapter = SpiritClassifyWallpaperAdapter()

    override fun getLayoutId() = R.layout.activity_spirit_classify_wallpaper

    override fun initData(savedInstanceState: Bundle?) {
        findViewById<TextView>(R.id.tv_title).text = intent.getStringExtra("title")
        findViewById<View>(R.id.iv_back).setOnClickListener { finish() }
        findViewById<RecyclerView>(R.id.rcv_list).apply {
            layoutManager = GridLayoutManager(context, 3)
            adapter = this@SpiritClassifyWallpaperActivity.adapter
        }
        // Each tap rebuilds preview models from the whole list with preview type 2, so position
        // indexes the same item in the preview.
        adapter.setOnItemClickListener { _, _, position ->
            val images = adapter.data.map { PreviewImageModel(it.id.toInt(), 2, it.url) }
            CommonUtil.toImageViewPreviewActivity(this, images, true, position, 2, false)
        }
        // A missing extra also yields 0, so such a launch takes the search path.
        val classId = intent.getIntExtra("classId", 0)
        launch {
            // A category card carries only its name (no class id): its screen lists what the search finds for that name.
            if (classId == 0) {
                safeCall { apiService.searchContent(hashMapOf("keyword" to intent.getStringExtra("title"), "pageNo" to "1", "pageSize" to "30", "appClient" to "100002")) }
                    .map { it.records }
            } else {
                // Both branches map to the record list, so the one onSuccess below serves either
                // source. A failure leaves the grid empty.
                safeCall { apiService.getWallpaperList(hashMapOf("classId" to "$classId", "pageNo" to "1", "pageSize" to "30")) }.map { it.records }
            }.onSuccess { records -> adapter.setList(records.map { BaseWallpaperModel(it.urls, name = it.name, id = it.id.toString()) }) }
        }
    }

    override fun initDataObserver() {}

    companion object {
        /**
         * Pass 0 as classId to list the search results for title instead of a class.
         */
        fun start(context: Context, classId: Int, title: String) {
            context.startActivity(Intent(context, SpiritClassifyWallpaperActivity::class.java).putExtra("classId", classId).putExtra("title", title))
        }
    }
}
