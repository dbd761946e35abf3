/*
 * Binds a mixed list of picture records and feed ad slots into list rows, choosing one of two
 * layouts by each item's type. Data rows show a record's name, HTML intro, cover image and up to
 * two wallpaper thumbnails. Every tappable part reports the item plus a fixed integer code through
 * the host-set callback. Ad rows ask the hosting activity to load a feed ad into their container,
 * and record on the item whether an ad was shown, so rebinding the same holder does not reload it.
 */
package com.welveno.wallpaper.ui.adapter

import android.text.Html
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.TextView
import androidx.constraintlayout.utils.widget.ImageFilterView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.core.view.isVisible
import com.bumptech.glide.Glide
import com.bumptech.glide.load.engine.DiskCacheStrategy
import com.bumptech.glide.load.resource.bitmap.RoundedCorners
import com.bumptech.glide.request.RequestOptions
import com.chad.library.adapter.base.BaseMultiItemQuickAdapter
import com.chad.library.adapter.base.entity.MultiItemEntity
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.welveno.ad.listener.FeedAdListener
import com.welveno.base.base.BaseActivity
import com.welveno.wallpaper.model.ComplimentHotPictureRecord
import com.zzxx.wallpaperelf.R

class ComplimentHotPictureAdapter : BaseMultiItemQuickAdapter<ComplimentHotPictureAdapter.ComplimentItem, BaseViewHolder>(null) {
    companion object {
        /**
         * Each ComplimentItem carries one of these as its item type; convert switches on the
         * holder's view type, which the base adapter takes from that item type.
         */
        const val TYPE_DATA = 1
        const val TYPE_AD = 2
    }
    /**
     * Set by the host; every tap handler below does nothing until it is.
     */
    var clickListener: ((ComplimentItem, Int) -> Unit)? = null
    init {
        // Registers one layout per item type, so items with any other type have no layout here.
        addItemType(TYPE_DATA, R.layout.item_compliment_hot_picture)
        addItemType(TYPE_AD, R.layout.item_common_ad_layout)
    }
    /**
     * adShown lives on the item, not the view holder, so it survives view recycling and scrolling;
     * the ad container is tagged with the item it loads for, so another holder bound to a shown
     * item loads its ad again.
     */
    class ComplimentItem(val record: ComplimentHotPictureRecord, override val itemType: Int) : MultiItemEntity {
        /**
         * Only ever set to true, from the ad's show callback; nothing here resets it.
         */
        var adShown: Boolean = false
    }
    /**
     * Layouts are reused, so a thumbnail the record has no wallpaper for is cleared: no image and no
     * click handler left from the holder's last record.
     */
    override fun convert(holder: BaseViewHolder, item: ComplimentItem) {
        when (holder.itemViewType) {
            TYPE_DATA -> {
                holder.itemView.findViewById<TextView>(R.id.net_name).text = item.record.name
                holder.itemView.findViewById<TextView>(R.id.net_content).text =
                    Html.fromHtml(item.record.intro)
                val imageView = holder.itemView.findViewById<ImageView>(R.id.net_img)
                val down1 = holder.itemView.findViewById<ConstraintLayout>(R.id.cl_down1)
                val down2 = holder.itemView.findViewById<ConstraintLayout>(R.id.cl_down2)
                // Handlers are set again on each bind, replacing those from the holder's previous
                // item, and they read clickListener at tap time. Codes passed: 5 cl_down1, 7
                // cl_down2, 6 cover, 2 cl_down_head, 3 cl_copy_name, 4 cl_copy_txt, 0 and 1 for
                // the two thumbnails.
                down1.setOnClickListener {
                    clickListener?.invoke(item, 5)
                }
                down2.setOnClickListener {
                    clickListener?.invoke(item, 7)
                }
                imageView.setOnClickListener {
                    clickListener?.invoke(item, 6)
                }
                holder.itemView.findViewById<ConstraintLayout>(R.id.cl_down_head)
                    .setOnClickListener {
                        clickListener?.invoke(item, 2)
                    }
                holder.itemView.findViewById<ConstraintLayout>(R.id.cl_copy_name).setOnClickListener {
                    clickListener?.invoke(item, 3)
                }
                holder.itemView.findViewById<ConstraintLayout>(R.id.cl_copy_txt).setOnClickListener {
                    clickListener?.invoke(item, 4)
                }
                // Same options for every image: 10 px rounded corners, centre crop, and one
                // drawable serving as both placeholder and error.
                Glide.with(imageView)
                    .applyDefaultRequestOptions(RequestOptions().transform(RoundedCorners(10)).diskCacheStrategy(DiskCacheStrategy.AUTOMATIC).centerCrop().error(R.mipmap.ic_image_loding).placeholder(R.mipmap.ic_image_loding))
                    .load(item.record.url)
                    .into(imageView)
                // Reading index 0 relies on this non-empty check; index 1 relies on the size check
                // below.
                if (!item.record.wallpaperList.isNullOrEmpty()) {
                    val image1 =
                        holder.itemView.findViewById<ImageFilterView>(R.id.img1)
                    Glide.with(image1)
                        .applyDefaultRequestOptions(RequestOptions().transform(RoundedCorners(10)).diskCacheStrategy(DiskCacheStrategy.AUTOMATIC).centerCrop().error(R.mipmap.ic_image_loding).placeholder(R.mipmap.ic_image_loding))
                        .load(item.record.wallpaperList[0].urls)
                        .into(image1)
                    image1.setOnClickListener {
                        clickListener?.invoke(item, 0)
                    }
                    // With exactly one wallpaper, img2 is cleared so it shows no previous row's image.
                    if (item.record.wallpaperList.size > 1) {
                        val image2 =
                            holder.itemView.findViewById<ImageFilterView>(R.id.img2)
                        Glide.with(image2)
                            .applyDefaultRequestOptions(RequestOptions().transform(RoundedCorners(10)).diskCacheStrategy(DiskCacheStrategy.AUTOMATIC).centerCrop().error(R.mipmap.ic_image_loding).placeholder(R.mipmap.ic_image_loding))
                            .load(item.record.wallpaperList[1].urls)
                            .into(image2)
                        image2.setOnClickListener {
                            clickListener?.invoke(item, 1)
                        }
                    } else clearThumbnail(holder.itemView.findViewById(R.id.img2))
                } else {
                    // A null or empty list clears both thumbnails, so a row reused from a record
                    // with two wallpapers keeps neither old image.
                    clearThumbnail(holder.itemView.findViewById(R.id.img1))
                    clearThumbnail(holder.itemView.findViewById(R.id.img2))
                }
            }
            TYPE_AD -> {
                val container = holder.getView<ViewGroup>(R.id.fl_ad)
                // 广告展示过后不再重新加载
                if (container.isVisible && !(item.adShown && container.tag === item)) {
                    // Drops the previous ad view so a new load does not stack on top of it.
                    container.removeAllViews()
                    // Tagged before loading so the skip test can tell which item last filled this
                    // container; the load below casts context to BaseActivity, so the adapter must
                    // be hosted in one.
                    container.tag = item
                    (context as BaseActivity<*, *>).loadFeedAd(
                        container,
                        "GuessLikeMultilItemAdapter",
                        listener = object : FeedAdListener {
                            // The flag is set only when the ad is reported shown, so an ad that
                            // never shows is requested again on the next bind.
                            override fun onAdShow() {
                                super.onAdShow()
                                item.adShown = true
                            }

                        })
                }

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
