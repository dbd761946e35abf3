/*
 * lazyLoadData fetches the wallpaper class list with an empty parameter map. Each record becomes a
 * SpiritMainTitleBean of id and name, and these fill a three-column grid. A tap passes the bean's
 * id and title to SpiritClassifyWallpaperActivity, which lists that class's wallpapers.
 */
package com.welveno.wallpaper.ui.fragment.spiritfragment

import androidx.lifecycle.lifecycleScope
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.welveno.base.base.BaseLazyFragment
import com.welveno.base.base.BaseViewModel
import com.welveno.wallpaper.databinding.FragmentSpiritClassifyBinding
import com.welveno.wallpaper.ui.activity.spiritactivity.activity.SpiritClassifyWallpaperActivity
import com.welveno.wallpaper.ui.fragment.spiritfragment.adapter.SpiritClassifyTypeAdapter
import com.welveno.wallpaper.ui.fragment.spiritfragment.adapter.SpiritMainTitleBean
import com.zzxx.wallpaperelf.R
import kotlinx.coroutines.launch
import unnamed.apiService
import unnamed.safeCall

/** The wallpaper classes; a tap opens the class's wallpapers. */
class SpiritClassifyFragment : BaseLazyFragment<BaseViewModel<*>, FragmentSpiritClassifyBinding>() {
    private val adapter = SpiritClassifyTypeAdapter()

    override fun getLayoutId() = R.layout.fragment_spirit_classify

    override fun initView() {
        mDataBinding.root.findViewById<RecyclerView>(R.id.rcv_list).apply {
            layoutManager = GridLayoutManager(context, 3)
            adapter = this@SpiritClassifyFragment.adapter
        }
        adapter.setOnItemClickListener { _, _, position ->
            val type = adapter.data[position]
            // A class id of 0 would make that screen search by the title instead.
            SpiritClassifyWallpaperActivity.start(requireContext(), type.id, type.title)
        }
    }

    override fun initDataObserver() {}

    override fun lazyLoadData() {
        lifecycleScope.launch {
            // Only a success fills the grid; on failure it stays empty.
            safeCall { apiService.getWallpaperClassList(hashMapOf()) }
                .onSuccess { data -> adapter.setList(data.records.map { SpiritMainTitleBean(it.id, it.name) }) }
        }
    }
}
