/*
 * Each title selection, and the first lazy load with title 9, requests the first 30 theme
 * wallpapers of that class and hands them to show. show rebuilds two parallel lists, the row types
 * for setList and adapter.items, so index i in both refers to the same entry. The order is two
 * header rows, then the wallpapers, with an ad after every sixth.
 */
package com.welveno.wallpaper.ui.fragment.spiritfragment

import android.content.Intent
import android.view.View
import androidx.lifecycle.lifecycleScope
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.welveno.base.base.BaseLazyFragment
import com.welveno.base.base.BaseViewModel
import com.welveno.base.data.bean.AdBean
import com.welveno.base.data.bean.MainMultiItemData
import com.welveno.wallpaper.databinding.FragmentSpiritMainBinding
import com.welveno.wallpaper.model.BaseWallpaperModel
import com.welveno.wallpaper.ui.activity.spiritactivity.activity.SpiritMyWallpaperActivity
import com.welveno.wallpaper.ui.fragment.spiritfragment.adapter.SpiritMainAdapter
import com.zzxx.wallpaperelf.R
import kotlinx.coroutines.launch
import unnamed.apiService
import unnamed.safeCall

/** The spirit home: banner and shortcuts, title tabs, and the chosen title's wallpapers with an ad row after every 6. */
class SpiritMainFragment : BaseLazyFragment<BaseViewModel<*>, FragmentSpiritMainBinding>(), SpiritMainAdapter.OnTitleSelectedListener {
    private val adapter = SpiritMainAdapter()

    override fun getLayoutId() = R.layout.fragment_spirit_main

    override fun initView() {
        mDataBinding.root.findViewById<RecyclerView>(R.id.rcv_list).apply {
            layoutManager = GridLayoutManager(context, 3).apply {
                spanSizeLookup = object : GridLayoutManager.SpanSizeLookup() {
                    // Rows of view type 4, which show() gives each wallpaper, take one of the
                    // three columns, so wallpapers sit three to a row. Every other type spans the
                    // full width.
                    override fun getSpanSize(position: Int) = if (this@SpiritMainFragment.adapter.getItemViewType(position) == 4) 1 else 3
                }
            }
            adapter = this@SpiritMainFragment.adapter
        }
        // The adapter reports title taps through onTitleSelected below.
        adapter.setListener(this)
        mDataBinding.root.findViewById<View>(R.id.tv_my_wallpaper).setOnClickListener {
            startActivity(Intent(requireContext(), SpiritMyWallpaperActivity::class.java))
        }
    }

    override fun initDataObserver() {}

    override fun lazyLoadData() = onTitleSelected(9)

    override fun onTitleSelected(titleId: Int) {
        lifecycleScope.launch {
            safeCall {
                apiService.getThemeWallpapersByClassId(hashMapOf("classId" to "$titleId", "pageNo" to "1", "pageSize" to "30", "appClient" to "100002"))
            }.onSuccess { data -> show(data.records.map { BaseWallpaperModel(it.urls, name = it.name, id = it.id.toString()) }) }
        }
    }

    private fun show(wallpapers: List<BaseWallpaperModel>) {
        val rows = mutableListOf(MainMultiItemData(1), MainMultiItemData(3))
        adapter.items.clear()
        // Unit fills the two header slots, so the wallpaper and ad entries start at index 2,
        // matching rows.
        adapter.items.addAll(listOf(Unit, Unit))
        wallpapers.forEachIndexed { index, wallpaper ->
            rows.add(MainMultiItemData(4))
            adapter.items.add(wallpaper)
            // Example: 13 wallpapers give 2 headers, 13 wallpaper rows and ads after the 6th and
            // 12th, 17 rows in all. The 13th is not followed by an ad.
            if ((index + 1) % 6 == 0) {
                rows.add(MainMultiItemData(2))
                adapter.items.add(AdBean())
            }
        }
        adapter.addWallpapers(wallpapers, false)
        adapter.setList(rows)
    }
}
