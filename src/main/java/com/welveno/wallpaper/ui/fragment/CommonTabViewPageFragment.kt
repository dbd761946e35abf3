/*
 * Arguments built by args carry the page kind and class id. initView picks the adapter and preview
 * type from the kind, and lazyLoadData fetches the class's first 30 theme wallpapers into that
 * adapter. newAdapter and previewType are open, so a subclass such as ThemeWallpaperFragment can
 * swap in its own adapter and preview type 2 while reusing the loading.
 */
package com.welveno.wallpaper.ui.fragment

import android.os.Bundle
import androidx.lifecycle.lifecycleScope
import androidx.recyclerview.widget.RecyclerView
import com.welveno.base.base.BaseLazyFragment
import com.welveno.base.base.BaseViewModel
import com.welveno.tools.wallpaper.PreviewImageModel
import com.welveno.wallpaper.databinding.FragmentCommonTabViewpageBinding
import com.welveno.wallpaper.model.BaseWallpaperModel
import com.welveno.wallpaper.ui.activity.CommonTabVPEnum
import com.welveno.wallpaper.ui.adapter.BaseListAdAdapter
import com.welveno.wallpaper.ui.adapter.ComlipemHeadImgWallpaperAdapter
import com.welveno.wallpaper.ui.adapter.ComlipemWallpaperAdapter
import com.welveno.wallpaper.util.CommonUtil
import com.zzxx.wallpaperelf.R
import kotlinx.coroutines.launch
import unnamed.apiService
import unnamed.safeCall

/** One class's emoji packs or avatars; a tap opens the preview. */
open class CommonTabViewPageFragment : BaseLazyFragment<BaseViewModel<*>, FragmentCommonTabViewpageBinding>() {
    protected lateinit var adapter: BaseListAdAdapter<BaseWallpaperModel>

    /**
     * requireArguments throws when no arguments were set, and the !! throws when "type" is
     * missing, so create instances through newInstance or args.
     */
    protected val type get() = requireArguments().getParcelable<CommonTabVPEnum>("type")!!

    override fun getLayoutId() = R.layout.fragment_common_tab_viewpage

    /**
     * Emoji packs get ComlipemWallpaperAdapter; any other kind gets
     * ComlipemHeadImgWallpaperAdapter.
     */
    protected open fun newAdapter(): BaseListAdAdapter<BaseWallpaperModel> =
        if (type == CommonTabVPEnum.BIAOQINGBAO) ComlipemWallpaperAdapter(requireActivity(), 4) else ComlipemHeadImgWallpaperAdapter(requireActivity(), 5)

    /** The preview's type for this page's images. */
    protected open fun previewType() = if (type == CommonTabVPEnum.BIAOQINGBAO) 4 else 5

    override fun initView() {
        // The lateinit adapter is assigned here. lazyLoadData's callback writes to it, so that
        // callback relies on initView having run first.
        adapter = newAdapter()
        adapter.attachRecyclerView(mDataBinding.root.findViewById<RecyclerView>(R.id.rcv_list))
        adapter.setItemClickListener { _, pos ->
            val images = adapter.data.map { PreviewImageModel(it.id.toInt(), previewType(), it.url) }
            CommonUtil.toImageViewPreviewActivity(requireActivity(), images, true, pos, previewType(), false)
        }
    }

    override fun initDataObserver() {}

    override fun lazyLoadData() {
        // A missing classId reads as 0.
        val classId = requireArguments().getInt("classId")
        lifecycleScope.launch {
            // Only a success calls setData. collectNum is carried over along with url, name and
            // id.
            safeCall {
                apiService.getThemeWallpapersByClassId(hashMapOf("classId" to "$classId", "pageNo" to "1", "pageSize" to "30", "appClient" to "100002"))
            }.onSuccess { data -> adapter.setData(data.records.map { BaseWallpaperModel(it.urls, name = it.name, id = it.id.toString(), collectNum = it.collectNum) }) }
        }
    }

    companion object {
        fun args(type: CommonTabVPEnum, classId: Int) = Bundle().apply {
            putParcelable("type", type)
            putInt("classId", classId)
        }

        fun newInstance(type: CommonTabVPEnum, classId: Int) = CommonTabViewPageFragment().apply { arguments = args(type, classId) }
    }
}
