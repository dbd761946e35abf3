/*
 * Binds a grid that mixes wallpaper cells and feed-ad cells, where each entry is a
 * MultiItemWrapper whose itemType selects a layout registered in init. Wallpaper cells are sized
 * first. They then show either a group overlay with cover and count or a single cover loaded by
 * Glide. Ad cells ask the hosting activity to load a feed ad into the fl_ad container. The
 * wrapper's adShown flag, together with the container's tag, records whether that holder already
 * displays the ad for its item.
 */
package com.welveno.wallpaper.adapter

import android.view.View
import android.view.ViewGroup
import android.widget.FrameLayout
import android.widget.ImageView
import android.widget.TextView
import androidx.appcompat.widget.LinearLayoutCompat
import com.bumptech.glide.Glide
import com.bumptech.glide.load.engine.DiskCacheStrategy
import com.bumptech.glide.load.resource.bitmap.RoundedCorners
import com.bumptech.glide.request.RequestOptions
import com.chad.library.adapter.base.BaseMultiItemQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.welveno.ad.listener.FeedAdListener
import com.welveno.base.base.BaseActivity
import com.welveno.base.data.bean.CollectGroupBean
import com.welveno.wallpaper.db.BaseDbBean
import com.zzxx.wallpaperelf.R
import unnamed.DimenUtils
import unnamed.DisplaySettings
import com.chad.library.adapter.base.entity.MultiItemEntity

class WallpaperTypeAdAdapter  :
    BaseMultiItemQuickAdapter<WallpaperTypeAdAdapter.MultiItemWrapper, BaseViewHolder>() {

    /**
     * When true, every wallpaper cell uses the 120 dp height whatever the device.
     */
    private var compactMode = false

    /**
     * Each wrapper's itemType must be one of these two constants so the base adapter can find a
     * layout for it.
     */
    init {
        addItemType(TYPE_WALLPAPER, R.layout.item_wallpaper_type_layout)
        addItemType(TYPE_AD, R.layout.item_common_ad_layout)
    }
    /**
     * A null array changes nothing and an empty one shows "0". Otherwise the first entry is the
     * cover, and the count is picNum, or the entry count when picNum is 0.
     */
    private fun bindGroupCount(mGroupCover: ImageView, mCount: TextView, mData: Array<CollectGroupBean>?, picNum: Int) {
        if (mData != null) {
            if (mData.isNotEmpty()) {
                loadCover(mGroupCover, mData[0].url)
                if (picNum != 0) {
                    mCount.text = (picNum).toString()
                } else {
                    mCount.text = (mData.size).toString()
                }
            } else {
                mCount.text = "0"
            }
        }
    }

    private fun loadCover(mGroupCover: ImageView, url: String?) {
        Glide.with(mGroupCover)
            .applyDefaultRequestOptions(
                RequestOptions()
                    .fitCenter()
                    .transform(RoundedCorners(15))
                    .diskCacheStrategy(DiskCacheStrategy.ALL)
                    .centerCrop()
                    .error(R.mipmap.ic_image_loding)
                    .placeholder(R.mipmap.ic_image_loding)
            ).load(url)
            .into(mGroupCover)
    }
    /**
     * These values are both the wrapper itemType and the holder view type that convert switches
     * on.
     */
    companion object {
        const val TYPE_WALLPAPER = 1
        const val TYPE_AD        = 2
    }

    override fun convert(holder: BaseViewHolder, item: MultiItemWrapper) {
        when (holder.itemViewType) {
            TYPE_WALLPAPER -> {
                val bean = item.bean
                val image = holder.getView<ImageView>(R.id.item_wallpaper_type)
                val group = holder.getView<LinearLayoutCompat>(R.id.wallpaper_type_group)
                val groupCount = holder.getView<TextView>(R.id.wallpaper_type_group_count)
                // 动态设置尺寸
                val params = image.layoutParams as FrameLayout.LayoutParams
                // Only the compact, tablet and folded checks apply here, so a non-compact device
                // that is neither tablet nor folded gets 250 dp.
                val heightPx = when {
                    compactMode -> DimenUtils.dp2px(120, image.context)
                    DisplaySettings.isTablet() -> DimenUtils.dp2px(210, image.context)
                    DisplaySettings.isFolded() -> DimenUtils.dp2px(175, image.context)
                    else -> DimenUtils.dp2px(250, image.context)
                }
                params.height = heightPx
                image.layoutParams = params
                // Type 3 needs a non-empty groupImage to show the overlay. Otherwise the overlay
                // is hidden, type 1 loads coverUrl and other types load url.
                if (bean.type == 3 && !bean.groupImage.isNullOrEmpty()) {
                    if (group.visibility != View.VISIBLE) {
                        group.visibility = View.VISIBLE
                    }
                    bindGroupCount(image, groupCount, bean.groupImage, bean.picNum)
                } else {
                    if (group.visibility != View.GONE) {
                        group.visibility = View.GONE
                    }
                    loadCover(image, if (bean.type == 1) bean.coverUrl else bean.url)
                }
            }

            TYPE_AD -> {
                // A load starts only when the container is visible and is not already showing this
                // wrapper's ad. A hidden container is left untouched.
                val container = holder.getView<ViewGroup>(R.id.fl_ad)
                // 广告展示前才加载
                if (container.visibility == View.VISIBLE && !(item.adShown && container.tag === item)
                ) {
                    // Clears any ad view left from an earlier bind of this reused holder before
                    // tagging the container with the current wrapper. The adapter's context must
                    // be a BaseActivity, or the cast below throws.
                    container.removeAllViews()
                    container.tag = item
                    (context as BaseActivity<*, *>).loadFeedAd(
                        container, "WallpaperTypeAdAdapter",
                        listener = object : FeedAdListener {
                            override fun onAdShow() {
                                super.onAdShow()
                                // adShown lives on the wrapper and the container is tagged with
                                // the item it loads for, so only the holder already showing this
                                // item's ad skips the load; another holder bound to it loads again.
                                // It is set only when the ad shows; if loading fails, the next
                                // bind tries again.
                                item.adShown = true
                            }
                        })
                }
            }
        }
    }
    /**
     * Pairs a BaseDbBean with the view type it is shown as. TYPE_AD entries still need a bean, but
     * convert never reads it for them.
     */
    class MultiItemWrapper : MultiItemEntity {
        /* 原业务数据 */
        var bean: BaseDbBean
            private set

        /* 以下字段供 Adapter 使用 */
        var adShown: Boolean = false
        override val itemType: Int

        constructor(bean: BaseDbBean, itemType: Int) {
            this.itemType = itemType
            this.bean = bean
        }
    }

}
