/*
 * Three-column wallpaper grid that supplies BaseListAdAdapter with its item layout, ad layout, ad
 * container id, ad interval and offset. Each item binds a rounded thumbnail and reports taps
 * through the optional listener.
 */
package com.welveno.wallpaper.ui.adapter

import android.widget.ImageView
import androidx.fragment.app.FragmentActivity
import com.bumptech.glide.Glide
import com.bumptech.glide.load.engine.DiskCacheStrategy
import com.bumptech.glide.load.resource.bitmap.RoundedCorners
import com.bumptech.glide.request.RequestOptions
import com.welveno.videogallery.ui.adapter.BaseListAdViewHolder
import com.welveno.wallpaper.model.BaseWallpaperModel
import com.zzxx.wallpaperelf.R
import unnamed.clickNoRepeat

class DayWallpaperAdapter(activity: FragmentActivity) : BaseListAdAdapter<BaseWallpaperModel>(activity) {

    /**
     * Tap callback; while it is null, taps do nothing.
     */
    private var listener: ((BaseWallpaperModel, pos: Int) -> Unit)? = null

    override fun getAdLayoutId(): Int = R.layout.item_common_ad_layout

    override fun getItemLayoutId(): Int = R.layout.item_day_wallpaper_data

    override fun getAdContainerId(): Int = R.id.fl_ad

    override fun getAdInterval(): Int = 2

    override fun getAdOffset() = 2

    /**
     * 三列
     */
    override fun getSpanCount() = 3

    override fun bindItem(holder: BaseListAdViewHolder, datas: BaseWallpaperModel) {

        // Loads the image only when the layout has this image view; otherwise no image is set.
        holder.getViewOrNull<ImageView>(com.welveno.ad.R.id.iv)?.let {
            Glide.with(it).applyDefaultRequestOptions(
                RequestOptions().transform(RoundedCorners(25))
                    .diskCacheStrategy(DiskCacheStrategy.AUTOMATIC).centerCrop()
                    .error(R.mipmap.ic_image_loding).placeholder(R.mipmap.ic_image_loding)
            ).load(datas.url).into(it)
        }

        holder.itemView.clickNoRepeat {
            // Passes the index within data found by indexOf rather than the holder's position,
            // which gives the first matching entry, or -1 if the item is no longer in data.
            listener?.invoke(datas, data.indexOf(datas))
        }

    }

    fun setListener(listener: (BaseWallpaperModel, pos: Int) -> Unit) {
        // Replaces any earlier listener, so only the latest one receives taps.
        this.listener = listener
    }
}
