/*
 * Loads each wallpaper model's url into the row's image view with Glide, cropped to fill with
 * rounded corners, showing one stock image while loading and on failure. Nothing loads when the
 * binding or image view is null.
 */
package com.welveno.tools.adapter

import com.bumptech.glide.Glide
import com.bumptech.glide.load.engine.DiskCacheStrategy
import com.bumptech.glide.load.resource.bitmap.RoundedCorners
import com.bumptech.glide.request.RequestOptions
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseDataBindingHolder
import com.welveno.tools.R
import com.welveno.tools.databinding.ItemCommonTabViewpageLayoutBinding
import com.welveno.tools.wallpaper.BaseWallpaperModel

class CommonTabViewPageAdapter : BaseQuickAdapter<BaseWallpaperModel, BaseDataBindingHolder<ItemCommonTabViewpageLayoutBinding>>(R.layout.item_common_tab_viewpage_layout) {
    override fun convert(holder: BaseDataBindingHolder<ItemCommonTabViewpageLayoutBinding>, item: BaseWallpaperModel) {

        holder.dataBinding?.apply {
            iv?.let {
                // applyDefaultRequestOptions sets these as defaults on the request manager for the
                // view's host, so its later requests get them too; RoundedCorners takes a 25 pixel
                // radius.
                Glide.with(it)
                    .applyDefaultRequestOptions(
                        RequestOptions()
                            .transform(RoundedCorners(25))
                            .diskCacheStrategy(DiskCacheStrategy.AUTOMATIC)
                            .centerCrop()
                            .error(R.mipmap.ic_image_loding)
                            .placeholder(R.mipmap.ic_image_loding)
                    )
                    .load(item.url)
                    .into(it)
            }

        }

    }
}
