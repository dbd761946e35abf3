/*
 * Shows wallpaper models in a three-column grid with ads mixed in by BaseListAdAdapter, which gets
 * this adapter's item layout, ad layout, ad container id, ad interval and ad offset. Each item's
 * image is loaded with Glide, and a click hands the model and its list index to the registered
 * listener.
 */
package com.welveno.wallpaper.adapter

import android.widget.ImageView
import androidx.fragment.app.FragmentActivity
import com.bumptech.glide.Glide
import com.bumptech.glide.load.engine.DiskCacheStrategy
import com.bumptech.glide.load.resource.bitmap.CenterCrop
import com.bumptech.glide.load.resource.bitmap.RoundedCorners
import com.bumptech.glide.request.RequestOptions
import com.welveno.videogallery.ui.adapter.BaseListAdViewHolder
import com.welveno.wallpaper.model.BaseWallpaperModel
import com.welveno.wallpaper.ui.adapter.BaseListAdAdapter
import com.zzxx.wallpaperelf.R
import unnamed.clickNoRepeat

class BeautifulDetailAdapter(activity: FragmentActivity) :
    BaseListAdAdapter<BaseWallpaperModel>(activity) {

    /**
     * Stays null until setListener is called, so clicks made before then do nothing.
     */
    private var listener: ((BaseWallpaperModel, Int) -> Unit)? = null

    fun setListener(listener: (BaseWallpaperModel, Int) -> Unit) {
        this.listener = listener
    }

    override fun getAdInterval(): Int {
        return 2
    }

    override fun getItemLayoutId(): Int {
        return R.layout.item_beautiful_wallpaper
    }

    override fun getAdContainerId(): Int {
        return R.id.fl_ad
    }

    override fun getAdLayoutId(): Int {
        return R.layout.item_common_ad_layout
    }

    override fun getAdOffset(): Int {
        return 2
    }
    /**
     * The image view id comes from the ad module's R class; if the item layout lacks that id, no
     * image is loaded.
     */
    override fun bindItem(holder: BaseListAdViewHolder, datas: BaseWallpaperModel) {
        // The image is centre-cropped, then its corners are rounded by 25 pixels; the same
        // drawable is shown while loading and on error.
        holder.getViewOrNull<ImageView>(com.welveno.ad.R.id.iv)?.let { view ->
            Glide.with(view)
                .applyDefaultRequestOptions(
                    RequestOptions()
                        .transform(CenterCrop(), RoundedCorners(25))
                        .diskCacheStrategy(DiskCacheStrategy.AUTOMATIC)
                        .error(R.mipmap.ic_image_loding)
                        .placeholder(R.mipmap.ic_image_loding)
                )
                .load(datas.url)
                .into(view)
        }

        // The index is found with indexOf when the click happens: it gives the first equal model's
        // position in data, or -1 if the model is gone.
        holder.itemView.clickNoRepeat {
            this.listener?.invoke(datas, this.data.indexOf(datas))
        }
    }

    override fun getSpanCount(): Int {
        return 3
    }
}
