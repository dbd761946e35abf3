/*
 * Binds each group row of a list that also carries ads: a title, an image count and a nested
 * RecyclerView that previews the group's image URLs through WallpaperGroupHorizontalAdapter, shown
 * as a three-column grid or a horizontal strip depending on DisplaySettings. The header button and
 * every preview image open the same group preview through CommonUtil, using the group's name and
 * id. Layout ids and the numeric spacing values go to BaseListAdAdapter through overrides.
 */
package com.welveno.wallpaper.adapter

import android.text.TextUtils
import android.view.View
import android.widget.TextView
import androidx.fragment.app.FragmentActivity
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.welveno.videogallery.ui.adapter.BaseListAdViewHolder
import com.welveno.wallpaper.db.BaseDbBean
import com.welveno.wallpaper.ui.adapter.BaseListAdAdapter
import com.welveno.wallpaper.util.CommonUtil
import com.welveno.wallpaper.view.weight.GridDividerItemDecoration
import com.yqritc.recyclerviewflexibledivider.VerticalDividerItemDecoration
import com.zzxx.wallpaperelf.R
import unnamed.DimenUtils
import unnamed.DisplaySettings
import java.util.ArrayList

class WallpaperAdGroupTypeAdapter(private var activity: FragmentActivity) :
    BaseListAdAdapter<BaseDbBean>(activity) {
    override fun getSpanCount(): Int = 1
    override fun getAdInterval(): Int = 2
    override fun getItemLayoutId(): Int = R.layout.item_wallpaper_group_type_layout
    override fun getAdContainerId(): Int = R.id.fl_ad

    /**
     * Views are fetched with getViewOrNull and every use goes through ?., so a layout that lacks
     * one of these ids skips that part of the binding instead of throwing.
     */
    override fun bindItem(holder: BaseListAdViewHolder, item: BaseDbBean) {
        val countView = holder.getViewOrNull<TextView>(R.id.tv_group_count)
        val nameView = holder.getViewOrNull<TextView>(R.id.tv_group_name)
        val recyclerView = holder.getViewOrNull<RecyclerView>(R.id.fragment_group_recycler)
        val butGroup = holder.getViewOrNull<View>(R.id.but_group)
        
        butGroup?.setOnClickListener {
            CommonUtil.toGroupsImageViewPreviewActivity(activity, item.name, item.id)
        }

        nameView?.text = if (!TextUtils.isEmpty(item.name)) item.name else "精美组图"

        // With either flag set, a picNum of 0 falls back to the size of groupImage: picNum 0 with
        // 7 loaded images shows 7. If groupImage is also null, the %s argument is null and formats
        // as the text null.
        if (DisplaySettings.isGroupCountEnabled() || DisplaySettings.isCountFromPics()) {
            // Without a stored count, fall back to the number of loaded images
            val imageCount = if (item.picNum > 0) item.picNum else item.groupImage?.size
            countView?.text = String.format("共%s张", imageCount)
        } else {
            countView?.text = String.format("共%s张", item.picNum)
        }

        if (item.groupImage != null) {
            if (DisplaySettings.isGridLayout()) {
                recyclerView?.layoutManager = GridLayoutManager(recyclerView?.context, 3)
                val imageList = ArrayList<String>()
                // The grid only previews the first images of the group
                for (i in item.groupImage!!.indices) {
                    // The check runs before each add, so the list stops at four URLs: sizes 0 to 3
                    // each add one, and size 4 breaks.
                    if (imageList.size > 3) break
                    imageList.add(item.groupImage!![i].url)
                }
                val horizontalAdapter = WallpaperGroupHorizontalAdapter(imageList)
                recyclerView?.adapter = horizontalAdapter
                // Recycled holders rebind into the same RecyclerView, so the grid spacing is added
                // only when no decoration is attached yet, which keeps gaps from stacking.
                if (recyclerView?.itemDecorationCount == 0) recyclerView?.addItemDecoration(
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
                recyclerView?.layoutManager =
                    LinearLayoutManager(recyclerView?.context, RecyclerView.HORIZONTAL, false)
                val imageList = ArrayList<String>()
                for (i in item.groupImage!!.indices) {
                    imageList.add(item.groupImage!![i].url)
                }
                val horizontalAdapter = WallpaperGroupHorizontalAdapter(imageList)
                recyclerView?.adapter = horizontalAdapter
                // Removing before adding keeps the shared divider attached only once, even when
                // this holder was bound before.
                recyclerView?.removeItemDecoration(itemDecoration)
                recyclerView?.addItemDecoration(itemDecoration)
                horizontalAdapter.setOnItemClickListener { _, _, _ ->
                    CommonUtil.toGroupsImageViewPreviewActivity(activity, item.name, item.id)
                }
            }
        }
    }

    /**
     * Built on first use from the activity and shared by every row's nested list. Color 0 is fully
     * transparent as an ARGB int, so the divider only adds 10 dp of spacing.
     */
    private val itemDecoration: VerticalDividerItemDecoration by lazy {
        VerticalDividerItemDecoration.Builder(activity)
            .size(DimenUtils.dp(10))
            .color(0)
            .build()
    }

    override fun getAdLayoutId(): Int = R.layout.item_common_ad_layout
    override fun getAdOffset(): Int = 2
}
