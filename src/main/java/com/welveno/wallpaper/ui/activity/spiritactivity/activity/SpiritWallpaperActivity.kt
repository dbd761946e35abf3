/*
 * The title extra is both the header and the type handed to SpiritWallpaperViewModel. loadData
 * asks the view model for titles, and each title arrives through titleList and becomes a tab
 * tagged with its id. Selecting a tab calls getList with that id, and videoList pushes the
 * resulting items into the adapter.
 */
package com.welveno.wallpaper.ui.activity.spiritactivity.activity

import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.view.View
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.google.android.material.tabs.TabLayout
import com.welveno.base.base.BaseActivity
import com.welveno.tools.wallpaper.PreviewImageModel
import com.welveno.wallpaper.databinding.ActivitySpiritWallpaperBinding
import com.welveno.wallpaper.ui.activity.spiritactivity.adapter.SpiritWallpaperAdapter
import com.welveno.wallpaper.ui.viewmodel.SpiritWallpaperViewModel
import com.welveno.wallpaper.util.CommonUtil
import com.zzxx.wallpaperelf.R

/** Static or live wallpapers ("静态壁纸"/"动态壁纸"): title tabs over the chosen class's wallpapers. */
class SpiritWallpaperActivity : BaseActivity<SpiritWallpaperViewModel, ActivitySpiritWallpaperBinding>() {
    private lateinit var adapter: SpiritWallpaperAdapter
    /**
     * Read from the intent on each access; a missing extra yields an empty string.
     */
    private val type get() = intent.getStringExtra("title").orEmpty()

    override fun getLayoutId() = R.layout.activity_spirit_wallpaper

    override fun initData(savedInstanceState: Bundle?) {
        findViewById<TextView>(R.id.tv_title).text = type
        findViewById<View>(R.id.iv_back).setOnClickListener { finish() }
        adapter = SpiritWallpaperAdapter(this)
        adapter.attachRecyclerView(findViewById<RecyclerView>(R.id.rcv_list))
        // Previews use each item's videoId and cover image with preview type 2.
        adapter.setItemClickListener { _, pos ->
            val images = adapter.data.map { PreviewImageModel(it.videoId, 2, it.coverUrl) }
            CommonUtil.toImageViewPreviewActivity(this, images, true, pos, 2, false)
        }
        findViewById<TabLayout>(R.id.tab_layout).addOnTabSelectedListener(object : TabLayout.OnTabSelectedListener {
            // TabLayout selects the first tab added to an empty layout and reports it here, so the
            // first title's list loads without a tap, as long as this listener is in place before
            // the titles arrive. The tag must be the Int id set in initDataObserver, or the cast
            // throws.
            override fun onTabSelected(tab: TabLayout.Tab) = mViewModel.getList(tab.tag as Int, 1, type = type)
            override fun onTabUnselected(tab: TabLayout.Tab) {}
            override fun onTabReselected(tab: TabLayout.Tab) {}
        })
    }

    override fun initDataObserver() {
        mViewModel.titleList.observe(this) { titles ->
            val tabs = findViewById<TabLayout>(R.id.tab_layout)
            titles.forEach { tabs.addTab(tabs.newTab().setText(it.title).setTag(it.id)) }
        }
        mViewModel.videoList.observe(this) { adapter.setData(it) }
    }

    override fun loadData() = mViewModel.loadTitles(type)

    companion object {
        fun startActivity(context: Context, title: String) {
            context.startActivity(Intent(context, SpiritWallpaperActivity::class.java).putExtra("title", title))
        }
    }
}
