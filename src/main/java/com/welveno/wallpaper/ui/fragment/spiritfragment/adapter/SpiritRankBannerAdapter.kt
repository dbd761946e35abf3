/*
 * Binds each banner page by loading its BannerModel's imageUrl into the holder's image view with
 * Glide. The data list itself is kept by the library base class.
 */
package com.welveno.wallpaper.ui.fragment.spiritfragment.adapter

import com.bumptech.glide.Glide
import com.welveno.wallpaper.model.BannerModel
import com.youth.banner.adapter.BannerImageAdapter
import com.youth.banner.holder.BannerImageHolder

/** Banner pages showing wallpapers by url. */
class SpiritRankBannerAdapter(data: ArrayList<BannerModel>) : BannerImageAdapter<BannerModel>(data) {
    /**
     * Loading into the holder's own image view replaces any earlier request on that view when a
     * page is rebound.
     */
    override fun onBindView(holder: BannerImageHolder, data: BannerModel, position: Int, size: Int) {
        Glide.with(holder.imageView).load(data.imageUrl).into(holder.imageView)
    }
}
