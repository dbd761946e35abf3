/*
 * Binds BaseWallpaperModel items into a three-column grid that BaseListAdAdapter mixes with ad
 * rows from item_common_ad_layout. The stored layoutStyle picks one of two item layouts. bindItem
 * then fills whichever title, like count and cover views that layout has, skipping any that are
 * missing.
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

class ComlipemWallpaperAdapter(activity: FragmentActivity, private val layoutStyle: Int) :
    BaseListAdAdapter<BaseWallpaperModel>(activity) {
    override fun getSpanCount(): Int {
        return 3
    }

    override fun getAdInterval(): Int = 2

    override fun getItemLayoutId(): Int {
       // Styles 4 and 5 use item_compliment_emo; any other number falls to
       // item_new_horizontal_video. Example: style 3 gets the horizontal video layout.
       return when(layoutStyle){
            4,5-> {
                R.layout.item_compliment_emo
            }

            else -> R.layout.item_new_horizontal_video
        }
    }

    override fun getAdContainerId(): Int = R.id.fl_ad

    override fun getAdLayoutId(): Int = R.layout.item_common_ad_layout

    override fun getAdOffset(): Int = 2


    /**
     * The views are looked up fresh on every bind, and each may be null when the chosen layout
     * lacks that id. Any missing view is simply not filled.
     */
    override fun bindItem(holder: BaseListAdViewHolder, item: BaseWallpaperModel) {
        val likeCount = holder.getViewOrNull<TextView>(R.id.tvLikeCount)
        val coverImg = holder.getViewOrNull<ImageView>(R.id.iv_video_cover)
        val title = holder.getViewOrNull<TextView>(com.welveno.ad.R.id.tv_name)
        title?.text = item.name
        // The count is collectNum as plain digits, with no abbreviation, so 25000 shows as
        // "25000".
        likeCount?.text = item.collectNum.toString()
        // The cover loads only when the layout has iv_video_cover. It uses item.url with 25-pixel
        // rounded corners, center crop and the loading mipmap as both placeholder and error image.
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
