/*
 * Fills four lists from two view models: ClassifyLiveWallpaperViewModel supplies the top
 * categories, hot pictures and groups, and StaticWallpaperFragmentViewModel supplies the static
 * categories. initData builds each list and click handler, initDataObserver feeds each LiveData
 * into its adapter, and loadData starts the four requests. groupAdapter and staticModel are
 * lateinit, so initData must run before the other two.
 */
package com.welveno.wallpaper.ui.activity

import android.content.ClipData
import android.content.ClipboardManager
import android.os.Bundle
import android.text.Html
import android.view.View
import android.widget.TextView
import androidx.lifecycle.ViewModelProvider
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.welveno.base.base.BaseActivity
import com.welveno.base.data.bean.CollectGroupBean
import com.welveno.tools.util.AriaDownloadCallback
import com.welveno.tools.util.AriaDownloadManagement
import com.welveno.tools.wallpaper.PreviewImageModel
import com.welveno.wallpaper.adapter.WallpaperAdGroupTypeAdapter
import com.welveno.wallpaper.databinding.ActivityClassifyBinding
import com.welveno.wallpaper.db.BaseDbBean
import com.welveno.wallpaper.model.BaseWallpaperModel
import com.welveno.wallpaper.ui.activity.spiritactivity.activity.SpiritClassifyWallpaperActivity
import com.welveno.wallpaper.ui.adapter.ComplimentHotPictureAdapter
import com.welveno.wallpaper.ui.adapter.StaticLiveWallpaperAdapter
import com.welveno.wallpaper.ui.adapter.StaticWallpaperAdapter
import com.welveno.wallpaper.ui.viewmodel.ClassifyLiveWallpaperViewModel
import com.welveno.wallpaper.ui.viewmodel.StaticWallpaperFragmentViewModel
import com.welveno.wallpaper.util.CommonUtil
import com.zzxx.wallpaperelf.R

/** Categories: the top categories, hot pictures, picture groups and the static categories; a category opens its wallpapers. */
class ClassifyActivity : BaseActivity<ClassifyLiveWallpaperViewModel, ActivityClassifyBinding>() {
    private val topAdapter = StaticLiveWallpaperAdapter()
    private val hotAdapter = ComplimentHotPictureAdapter()
    private val staticAdapter = StaticWallpaperAdapter()
    private lateinit var groupAdapter: WallpaperAdGroupTypeAdapter
    private lateinit var staticModel: StaticWallpaperFragmentViewModel

    override fun getLayoutId() = R.layout.activity_classify

    override fun initData(savedInstanceState: Bundle?) {
        findViewById<TextView>(R.id.tv_title).text = "分类"
        findViewById<View>(R.id.iv_back).setOnClickListener { finish() }
        // The top categories use a four-column grid and the static ones three columns; both open
        // their item through openClass.
        grid(R.id.rcv_type, 4).adapter = topAdapter
        grid(R.id.rcv_static, 3).adapter = staticAdapter
        topAdapter.setOnItemClickListener { _, _, position -> openClass(topAdapter.data[position]) }
        staticAdapter.setOnItemClickListener { _, _, position -> openClass(staticAdapter.data[position]) }
        findViewById<RecyclerView>(R.id.rcv_recommend).apply {
            layoutManager = LinearLayoutManager(context)
            adapter = hotAdapter
        }
        // images puts the record's own url first and its wallpapers after, so index 0 is the cover
        // and index n is the n-th wallpaper. Actions 0 and 5 pick index 1, actions 1 and 7 pick
        // index 2, and the rest pick 0. Example: action 7 on a record with wallpapers a and b
        // gives [cover, a, b] and downloads b; with only a, getOrNull finds nothing and no
        // download starts. Actions other than 2, 3, 4, 5 and 7 open the preview at the chosen
        // index.
        hotAdapter.clickListener = { item, action ->
            val record = item.record
            val images = listOf(PreviewImageModel(record.id, 2, record.url)) + record.wallpaperList.map { PreviewImageModel(it.id, 2, it.urls) }
            val index = when (action) { 0, 5 -> 1; 1, 7 -> 2; else -> 0 }
            when (action) {
                3 -> copy(record.name)
                4 -> copy(Html.fromHtml(record.intro).toString())
                2, 5, 7 -> images.getOrNull(index)?.let { download(it.url) }
                else -> CommonUtil.toImageViewPreviewActivity(this, images, true, index, 2, false)
            }
        }
        groupAdapter = WallpaperAdGroupTypeAdapter(this)
        groupAdapter.attachRecyclerView(findViewById(R.id.rcv_list))
        staticModel = ViewModelProvider(this)[StaticWallpaperFragmentViewModel::class.java]
    }

    /**
     * An id that is not a number, or is empty, opens class 0; a null name is passed as an empty
     * string.
     */
    private fun openClass(item: BaseWallpaperModel) = SpiritClassifyWallpaperActivity.start(this, item.id.toIntOrNull() ?: 0, item.name.orEmpty())

    private fun copy(text: String) {
        (getSystemService(CLIPBOARD_SERVICE) as ClipboardManager).setPrimaryClip(ClipData.newPlainText("Label", text))
        showToast("复制成功")
    }

    /** Downloads [url] into the app's download folder, as the preview does, and tells how it went. */
    private fun download(url: String) {
        // The file name is the url's text after its last slash, e.g. .../img/a.jpg gives a.jpg; a
        // url with no slash is used whole.
        AriaDownloadManagement.getInstance().startDownload(url, url.substringAfterLast('/'), object : AriaDownloadCallback {
            // Progress is ignored; only the final result is shown as a toast.
            override fun onDownloadComplete(isOK: Boolean) = showToast(if (isOK) "下载成功" else "下载失败！")

            override fun onDownloadProgress(progress: Int, speed: Long) {}
        })
    }

    private fun grid(id: Int, span: Int) = findViewById<RecyclerView>(id).apply { layoutManager = GridLayoutManager(context, span) }

    override fun initDataObserver() {
        mViewModel.categoryListLiveData.observe(this) { topAdapter.setList(it) }
        mViewModel.hotPictureLiveData.observe(this) { list ->
            hotAdapter.setList(list.orEmpty().map { ComplimentHotPictureAdapter.ComplimentItem(it, ComplimentHotPictureAdapter.TYPE_DATA) })
        }
        // Only items with itemType 1 become group cards, each a type-3 BaseDbBean. Its id is the
        // record id as text, its picture count is the wallpaper count, and its images are each
        // wallpaper's urls, e.g. id 7 with three wallpapers gives "7", 3 and three images.
        mViewModel.groupListLiveData.observe(this) { list ->
            groupAdapter.setData(list.orEmpty().filter { it.itemType == 1 }.map { item ->
                val record = item.record
                BaseDbBean(record.name, record.id.toString(), record.wallpaperList.size,
                    record.wallpaperList.map { CollectGroupBean(it.urls) }.toTypedArray(), 3)
            })
        }
        staticModel.wallpaperList.observe(this) { staticAdapter.setList(it) }
    }

    override fun loadData() {
        mViewModel.getTopListData()
        mViewModel.getComplimentHotPictureListData()
        mViewModel.getBtmListData(false)
        staticModel.getData()
    }
}
