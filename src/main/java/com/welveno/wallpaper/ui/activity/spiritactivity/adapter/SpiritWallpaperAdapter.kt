/*
 * Shows VideoItemBean entries as rounded cover images in a three-column grid, with ad rows placed
 * by BaseListAdAdapter from the interval, offset, ad layout and container id given here.
 */
package com.welveno.wallpaper.ui.activity.spiritactivity.adapter

import android.widget.ImageView

import androidx.fragment.app.FragmentActivity

import com.bumptech.glide.Glide
import com.bumptech.glide.load.engine.DiskCacheStrategy
import com.bumptech.glide.load.resource.bitmap.RoundedCorners
import com.bumptech.glide.request.RequestOptions
import com.welveno.videogallery.ui.adapter.BaseListAdViewHolder
import com.welveno.wallpaper.bean.VideoItemBean
import com.welveno.wallpaper.ui.adapter.BaseListAdAdapter
import com.zzxx.wallpaperelf.R

class SpiritWallpaperAdapter(activity: FragmentActivity) : BaseListAdAdapter<VideoItemBean>(activity) {
    override fun getSpanCount() = 3

    override fun getAdInterval(): Int = 2
    override fun getItemLayoutId(): Int = R.layout.item_recommend_wallpaper

    override fun getAdContainerId(): Int = R.id.ll_ad_content

    override fun getAdLayoutId(): Int = R.layout.item_ad

    override fun getAdOffset(): Int = 2
    /**
     * Loads coverUrl, not a video URL, with 25-pixel rounded corners, automatic disk caching and
     * center crop. The same mipmap is the placeholder and the error image.
     */
    override fun bindItem(holder: BaseListAdViewHolder, data: VideoItemBean) {
        Glide.with(
            holder.itemView.context
        ).applyDefaultRequestOptions(
            RequestOptions().transform(RoundedCorners(25)).diskCacheStrategy(DiskCacheStrategy.AUTOMATIC).centerCrop()
                .error(R.mipmap.ic_image_loding)
                .placeholder(R.mipmap.ic_image_loding)
        ).load(data.coverUrl).into(holder.itemView.findViewById<ImageView>(R.id.iv_video_cover))
    }
}
