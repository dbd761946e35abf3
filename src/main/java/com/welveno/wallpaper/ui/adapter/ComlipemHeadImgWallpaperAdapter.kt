/*
 * Binds BaseWallpaperModel items into a three-column grid using the single item_beautiful_emo
 * layout. BaseListAdAdapter mixes in ad rows from item_common_ad_layout, using the interval and
 * offset of 2 set here.
 */
package com.welveno.wallpaper.ui.adapter

import android.widget.ImageView
import android.widget.TextView

import androidx.fragment.app.FragmentActivity

import com.bumptech.glide.Glide
import com.bumptech.glide.load.engine.DiskCacheStrategy
import com.bumptech.glide.load.resource.bitmap.RoundedCorners
import com.bumptech.glide.request.RequestOptions
import com.welveno.videogallery.ui.adapter.BaseListAdViewHolder
import com.welveno.wallpaper.model.BaseWallpaperModel
import com.zzxx.wallpaperelf.R

class ComlipemHeadImgWallpaperAdapter(activity: FragmentActivity, layoutStyle: Int) :
    BaseListAdAdapter<BaseWallpaperModel>(activity) {
    override fun getSpanCount(): Int {
        return 3
    }

    override fun getAdInterval(): Int = 2

    /**
     * The layout is the same for every item, whatever layoutStyle value the constructor is given.
     */
    override fun getItemLayoutId(): Int {
        return  R.layout.item_beautiful_emo

    }

    override fun getAdContainerId(): Int = R.id.fl_ad

    override fun getAdLayoutId(): Int = R.layout.item_common_ad_layout

    override fun getAdOffset(): Int = 2


    /**
     * Name, collect count and cover are each set only when getViewOrNull returns a view. So the
     * binding works with any item layout that holds some or none of these ids.
     */
    override fun bindItem(holder: BaseListAdViewHolder, item: BaseWallpaperModel) {
        val likeCount = holder.getViewOrNull<TextView>(R.id.tvLikeCount)
        val coverImg = holder.getViewOrNull<ImageView>(R.id.iv_video_cover)
        val title = holder.getViewOrNull<TextView>(com.welveno.ad.R.id.tv_name)
        title?.text = item.name
        likeCount?.text = item.collectNum.toString()
        // The cover loads item.url with 25-pixel rounded corners, automatic disk caching and
        // center crop. The loading mipmap is shown before loading finishes and after a failure.
        if (coverImg != null) {
            Glide.with(
                holder.itemView.context
            )
                .applyDefaultRequestOptions(
                    RequestOptions()
                        .transform(RoundedCorners(25))
                        .diskCacheStrategy(DiskCacheStrategy.AUTOMATIC)
                        .centerCrop()
                        .error(R.mipmap.ic_image_loding)
                        .placeholder(R.mipmap.ic_image_loding)
                )
                .load(item.url)
                .into(coverImg)
        }
    }

}
