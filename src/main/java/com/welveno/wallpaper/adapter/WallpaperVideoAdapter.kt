/*
 * Shows video wallpaper covers by loading each item's coverUrl into the cell's
 * item_wallpaper_video ImageView with Glide.
 */
package com.welveno.wallpaper.adapter

import android.widget.ImageView
import com.bumptech.glide.Glide
import com.bumptech.glide.load.engine.DiskCacheStrategy
import com.bumptech.glide.load.resource.bitmap.RoundedCorners
import com.bumptech.glide.load.resource.drawable.DrawableTransitionOptions
import com.bumptech.glide.request.RequestOptions
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.welveno.wallpaper.bean.VideoItemBean
import com.zzxx.wallpaperelf.R

class WallpaperVideoAdapter : BaseQuickAdapter<VideoItemBean, BaseViewHolder> {
    protected constructor() : super(0)


    /**
     * Uses 25-pixel rounded corners, full disk caching and a cross-fade as the image appears. No
     * placeholder or error image is set.
     */
    override fun convert(holder: BaseViewHolder, item: VideoItemBean) {
        val image = holder.getView<ImageView>(R.id.item_wallpaper_video)
        Glide.with(image)
            .applyDefaultRequestOptions(
                RequestOptions()
                    .fitCenter()
                    .transform(RoundedCorners(25))
                    .diskCacheStrategy(DiskCacheStrategy.ALL)
                    .centerCrop()
            )
            .load(item.coverUrl)
            .transition(DrawableTransitionOptions.withCrossFade())
            .into(image)
    }
}
