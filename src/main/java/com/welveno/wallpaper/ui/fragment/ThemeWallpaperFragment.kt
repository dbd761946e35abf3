package com.welveno.wallpaper.ui.fragment

import com.welveno.wallpaper.adapter.BeautifulDetailAdapter
import com.welveno.wallpaper.ui.activity.CommonTabVPEnum

/** One class's wallpapers, for wallpaper-titled tabs; a tap opens the preview. */
class ThemeWallpaperFragment : CommonTabViewPageFragment() {
    /**
     * Loading, arguments and taps all come from the parent; only the adapter and the preview type
     * differ. The type argument must still be set, because args() and the type getter require it.
     */
    override fun newAdapter() = BeautifulDetailAdapter(requireActivity())

    override fun previewType() = 2

    companion object {
        fun newInstance(type: CommonTabVPEnum, classId: Int) = ThemeWallpaperFragment().apply { arguments = args(type, classId) }
    }
}
