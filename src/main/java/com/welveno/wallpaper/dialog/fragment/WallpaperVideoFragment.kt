package com.welveno.wallpaper.dialog.fragment

import android.os.Bundle
import androidx.lifecycle.lifecycleScope
import androidx.recyclerview.widget.RecyclerView
import com.welveno.base.base.BaseLazyFragment
import com.welveno.base.base.BaseViewModel
import com.welveno.tools.wallpaper.PreviewImageModel
import com.welveno.wallpaper.databinding.FragmentWallpaperVideoBinding
import com.welveno.wallpaper.model.BaseWallpaperModel
import com.welveno.wallpaper.ui.adapter.DayWallpaperAdapter
import com.welveno.wallpaper.util.CommonUtil
import com.zzxx.wallpaperelf.R
import kotlinx.coroutines.launch
import unnamed.apiService
import unnamed.safeCall

/** One wallpaper class's page of WallpaperFragment: the class's wallpapers; a tap opens the preview. */
class WallpaperVideoFragment : BaseLazyFragment<BaseViewModel<*>, FragmentWallpaperVideoBinding>() {
    private lateinit var adapter: DayWallpaperAdapter

    override fun getLayoutId() = R.layout.fragment_wallpaper_video

    override fun initView() {
        adapter = DayWallpaperAdapter(requireActivity())
        adapter.attachRecyclerView(mDataBinding.root.findViewById<RecyclerView>(R.id.rcv_list))
        adapter.setListener { _, pos ->
            val images = adapter.data.map { PreviewImageModel(it.id.toInt(), requireArguments().getInt("type"), it.url) }
            CommonUtil.toImageViewPreviewActivity(requireActivity(), images, true, pos, requireArguments().getInt("type"), false)
        }
    }

    override fun initDataObserver() {}

    override fun lazyLoadData() {
        val classId = requireArguments().getInt("classId")
        lifecycleScope.launch {
            safeCall { apiService().getWallpaperList(hashMapOf("classId" to "$classId", "pageNo" to "1", "pageSize" to "30")) }
                .onSuccess { data -> adapter.setData(data.records.map { BaseWallpaperModel(it.urls, name = it.name, id = it.id.toString()) }) }
        }
    }

    companion object {
        fun newInstance(classId: Int, isWallpaper: Boolean = false, type: Int = 1) = WallpaperVideoFragment().apply {
            arguments = Bundle().apply {
                putInt("classId", classId)
                putBoolean("isWallpaper", isWallpaper)
                putInt("type", type)
            }
        }
    }
}
