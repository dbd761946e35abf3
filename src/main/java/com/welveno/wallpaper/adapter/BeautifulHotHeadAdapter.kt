/*
 * Binds each hot-head record to a data-bound row by loading its urls value into the image with
 * Glide. The image is centre-cropped and disk-cached automatically, and the loading drawable
 * serves as both placeholder and error image.
 */
package com.welveno.wallpaper.adapter

import com.bumptech.glide.Glide
import com.bumptech.glide.load.engine.DiskCacheStrategy
import com.bumptech.glide.request.RequestOptions
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseDataBindingHolder
import com.welveno.wallpaper.databinding.ItemHotHeadBinding
import com.welveno.wallpaper.model.BeautifulHotHeadRecord
import com.zzxx.wallpaperelf.R

class BeautifulHotHeadAdapter : BaseQuickAdapter<BeautifulHotHeadRecord, BaseDataBindingHolder<ItemHotHeadBinding>>(R.layout.item_hot_head){
    override fun convert(holder: BaseDataBindingHolder<ItemHotHeadBinding>, item: BeautifulHotHeadRecord) {
        // If the holder has no binding, the row is left unbound.
        holder.dataBinding?.let {
            Glide.with(it.image)
                .applyDefaultRequestOptions(
                    RequestOptions()
                        .diskCacheStrategy(DiskCacheStrategy.AUTOMATIC)
                        .centerCrop()
                        .error(R.mipmap.ic_image_loding)
                        .placeholder(R.mipmap.ic_image_loding)
                )
                .load(item.urls)
                .into(it.image)
        }
    }
}
