/*
 * Shows banner images given as Int items, loaded with Glide into each holder's ImageView,
 * stretched with FIT_XY and clipped to rounded corners of radius 15 pixels.
 */
package com.welveno.tools.adapter

import android.widget.ImageView
import com.bumptech.glide.Glide
import com.bumptech.glide.load.resource.bitmap.RoundedCorners
import com.bumptech.glide.request.RequestOptions
import com.youth.banner.adapter.BannerImageAdapter
import com.youth.banner.holder.BannerImageHolder

class BannerAdapter(listData: ArrayList<Int>) : BannerImageAdapter<Int>(listData) {
    /**
     * data goes to Glide's load(Int), which treats it as a drawable resource id; a null holder is
     * skipped.
     */
    override fun onBindView(holder: BannerImageHolder?, data: Int, position: Int, size: Int) {
        holder?.let {
            it.imageView.scaleType = ImageView.ScaleType.FIT_XY
            Glide.with(it.itemView)
                .load(data)
                .apply(RequestOptions.bitmapTransform(RoundedCorners(15)))
                .into(it.imageView)
        }
    }

}
