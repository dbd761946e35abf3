/*
 * Shows each NewestVideoModel's cover image in a list row built from the static-wallpaper item
 * layout. The image comes from the model's cover URL through Glide, with a placeholder while
 * loading, the same image on error, and a cross-fade when it appears. The adapter keeps no state
 * of its own, so each bind depends only on the item passed in.
 */
package com.welveno.wallpaper.ui.adapter

import com.bumptech.glide.Glide
import com.bumptech.glide.load.engine.DiskCacheStrategy
import com.bumptech.glide.load.resource.bitmap.RoundedCorners
import com.bumptech.glide.load.resource.drawable.DrawableTransitionOptions
import com.bumptech.glide.request.RequestOptions
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseDataBindingHolder
import com.welveno.wallpaper.databinding.ItemHotRecommendStaticWallpaperLayoutBinding
import com.welveno.wallpaper.model.NewestVideoModel
import com.zzxx.wallpaperelf.R

class HotRecommendTrendsWallpaperAdapter :
    BaseQuickAdapter<NewestVideoModel, BaseDataBindingHolder<ItemHotRecommendStaticWallpaperLayoutBinding>>(R.layout.item_hot_recommend_static_wallpaper_layout) {


    override fun convert(
        holder: BaseDataBindingHolder<ItemHotRecommendStaticWallpaperLayoutBinding>,
        item: NewestVideoModel
    ) {

        // The binding can be null, and then the row is left as it was with no request started.
        holder.dataBinding?.let {

            // Glide is keyed to the ImageView here, so reloading into a recycled row replaces the
            // request the row held before; 25 is the radius in pixels given to RoundedCorners.
            Glide.with(it.ivCover)
                .applyDefaultRequestOptions(
                    RequestOptions()
                        .transform(RoundedCorners(25))
                        .diskCacheStrategy(DiskCacheStrategy.AUTOMATIC)
                        .centerCrop()
                        .error(R.mipmap.ic_image_loding)
                        .placeholder(
                            R.mipmap.ic_image_loding
                        )
                )
                .load(item.cover)
                .transition(DrawableTransitionOptions.withCrossFade())
                .into(it.ivCover)
        }
    }

}
