/*
 * Shows each banner page as its model's drawable resource, set directly on the holder's image
 * view.
 */
package com.welveno.wallpaper.adapter

import com.welveno.wallpaper.model.BannerModel
import com.youth.banner.adapter.BannerImageAdapter
import com.youth.banner.holder.BannerImageHolder

/** Banner pages showing bundled drawables. */
class MyBannerImageAdapter(data: MutableList<BannerModel>) : BannerImageAdapter<BannerModel>(data) {
    override fun onBindView(holder: BannerImageHolder, data: BannerModel, position: Int, size: Int) {
        holder.imageView.setImageResource(data.drawableResId)
    }
}
