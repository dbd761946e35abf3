/*
 * Binds picture records into list rows for a base adapter that also places ad rows, and supplies
 * it with the layouts, ad container id, span count and ad spacing it asks for. Each record row
 * shows a name, HTML intro, cover image and up to two wallpaper thumbnails. Each tappable part
 * reports the record plus an integer code to the one listener set through setOnItemClickListener.
 */
package com.welveno.wallpaper.ui.adapter

import android.text.Html
import android.widget.ImageView
import android.widget.TextView
import androidx.constraintlayout.utils.widget.ImageFilterView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.fragment.app.FragmentActivity
import com.bumptech.glide.Glide
import com.bumptech.glide.load.engine.DiskCacheStrategy
import com.bumptech.glide.load.resource.bitmap.RoundedCorners
import com.bumptech.glide.request.RequestOptions
import com.welveno.videogallery.ui.adapter.BaseListAdViewHolder
import com.welveno.wallpaper.model.ComplimentHotPictureRecord
import com.zzxx.wallpaperelf.R

class ComplimentHotpicAdApter(activity: FragmentActivity) :
    BaseListAdAdapter<ComplimentHotPictureRecord>(activity) {

    companion object {
        private const val SPAN_COUNT = 1
        private const val AD_OFFSET = 1
        private const val AD_INTERVAL = 1
    }
    
    /**
     * Configuration read by the base adapter; span count, ad offset and ad interval are all 1
     * here.
     */
    override fun getSpanCount(): Int = SPAN_COUNT
    override fun getAdOffset(): Int = AD_OFFSET
    override fun getAdInterval(): Int = AD_INTERVAL
    override fun getItemLayoutId(): Int = R.layout.item_compliment_hot_picture
    override fun getAdLayoutId(): Int = R.layout.item_common_ad_layout
    override fun getAdContainerId(): Int = R.id.fl_ad

    /**
     * Each setOnItemClickListener call replaces the previous listener, and handlers read this
     * field at tap time, so rows bound earlier use the newest one.
     */
    private var clickListener: ((ComplimentHotPictureRecord, Int) -> Unit)? = null

    fun setOnItemClickListener(listener: (ComplimentHotPictureRecord, Int) -> Unit) {
        clickListener = listener
    }

    override fun bindItem(holder: BaseListAdViewHolder, item: ComplimentHotPictureRecord) {
        with(holder.itemView) {
            // 设置通用内容
            holder.getViewOrNull<TextView>(R.id.net_name)?.text = item.name
            holder.getViewOrNull<TextView>(R.id.net_content)?.text = Html.fromHtml(item.intro)

            // 绑定点击事件
            val imageView = holder.getViewOrNull<ImageView>(R.id.net_img)
            val down1 = holder.getViewOrNull<ConstraintLayout>(R.id.cl_down1)
            val down2 = holder.getViewOrNull<ConstraintLayout>(R.id.cl_down2)
            
            // Handlers are replaced on each bind. Codes: 5 cl_down1, 7 cl_down2, 6 cover, 2
            // cl_down_head, 3 cl_copy_name, 4 cl_copy_txt, 0 and 1 for the thumbnails.
            down1?.setOnClickListener {
                clickListener?.invoke(item, 5)
            }
            
            down2?.setOnClickListener {
                clickListener?.invoke(item, 7)
            }
            
            // 图片点击事件
            imageView?.setOnClickListener {
                clickListener?.invoke(item, 6)
            }

            findViewById<ConstraintLayout>(R.id.cl_down_head).setOnClickListener {
                clickListener?.invoke(item, 2)
            }
            findViewById<ConstraintLayout>(R.id.cl_copy_name).setOnClickListener {
                clickListener?.invoke(item, 3)
            }
            findViewById<ConstraintLayout>(R.id.cl_copy_txt).setOnClickListener {
                clickListener?.invoke(item, 4)
            }

            // 加载图片
            imageView?.let {
                // Uses 10 px rounded corners, centre crop, and one drawable as both placeholder
                // and error; the same options are rebuilt for each thumbnail.
                Glide.with(it)
                    .applyDefaultRequestOptions(
                        RequestOptions().transform(RoundedCorners(10))
                            .diskCacheStrategy(DiskCacheStrategy.AUTOMATIC)
                            .centerCrop()
                            .error(R.mipmap.ic_image_loding)
                            .placeholder(R.mipmap.ic_image_loding)
                    )
                    .load(item.url)
                    .into(it)
            }

            // 加载壁纸列表
            if (!item.wallpaperList.isNullOrEmpty()) {
                // At most two wallpapers are bound. Rows with fewer clear the unused thumbnail's
                // old image and click handler.
                val image1 = findViewById<ImageFilterView>(R.id.img1)
                Glide.with(image1)
                    .applyDefaultRequestOptions(
                        RequestOptions().transform(RoundedCorners(10))
                            .diskCacheStrategy(DiskCacheStrategy.AUTOMATIC)
                            .centerCrop()
                            .error(R.mipmap.ic_image_loding)
                            .placeholder(R.mipmap.ic_image_loding)
                    )
                    .load(item.wallpaperList[0].urls)
                    .into(image1)
                
                image1.setOnClickListener {
                    clickListener?.invoke(item, 0)
                }

                // Example: a list of one wallpaper binds img1 with code 0 and clears img2, so a
                // recycled row shows no image or tap handler from its last record.
                if (item.wallpaperList.size > 1) {
                    val image2 = findViewById<ImageFilterView>(R.id.img2)
                    Glide.with(image2)
                        .applyDefaultRequestOptions(
                            RequestOptions().transform(RoundedCorners(10))
                                .diskCacheStrategy(DiskCacheStrategy.AUTOMATIC)
                                .centerCrop()
                                .error(R.mipmap.ic_image_loding)
                                .placeholder(R.mipmap.ic_image_loding)
                        )
                        .load(item.wallpaperList[1].urls)
                        .into(image2)
                    
                    image2.setOnClickListener {
                        clickListener?.invoke(item, 1)
                    }
                } else clearThumbnail(findViewById(R.id.img2))
            } else {
                // A null or empty list clears both thumbnails.
                clearThumbnail(findViewById(R.id.img1))
                clearThumbnail(findViewById(R.id.img2))
            }
        }
    }

    /** Stops any pending load into [image] and leaves it empty, with no click handler. */
    private fun clearThumbnail(image: ImageFilterView) {
        Glide.with(image).clear(image)
        image.setImageDrawable(null)
        image.setOnClickListener(null)
    }
}
