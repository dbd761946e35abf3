/*
 * Loads one rank's wallpapers from the API and shows them in a three-column grid under a header
 * row. lazyLoadData starts with a fixed class list. The fragment registers itself as the adapter's
 * OnTypeSelectListener, so a tab pick calls onTypeSelected with another list. Each load rebuilds
 * two lists that must stay index-aligned: rows holds view types and adapter.items holds the
 * matching objects.
 */
package com.welveno.wallpaper.ui.fragment.spiritfragment

import androidx.lifecycle.lifecycleScope
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.welveno.base.base.BaseLazyFragment
import com.welveno.base.base.BaseViewModel
import com.welveno.base.data.bean.AdBean
import com.welveno.base.data.bean.MainMultiItemData
import com.welveno.wallpaper.databinding.FragmentSpiritRankBinding
import com.welveno.wallpaper.model.BaseWallpaperModel
import com.welveno.wallpaper.ui.fragment.spiritfragment.adapter.SpiritRankAdapter
import com.zzxx.wallpaperelf.R
import kotlinx.coroutines.launch
import unnamed.apiService
import unnamed.safeCall

/** The ranks: a banner of the list's wallpapers, rank tabs, and the chosen rank's wallpapers with an ad row after every 6. */
class SpiritRankFragment : BaseLazyFragment<BaseViewModel<*>, FragmentSpiritRankBinding>(), SpiritRankAdapter.OnTypeSelectListener {
    private val adapter = SpiritRankAdapter()

    override fun getLayoutId() = R.layout.fragment_spirit_rank

    override fun initView() {
        mDataBinding.root.findViewById<RecyclerView>(R.id.rcv_list).apply {
            layoutManager = GridLayoutManager(context, 3).apply {
                spanSizeLookup = object : GridLayoutManager.SpanSizeLookup() {
                    // Wallpaper rows (type 4) take one of the 3 spans, while header and ad rows
                    // take all 3. Six wallpapers therefore fill two full rows before each ad.
                    override fun getSpanSize(position: Int) = if (this@SpiritRankFragment.adapter.getItemViewType(position) == 4) 1 else 3
                }
            }
            adapter = this@SpiritRankFragment.adapter
        }
        // The fragment receives rank changes through the listener set here.
        adapter.setListener(this)
    }

    override fun initDataObserver() {}

    /**
     * The first load uses a fixed comma-separated class id list, not one chosen by the user.
     */
    override fun lazyLoadData() = onTypeSelected("115,138,157")

    override fun onTypeSelected(type: String) {
        lifecycleScope.launch {
            // A failed call skips onSuccess, so the previous list stays on screen.
            safeCall {
                apiService.getThemeWallpapersByClassId(hashMapOf("classId" to type, "pageNo" to "1", "pageSize" to "30", "appClient" to "100002"))
            }.onSuccess { data ->
                val wallpapers = data.records.map { BaseWallpaperModel(it.urls, name = it.name, id = it.id.toString()) }
                // Row 0 is the type-1 header. The matching Unit placeholder is added to items at
                // the same index.
                val rows = mutableListOf(MainMultiItemData(1))
                // Clearing first makes a new rank replace the old items rather than append to
                // them.
                adapter.items.clear()
                adapter.items.add(Unit)
                wallpapers.forEachIndexed { index, wallpaper ->
                    rows.add(MainMultiItemData(4))
                    adapter.items.add(wallpaper)
                    // With 13 wallpapers, ads follow indexes 5 and 11, giving 1 + 13 + 2 = 16
                    // rows. A trailing group of fewer than six gets no ad.
                    if ((index + 1) % 6 == 0) {
                        rows.add(MainMultiItemData(2))
                        adapter.items.add(AdBean())
                    }
                }
                // items is filled before setList publishes the rows, so every row has its object
                // when it binds.
                adapter.addWallpapers(wallpapers, false)
                adapter.setList(rows)
            }
        }
    }
}
