/*
 * initData reads history type 4 from HistoryUtils once and copies each entry's url and type into a
 * new BaseDbBean for the adapter. A tap on an item opens the preview over the whole list.
 */
package com.welveno.wallpaper.ui.activity.spiritactivity.activity

import android.os.Bundle
import android.view.View
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.welveno.base.base.BaseActivity
import com.welveno.base.base.BaseViewModel
import com.welveno.tools.wallpaper.PreviewImageModel
import com.welveno.wallpaper.databinding.ActivitySpiritMyWallpaperBinding
import com.welveno.wallpaper.db.BaseDbBean
import com.welveno.wallpaper.ui.activity.spiritactivity.adapter.SpiritMyWallpaperAdapter
import com.welveno.wallpaper.util.CommonUtil
import com.zzxx.wallpaperelf.R
import unnamed.HistoryUtils

/** The wallpapers seen before (history type 2); a tap opens the preview. */
class SpiritMyWallpaperActivity : BaseActivity<BaseViewModel<*>, ActivitySpiritMyWallpaperBinding>() {
    private lateinit var adapter: SpiritMyWallpaperAdapter

    override fun getLayoutId() = R.layout.activity_spirit_my_wallpaper

    override fun initData(savedInstanceState: Bundle?) {
        findViewById<TextView>(R.id.tv_title).text = "我的壁纸"
        findViewById<View>(R.id.iv_back).setOnClickListener { finish() }
        adapter = SpiritMyWallpaperAdapter(this)
        adapter.attachRecyclerView(findViewById<RecyclerView>(R.id.rcv_list))
        // History entries carry no id used here, so every preview model gets id 0, and a null url
        // becomes an empty string.
        adapter.setItemClickListener { _, pos ->
            CommonUtil.toImageViewPreviewActivity(this, adapter.data.map { PreviewImageModel(0, 2, it.url.orEmpty()) }, true, pos, 2, false)
        }
        // The callback replaces the adapter's data in one call, so an empty history shows an empty
        // list.
        HistoryUtils.getHistoryDb(4) { list -> adapter.setData(list.map { BaseDbBean(url = it.url, type = it.type) }) }
    }

    override fun initDataObserver() {}
}
