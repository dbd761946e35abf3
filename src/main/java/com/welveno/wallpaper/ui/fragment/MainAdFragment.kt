/*
 * Four sections share one flow. lazyLoadData asks MainAdViewModel for hot classes, emoji, head
 * images and wallpapers, and each LiveData is observed with the view's lifecycle and pushed into
 * its own adapter. initView wires the lists and taps: a class opens
 * SpiritClassifyWallpaperActivity, a picture opens the preview over its whole section, and the
 * search and two more links open their screens.
 */
package com.welveno.wallpaper.ui.fragment

import android.content.Intent
import android.view.View
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.welveno.base.base.BaseLazyFragment
import com.welveno.tools.wallpaper.PreviewImageModel
import com.welveno.wallpaper.adapter.BeautifulHotClassAdapter
import com.welveno.wallpaper.adapter.BeautifulHotHeadAdapter
import com.welveno.wallpaper.adapter.beautifulHotWallpaperAdapter
import com.welveno.wallpaper.databinding.FragmentMainAdBinding
import com.welveno.wallpaper.ui.activity.CommonTabVPEnum
import com.welveno.wallpaper.ui.activity.CommonTabViewPageActivity
import com.welveno.wallpaper.ui.activity.SearchActivity
import com.welveno.wallpaper.ui.activity.spiritactivity.activity.SpiritClassifyWallpaperActivity
import com.welveno.wallpaper.ui.adapter.RankListAdapter
import com.welveno.wallpaper.ui.viewmodel.MainAdViewModel
import com.welveno.wallpaper.util.CommonUtil
import com.zzxx.wallpaperelf.R

/** The hot page: hot classes, emoji, avatars and wallpapers; a tap on a class opens its wallpapers, on a picture the preview. */
class MainAdFragment : BaseLazyFragment<MainAdViewModel, FragmentMainAdBinding>() {
    private val classAdapter = BeautifulHotClassAdapter()
    private val emojiAdapter = BeautifulHotHeadAdapter()
    private val wallpaperAdapter = beautifulHotWallpaperAdapter()
    /**
     * Built in initView rather than at construction, since its constructor takes
     * requireActivity(), which throws before the fragment is attached.
     */
    private lateinit var headAdapter: RankListAdapter

    override fun getLayoutId() = R.layout.fragment_main_ad

    override fun initView() {
        val root = mDataBinding.root
        root.findViewById<RecyclerView>(R.id.rcv_type).apply {
            layoutManager = LinearLayoutManager(context, RecyclerView.HORIZONTAL, false)
            adapter = classAdapter
        }
        // The class's id and name go to SpiritClassifyWallpaperActivity, which searches by the
        // name when the id is 0.
        classAdapter.setOnItemClickListener { _, _, position ->
            val item = classAdapter.data[position]
            SpiritClassifyWallpaperActivity.start(requireContext(), item.id, item.name)
        }
        // This section uses preview type 4, headAdapter uses 5 and wallpaperAdapter uses 2. These
        // are the same numbers CommonTabViewPageFragment and ThemeWallpaperFragment use for emoji
        // packs, avatars and wallpapers.
        emojiAdapter.setOnItemClickListener { _, _, position ->
            val images = emojiAdapter.data.map { PreviewImageModel(it.id, 4, it.urls) }
            CommonUtil.toImageViewPreviewActivity(requireActivity(), images, true, position, 4, false)
        }
        root.findViewById<RecyclerView>(R.id.rcv_recommend).apply {
            layoutManager = GridLayoutManager(context, 3)
            adapter = emojiAdapter
        }
        headAdapter = RankListAdapter(requireActivity())
        // Unlike the other three, this adapter attaches itself to rcv_list and takes data through
        // setData.
        headAdapter.attachRecyclerView(root.findViewById(R.id.rcv_list))
        headAdapter.setItemClickListener { _, pos ->
            val images = headAdapter.data.map { PreviewImageModel(it.id, 5, it.urls) }
            CommonUtil.toImageViewPreviewActivity(requireActivity(), images, true, pos, 5, false)
        }
        mDataBinding.rcvMain.layoutManager = GridLayoutManager(context, 3)
        mDataBinding.rcvMain.adapter = wallpaperAdapter
        wallpaperAdapter.setOnItemClickListener { _, _, position ->
            val images = wallpaperAdapter.data.map { PreviewImageModel(it.id, 2, it.urls) }
            CommonUtil.toImageViewPreviewActivity(requireActivity(), images, true, position, 2, false)
        }
        mDataBinding.search.setOnClickListener { startActivity(Intent(requireContext(), SearchActivity::class.java)) }
        // The two more links open the same activity with different enum values.
        root.findViewById<View>(R.id.tv_more_emoji).setOnClickListener {
            CommonTabViewPageActivity.startActivity(requireContext(), CommonTabVPEnum.BIAOQINGBAO)
        }
        root.findViewById<View>(R.id.tv_more_head).setOnClickListener {
            CommonTabViewPageActivity.startActivity(requireContext(), CommonTabVPEnum.TOUXIANG)
        }
    }

    override fun initDataObserver() {
        // viewLifecycleOwner stops these observers when the view is destroyed, so results arriving
        // after that don't touch the old views.
        mViewModel.hotClassRecordList.observe(viewLifecycleOwner) { classAdapter.setList(it) }
        mViewModel.hotEmojiList.observe(viewLifecycleOwner) { emojiAdapter.setList(it) }
        mViewModel.hotHeadList.observe(viewLifecycleOwner) { headAdapter.setData(it) }
        mViewModel.hotWallpaperList.observe(viewLifecycleOwner) { wallpaperAdapter.setList(it) }
    }

    override fun lazyLoadData() {
        // The four requests are independent; each section fills in when its own LiveData emits.
        mViewModel.getHotClassList()
        mViewModel.getHotEmojiClassList()
        mViewModel.getHotHeadClassList()
        mViewModel.getHotWallpaperClassList()
    }
}
