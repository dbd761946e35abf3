/*
 * Shows a list of image URLs as thumbnails loaded with Glide and can mark the first position with
 * a header view. Both group adapters build it from the URL lists they collect for each row.
 */
package com.welveno.wallpaper.adapter

import android.widget.ImageView
import com.bumptech.glide.Glide
import com.bumptech.glide.load.engine.DiskCacheStrategy
import com.bumptech.glide.load.resource.bitmap.RoundedCorners
import com.bumptech.glide.request.RequestOptions
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.zzxx.wallpaperelf.R
import unnamed.DisplaySettings
import unnamed.DimenUtils
import java.util.ArrayList

class WallpaperGroupHorizontalAdapter(
    list: ArrayList<String>
) : BaseQuickAdapter<String, BaseViewHolder>(R.layout.item_wallpaper_group_image_layout, list) {
    override fun convert(holder: BaseViewHolder, item: String) {
        // The header is visible only at layoutPosition 0, and only when isHeadViewShown is true.
        // Every other case sets it gone, so a recycled holder never keeps a stale header.
        if (DisplaySettings.isHeadViewShown()) {
            if (holder.layoutPosition == 0) {
                holder.setVisible(R.id.headView, true)
            } else {
                holder.setGone(R.id.headView, true)
            }
        } else {
            holder.setGone(R.id.headView, true)
        }
        val imageView = holder.getView<ImageView>(R.id.item_wallpaper_group_type)
        // The options, including ALL disk caching and a corner radius from dp2px(10), go through
        // applyDefaultRequestOptions on the manager returned by Glide.with(imageView), not on this
        // one request.
        Glide.with(imageView)
            .applyDefaultRequestOptions(
                RequestOptions()
                    .fitCenter()
                    .transform(
                        RoundedCorners(
                            DimenUtils.dp2px(
                                10,
                                imageView.context
                            )
                        )
                    ).diskCacheStrategy(DiskCacheStrategy.ALL)
                    .centerCrop()
            )
            .load(item)
            .into(imageView)
    }
}
