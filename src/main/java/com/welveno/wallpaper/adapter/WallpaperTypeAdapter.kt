/*
 * Binds a plain wallpaper grid from a list of BaseDbBean, using the item_wallpaper_type_layout
 * cell, with no ad slots. convert sizes each image by compact mode and device class. It then shows
 * either the group overlay, with a cover and count taken from the group images, or a single cover;
 * every image goes through loadCover.
 */
package com.welveno.wallpaper.adapter

import android.view.View
import android.widget.FrameLayout
import android.widget.ImageView
import android.widget.TextView
import androidx.appcompat.widget.LinearLayoutCompat
import com.bumptech.glide.Glide
import com.bumptech.glide.load.engine.DiskCacheStrategy
import com.bumptech.glide.load.resource.bitmap.RoundedCorners
import com.bumptech.glide.request.RequestOptions
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.welveno.base.data.bean.CollectGroupBean
import com.welveno.wallpaper.db.BaseDbBean
import com.zzxx.wallpaperelf.R
import unnamed.DimenUtils
import unnamed.DisplaySettings
import java.util.ArrayList

class WallpaperTypeAdapter(list: ArrayList<BaseDbBean>,private val compactMode: Boolean) : BaseQuickAdapter<BaseDbBean, BaseViewHolder>(R.layout.item_wallpaper_type_layout, list) {
    /**
     * A null array leaves the views untouched and an empty one shows "0". Otherwise the first
     * entry's url is the cover, and the count is picNum, or the array size when picNum is 0; for
     * example, 0 with 3 entries shows "3".
     */
    private fun bindGroupCount(mGroupCover: ImageView, mCount: TextView, mData: Array<CollectGroupBean>?, picNum: Int) {
        if (mData != null) {
            if (mData.isNotEmpty()) {
                loadCover(mGroupCover, mData[0].url)
                if (picNum != 0) {
                    mCount.text = (picNum).toString()
                } else {
                    mCount.text = (mData.size).toString()
                }
            } else {
                mCount.text = "0"
            }
        }
    }

    /**
     * Uses ic_image_loding for both placeholder and error, with 15-pixel rounded corners and all
     * disk cache forms kept.
     */
    private fun loadCover(mGroupCover: ImageView, url: String?) {
        Glide.with(mGroupCover)
            .applyDefaultRequestOptions(
                RequestOptions()
                    .fitCenter()
                    .transform(RoundedCorners(15))
                    .diskCacheStrategy(DiskCacheStrategy.ALL)
                    .centerCrop()
                    .error(R.mipmap.ic_image_loding)
                    .placeholder(R.mipmap.ic_image_loding)
            ).load(url)
            .into(mGroupCover)
    }
    override fun convert(holder: BaseViewHolder, item: BaseDbBean) {
        val image = holder.getView<ImageView>(R.id.item_wallpaper_type)
        val group = holder.getView<LinearLayoutCompat>(R.id.wallpaper_type_group)
        val groupCount = holder.getView<TextView>(R.id.wallpaper_type_group_count)
        // 动态设置尺寸
        val params = image.layoutParams as FrameLayout.LayoutParams
        // The first match wins: compact gives 120 dp, then tablet gives 210 dp and folded gives
        // 175 dp, with 250 dp for everything else.
        val heightPx = when {
            compactMode -> DimenUtils.dp2px(120, image.context)
            DisplaySettings.isTablet() -> DimenUtils.dp2px(210, image.context)
            DisplaySettings.isFolded() -> DimenUtils.dp2px(175, image.context)
            else -> DimenUtils.dp2px(250, image.context)
        }
        params.height = heightPx
        image.layoutParams = params

        // The overlay is shown or hidden on every bind because reused holders keep their last
        // state. Type 1 loads coverUrl and other types load url.
        if (item.type == 3 && !item.groupImage.isNullOrEmpty()) {
            if (group.visibility != View.VISIBLE) {
                group.visibility = View.VISIBLE
            }
            bindGroupCount(image, groupCount, item.groupImage, item.picNum)
        } else {
            if (group.visibility != View.GONE) {
                group.visibility = View.GONE
            }
            loadCover(image, if (item.type == 1) item.coverUrl else item.url)
        }
    }
}
