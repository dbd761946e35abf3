/*
 * Binds BaseWallpaperModel items to the static wallpaper cell. It loads the classifyImage picture
 * through Glide with a placeholder and an error image, the same way StaticLiveWallpaperAdapter
 * does. The name is written only when DisplaySettings.isShowItemName() is true, and that setting
 * is checked again on every bind.
 */
package com.welveno.wallpaper.ui.adapter

import android.widget.TextView
import com.bumptech.glide.Glide
import com.bumptech.glide.request.RequestOptions
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseDataBindingHolder
import com.welveno.wallpaper.databinding.ItemStaticWallpaperLayoutBinding
import com.welveno.wallpaper.model.BaseWallpaperModel
import com.zzxx.wallpaperelf.R
import unnamed.DisplaySettings

class StaticWallpaperAdapter :
    BaseQuickAdapter<BaseWallpaperModel, BaseDataBindingHolder<ItemStaticWallpaperLayoutBinding>>(
        R.layout.item_static_wallpaper_layout
    ) {

    override fun convert(
        holder: BaseDataBindingHolder<ItemStaticWallpaperLayoutBinding>,
        item: BaseWallpaperModel
    ) {

        holder.dataBinding?.let {
            Glide.with(it.ivImage).applyDefaultRequestOptions(
                RequestOptions().error(R.mipmap.ic_image_loding)
                    .placeholder(R.mipmap.ic_image_loding)
            ).load(item.classifyImage).into(it.ivImage)
        }

        // 名称只在设置允许时显示
        if (DisplaySettings.isShowItemName())
            // The if has no braces, so only this lookup is guarded. When the setting is false, a
            // recycled row keeps whatever text it showed before.
            holder.itemView.findViewById<TextView>(R.id.tv)?.let {
                it.text = item.name
            }

    }
}
