/*
 * Binds BaseWallpaperModel items into a three-column grid that BaseListAdAdapter mixes with ad
 * rows from item_common_ad_layout. The constructor's layoutStyle picks the item layout. bindItem
 * fills the name, collect count and cover only where the chosen layout supplies those views.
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

class BeautiHeadWallpaperAdapter(
    activity: FragmentActivity,
    private val layoutStyle: Int,
) : BaseListAdAdapter<BaseWallpaperModel>(activity) {
    override fun getSpanCount(): Int {
        return 3
    }

    override fun getAdInterval(): Int = 2

    override fun getItemLayoutId(): Int {
        // Styles 4 and 5 use item_compliment_emo; every other value, including ones not defined
        // anywhere, uses item_beauti_horizontal.
        return when (layoutStyle) {
            4, 5 -> R.layout.item_compliment_emo
            else -> {
                R.layout.item_beauti_horizontal
            }
        }
    }

    override fun getAdContainerId(): Int = R.id.fl_ad

    override fun getAdLayoutId(): Int = R.layout.item_common_ad_layout

    override fun getAdOffset(): Int = 2


    override fun bindItem(holder: BaseListAdViewHolder, item: BaseWallpaperModel) {
        // Each view may be null because the two layouts need not hold the same views. Each null
        // view just leaves its field unset. The title id comes from the com.welveno.ad R class.
        val likeCount = holder.getViewOrNull<TextView>(R.id.tvLikeCount)
        val coverImg = holder.getViewOrNull<ImageView>(R.id.iv_video_cover)
        val title = holder.getViewOrNull<TextView>(com.welveno.ad.R.id.tv_name)
        title?.text = item.name
        // collectNum is shown without formatting, so 1200 shows as "1200".
        likeCount?.text = item.collectNum.toString()
        // A layout without iv_video_cover skips the Glide load entirely. Otherwise item.url loads
        // with rounded corners, center crop and the loading mipmap as placeholder and error image.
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
