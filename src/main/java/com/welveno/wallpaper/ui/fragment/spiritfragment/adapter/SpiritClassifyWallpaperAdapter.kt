/*
 * Shows each BaseWallpaperModel as an image row by loading the model's url with Glide into the
 * row's iv_video_cover view. Rounded corners, centre cropping, automatic disk caching and a
 * loading drawable (used both while fetching and on error) are requested on every bind.
 */
package com.welveno.wallpaper.ui.fragment.spiritfragment.adapter

import android.widget.ImageView
import com.bumptech.glide.Glide
import com.bumptech.glide.load.engine.DiskCacheStrategy
import com.bumptech.glide.load.resource.bitmap.RoundedCorners
import com.bumptech.glide.request.RequestOptions
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.welveno.wallpaper.model.BaseWallpaperModel
import com.zzxx.wallpaperelf.R

class SpiritClassifyWallpaperAdapter : BaseQuickAdapter<BaseWallpaperModel, BaseViewHolder>(
    R.layout.item_spirit_classify_wallpaper
) {

    override fun convert(holder: BaseViewHolder, item: BaseWallpaperModel) {
        // Using the row's context ties the request to that context's lifecycle, and loading into
        // the same ImageView on rebind replaces any earlier request for that view.
        Glide.with(holder.itemView.context)
            .applyDefaultRequestOptions(
                RequestOptions()
                    .transform(RoundedCorners(25))
                    .diskCacheStrategy(DiskCacheStrategy.AUTOMATIC)
                    .centerCrop()
                    .error(R.mipmap.ic_image_loding)
                    .placeholder(R.mipmap.ic_image_loding)
            ).load(item.url).into(holder.itemView.findViewById<ImageView>(R.id.iv_video_cover))
    }

}
