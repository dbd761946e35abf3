/*
 * Binds BeautifulDayWrapperRecord items through data binding, loading each record's urls into the
 * item's imageView with Glide.
 */
package com.welveno.wallpaper.adapter

import com.bumptech.glide.Glide
import com.bumptech.glide.load.engine.DiskCacheStrategy
import com.bumptech.glide.load.resource.bitmap.RoundedCorners
import com.bumptech.glide.request.RequestOptions
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseDataBindingHolder
import com.welveno.wallpaper.databinding.ItemBeautifulWallpaperBinding
import com.welveno.wallpaper.model.BeautifulDayWrapperRecord
import com.zzxx.wallpaperelf.R

class beautifulHotWallpaperAdapter :
    BaseQuickAdapter<BeautifulDayWrapperRecord, BaseDataBindingHolder<ItemBeautifulWallpaperBinding>>(R.layout.item_beautiful_wallpaper) {

    /**
     * A holder without a binding is left as it is. The request keeps the AUTOMATIC disk cache
     * strategy and 25-pixel rounded corners. It uses ic_image_loding as both placeholder and error
     * image.
     */
    override fun convert(holder: BaseDataBindingHolder<ItemBeautifulWallpaperBinding>, item: BeautifulDayWrapperRecord) {
        val binding = holder.dataBinding
        if (binding != null) {
            Glide.with(binding.imageView)
                .applyDefaultRequestOptions(
                    RequestOptions()
                        .transform(RoundedCorners(25))
                        .diskCacheStrategy(DiskCacheStrategy.AUTOMATIC)
                        .centerCrop()
                        .error(R.mipmap.ic_image_loding)
                        .placeholder(R.mipmap.ic_image_loding)
                )
                .load(item.urls)
                .into(binding.imageView)
        }
    }
}
