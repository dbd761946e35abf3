/*
 * Shows each BaseWallpaperModel as a cover image in a three-column grid that the base adapter
 * mixes with ad rows. The overrides only give BaseListAdAdapter its layouts, ad container id and
 * spacing numbers, and bindItem fills each item row.
 */
package com.welveno.wallpaper.ui.activity.spiritactivity.adapter

import android.widget.ImageView

import androidx.fragment.app.FragmentActivity

import com.bumptech.glide.Glide
import com.bumptech.glide.load.engine.DiskCacheStrategy
import com.bumptech.glide.load.resource.bitmap.RoundedCorners
import com.bumptech.glide.request.RequestOptions
import com.welveno.videogallery.ui.adapter.BaseListAdViewHolder
import com.welveno.wallpaper.model.BaseWallpaperModel
import com.welveno.wallpaper.ui.adapter.BaseListAdAdapter
import com.zzxx.wallpaperelf.R

class SpiritEmojiAdapter(activity: FragmentActivity) : BaseListAdAdapter<BaseWallpaperModel>(activity) {
    /**
     * Three columns, and 2 for both the ad interval and the ad offset; how these numbers place ads
     * is decided by BaseListAdAdapter.
     */
    override fun getSpanCount() = 3
    override fun getAdInterval(): Int = 2
    override fun getItemLayoutId(): Int = R.layout.item_compliment_emo
    override fun getAdContainerId(): Int = R.id.ll_ad_content
    override fun getAdLayoutId(): Int = R.layout.item_ad
    override fun getAdOffset(): Int = 2


    override fun bindItem(viewHolder: BaseListAdViewHolder, data: BaseWallpaperModel) {

        // Loads data.url with 25-pixel rounded corners, automatic disk caching and center crop.
        // The same loading mipmap is both placeholder and error image, so a failed load looks the
        // same as one still in progress.
        Glide.with(viewHolder.itemView.context
        ).applyDefaultRequestOptions(
            RequestOptions().transform(RoundedCorners(25)).diskCacheStrategy(DiskCacheStrategy.AUTOMATIC).centerCrop()
                .error(R.mipmap.ic_image_loding)
                .placeholder(R.mipmap.ic_image_loding)
        ).load(data.url).into(viewHolder.itemView.findViewById<ImageView>(R.id.iv_video_cover))


    }
}
