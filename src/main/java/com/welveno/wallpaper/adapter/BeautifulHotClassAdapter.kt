/*
 * Binds each hot-class record to a data-bound row, setting its name text and loading its url with
 * Glide. The image is centre-cropped and disk-cached automatically, and the loading drawable
 * serves as both placeholder and error image.
 */
package com.welveno.wallpaper.adapter

import com.bumptech.glide.Glide
import com.bumptech.glide.load.engine.DiskCacheStrategy
import com.bumptech.glide.request.RequestOptions
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseDataBindingHolder
import com.welveno.wallpaper.databinding.ItemHotClassBinding
import com.welveno.wallpaper.model.BeautifulHotClassRecord
import com.zzxx.wallpaperelf.R

class BeautifulHotClassAdapter : BaseQuickAdapter<BeautifulHotClassRecord, BaseDataBindingHolder<ItemHotClassBinding>>(R.layout.item_hot_class){
    override fun convert(holder: BaseDataBindingHolder<ItemHotClassBinding>, item: BeautifulHotClassRecord) {
        // If the holder has no binding, the row is left unbound.
        holder.dataBinding?.let {
            it.nameText.text = item.name
            Glide.with(it.image)
                .applyDefaultRequestOptions(
                    RequestOptions()
                        .diskCacheStrategy(DiskCacheStrategy.AUTOMATIC)
                        .centerCrop()
                        .error(R.mipmap.ic_image_loding)
                        .placeholder(R.mipmap.ic_image_loding)
                )
                .load(item.url)
                .into(it.image)
        }
    }
}
