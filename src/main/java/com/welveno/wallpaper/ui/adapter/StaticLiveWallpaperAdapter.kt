/*
 * Binds BaseWallpaperModel items to a grid cell of category images with names. The image from
 * classifyImage is loaded with Glide into the bound ImageView, with a loading image shown as
 * placeholder and on error. The name is set on a TextView that is found by id and not through the
 * binding.
 */
package com.welveno.wallpaper.ui.adapter

import android.widget.TextView
import com.bumptech.glide.Glide
import com.bumptech.glide.request.RequestOptions
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseDataBindingHolder
import com.welveno.wallpaper.databinding.ItemStaticLiveWallpaperLayoutBinding
import com.welveno.wallpaper.model.BaseWallpaperModel
import com.zzxx.wallpaperelf.R

class StaticLiveWallpaperAdapter :
    BaseQuickAdapter<BaseWallpaperModel, BaseDataBindingHolder<ItemStaticLiveWallpaperLayoutBinding>>(R.layout.item_static_live_wallpaper_layout) {

    override fun convert(
        holder: BaseDataBindingHolder<ItemStaticLiveWallpaperLayoutBinding>,
        item: BaseWallpaperModel
    ) {

        holder.dataBinding?.let {


            // No transform or crop is set, so the ImageView's own scale type decides how the image
            // fits.
            Glide.with(it.ivImage).applyDefaultRequestOptions(
                RequestOptions().error(R.mipmap.ic_image_loding)
                    .placeholder(R.mipmap.ic_image_loding)
            ).load(item.classifyImage).into(it.ivImage)
        }


        // The lookup by id returns null when the layout has no R.id.tv, and then the name is not
        // set.
        holder.itemView.findViewById<TextView>(R.id.tv)?.let {
            it.text = item.name
        }

    }
}
