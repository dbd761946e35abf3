/*
 * Binds each group row of a plain list: a title, an image count and a nested RecyclerView that
 * previews the group's image URLs through WallpaperGroupHorizontalAdapter, shown as a three-column
 * grid or a horizontal strip depending on DisplaySettings. The header button and every preview
 * image open the same group preview through CommonUtil, using the group's name and id. The
 * activity property is read by those click handlers and by the lazily built divider, so it must be
 * set before any of them runs.
 */
package com.welveno.wallpaper.adapter

import android.app.Activity
import android.text.TextUtils
import android.view.View
import android.widget.TextView
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.welveno.wallpaper.db.BaseDbBean
import com.welveno.wallpaper.util.CommonUtil
import com.welveno.wallpaper.view.weight.GridDividerItemDecoration
import com.yqritc.recyclerviewflexibledivider.VerticalDividerItemDecoration
import com.zzxx.wallpaperelf.R
import unnamed.DimenUtils
import unnamed.DisplaySettings
import java.util.ArrayList

class WallpaperGroupTypeAdapter protected constructor(
) : BaseQuickAdapter<BaseDbBean, BaseViewHolder>(0) {
    /**
     * Because it is lateinit, reading it before assignment throws
     * UninitializedPropertyAccessException. The private setter means only this class can assign
     * it.
     */
    lateinit var activity: Activity
        private set

    override fun convert(holder: BaseViewHolder, item: BaseDbBean) {
        val countView = holder.getView<TextView>(R.id.tv_group_count)
        val nameView = holder.getView<TextView>(R.id.tv_group_name)
        val recyclerView = holder.getView<RecyclerView>(R.id.fragment_group_recycler)
        val butGroup = holder.getView<View>(R.id.but_group)
        butGroup.setOnClickListener {
            CommonUtil.toGroupsImageViewPreviewActivity(activity, item.name, item.id)
        }

        nameView.text = if (!TextUtils.isEmpty(item.name)) item.name else "精美组图"

        // When the flag is on, a picNum of 0 falls back to the number of loaded images: picNum 0
        // with 5 images shows 5. With no groupImage, the null argument prints as the text null.
        if (DisplaySettings.isGroupCountEnabled()) {
            // Without a stored count, fall back to the number of loaded images
            val imageCount = if (item.picNum > 0) item.picNum else item.groupImage?.size
            countView.text = String.format("共%s张", imageCount)
        } else {
            countView.text = String.format("共%s张", item.picNum)
        }

        if (item.groupImage != null) {
            if (DisplaySettings.isGridLayout()) {
                recyclerView.layoutManager = GridLayoutManager(recyclerView.context, 3)
                val imageList = ArrayList<String>()
                // The grid only previews the first images of the group
                for (i in item.groupImage!!.indices) {
                    // The check comes before each add, so at most four URLs are kept: sizes 0 to 3
                    // add one each, and size 4 breaks.
                    if (imageList.size > 3) break
                    imageList.add(item.groupImage!![i].url)
                }
                val horizontalAdapter = WallpaperGroupHorizontalAdapter(imageList)
                recyclerView.adapter = horizontalAdapter
                // A recycled holder rebinds into the same RecyclerView, so the grid spacing is
                // added only if no decoration is attached yet.
                if (recyclerView.itemDecorationCount == 0) recyclerView.addItemDecoration(
                    GridDividerItemDecoration(
                        3,
                        DimenUtils.dp(5),
                        DimenUtils.dp(5)
                    )
                )
                horizontalAdapter.setOnItemClickListener { _, _, _ ->
                    CommonUtil.toGroupsImageViewPreviewActivity(activity, item.name, item.id)
                }
            } else {
                recyclerView.layoutManager =
                    LinearLayoutManager(recyclerView.context, RecyclerView.HORIZONTAL, false)
                val imageList = ArrayList<String>()
                for (i in item.groupImage!!.indices) {
                    imageList.add(item.groupImage!![i].url)
                }
                val horizontalAdapter = WallpaperGroupHorizontalAdapter(imageList)
                recyclerView.adapter = horizontalAdapter
                // Removing and then adding keeps the shared divider attached exactly once across
                // rebinds.
                recyclerView.removeItemDecoration(itemDecoration)
                recyclerView.addItemDecoration(itemDecoration)
                horizontalAdapter.setOnItemClickListener { _, _, _ ->
                    CommonUtil.toGroupsImageViewPreviewActivity(activity, item.name, item.id)
                }
            }
        }
    }

    /**
     * Built on first use and shared by every row's nested list. Color 0 is transparent as an ARGB
     * int, so the divider only adds 10 dp of spacing.
     */
    private val itemDecoration: VerticalDividerItemDecoration by lazy {
        VerticalDividerItemDecoration.Builder(activity)
            .size(DimenUtils.dp(10))
            .color(0)
            .build()
    }
}
