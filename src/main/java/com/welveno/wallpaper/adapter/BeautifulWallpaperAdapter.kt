/*
 * Shows wallpaper models in a two-column grid with ads mixed in by BaseListAdAdapter, using an ad
 * interval of 2 and an ad offset of 1. Each item's image is loaded with Glide, and a click passes
 * the model and its list index to the listener.
 */
package com.welveno.wallpaper.adapter

import android.widget.ImageView
import androidx.fragment.app.FragmentActivity
import com.bumptech.glide.Glide
import com.bumptech.glide.load.engine.DiskCacheStrategy
import com.bumptech.glide.load.resource.bitmap.RoundedCorners
import com.bumptech.glide.request.RequestOptions
import com.welveno.videogallery.ui.adapter.BaseListAdViewHolder
import com.welveno.wallpaper.model.BaseWallpaperModel
import com.welveno.wallpaper.ui.adapter.BaseListAdAdapter
import com.zzxx.wallpaperelf.R
import unnamed.clickNoRepeat

class BeautifulWallpaperAdapter(activity: FragmentActivity) : BaseListAdAdapter<BaseWallpaperModel>(activity) {
    /**
     * Stays null until setListener is called, so clicks made before then do nothing.
     */
    private var listener: ((BaseWallpaperModel, Int) -> Unit)? = null

    override fun getItemLayoutId(): Int {
        return R.layout.item_beautiful_wallpaper_data
    }

    override fun getSpanCount(): Int {
        return 2
    }

    override fun getAdContainerId(): Int {
        return R.id.fl_ad
    }

    override fun getAdInterval(): Int {
        return 2
    }

    override fun getAdLayoutId(): Int {
        return R.layout.item_common_ad_layout
    }

    override fun getAdOffset(): Int {
        return 1
    }

    fun setListener(listener: (BaseWallpaperModel, Int) -> Unit) {
        this.listener = listener
    }

    override fun bindItem(holder: BaseListAdViewHolder, datas: BaseWallpaperModel) {
        // Loads the model's url with automatic disk caching, using the loading drawable as both
        // placeholder and error image; nothing loads if the layout lacks the ad module's iv id.
        holder.getViewOrNull<ImageView>(com.welveno.ad.R.id.iv)?.let { view ->
                Glide.with(view)
                    .applyDefaultRequestOptions(
                RequestOptions()
                    .transform(RoundedCorners(25))
                    .diskCacheStrategy(DiskCacheStrategy.AUTOMATIC)
                    .centerCrop()
                    .error(R.mipmap.ic_image_loding)
                    .placeholder(R.mipmap.ic_image_loding)
            )
                    .load(datas.url)
                    .into(view)

        }

        // indexOf runs when the click happens, so it returns the first equal model's position in
        // data, or -1 if the model is gone.
        holder.itemView.clickNoRepeat {
            this.listener?.invoke(datas, this.data.indexOf(datas))
        }
    }
}
