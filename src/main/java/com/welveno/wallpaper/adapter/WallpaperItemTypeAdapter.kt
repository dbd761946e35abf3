/*
 * Binds wallpaper grid cells for a list whose base adapter inserts ad slots, and tells that base
 * the span count, ad spacing, layouts and ad container id through overrides. For each wallpaper,
 * bindItem sizes the image by compact mode and device class. It then either shows the group
 * overlay with a group cover and count, or hides the overlay and loads a single cover. Both paths
 * load images through loadCover.
 */
package com.welveno.wallpaper.adapter

import android.view.View
import android.widget.FrameLayout
import android.widget.ImageView
import android.widget.TextView
import androidx.appcompat.widget.LinearLayoutCompat
import androidx.fragment.app.FragmentActivity
import com.bumptech.glide.Glide
import com.bumptech.glide.load.engine.DiskCacheStrategy
import com.bumptech.glide.load.resource.bitmap.RoundedCorners
import com.bumptech.glide.request.RequestOptions
import com.welveno.base.data.bean.CollectGroupBean
import com.welveno.videogallery.ui.adapter.BaseListAdViewHolder
import com.welveno.wallpaper.db.BaseDbBean
import com.welveno.wallpaper.ui.adapter.BaseListAdAdapter
import com.zzxx.wallpaperelf.R
import unnamed.DimenUtils
import unnamed.DisplaySettings

class WallpaperItemTypeAdapter(activity: FragmentActivity ,private val compactMode: Boolean) : BaseListAdAdapter<BaseDbBean>(activity)  {
    override fun getSpanCount(): Int {
        return 3
    }

    override fun getAdInterval(): Int {
        return 2
    }

    override fun getItemLayoutId(): Int {
        return R.layout.item_wallpaper_type_layout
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
     * A null array leaves the views untouched and an empty one shows "0". Otherwise the first
     * entry's url becomes the cover, and the count is picNum, or the array size when picNum is 0;
     * for example, picNum 0 with 4 entries shows "4".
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

    /**
     * Sets these options as the defaults of the view's Glide request manager, then loads url with
     * ic_image_loding as both placeholder and error image.
     */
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

    override fun bindItem(holder: BaseListAdViewHolder, item: BaseDbBean) {
        val image = holder.getViewOrNull<ImageView>(R.id.item_wallpaper_type)
        val group = holder.getViewOrNull<LinearLayoutCompat>(R.id.wallpaper_type_group)
        val groupCount = holder.getViewOrNull<TextView>(R.id.wallpaper_type_group_count)
        // 动态设置尺寸
        val params = image?.layoutParams as FrameLayout.LayoutParams
        // The first matching branch wins, so compactMode overrides every device check. A
        // non-compact device that is both folded and notched gets 175 dp because isFolded is
        // tested first, and a device matching no check gets 250 dp.
        val heightPx = when {
            compactMode -> DimenUtils.dp2px(120, image.context)
            DisplaySettings.isTablet() -> DimenUtils.dp2px(210, image.context)
            DisplaySettings.isFolded() -> DimenUtils.dp2px(175, image.context)
            DisplaySettings.isNotched() -> DimenUtils.dp2px(163, image.context)
            DisplaySettings.isWideScreen() -> DimenUtils.dp2px(175, image.context)
            else -> DimenUtils.dp2px(250, image.context)
        }
        params.height = heightPx
        image.layoutParams = params

        // Visibility is set in both branches because a reused holder keeps the overlay state of
        // the item it showed before.
        if (item.type == 3 && !item.groupImage.isNullOrEmpty()) {
            if (group != null && group.visibility != View.VISIBLE) {
                group.visibility = View.VISIBLE
            }
            groupCount?.let {
                bindGroupCount(image, it, item.groupImage, item.picNum)
            }
        } else {
            if (group != null && group.visibility != View.GONE) {
                group.visibility = View.GONE
            }
            // Type 1 uses coverUrl. Every other type uses url, including type 3 with no group
            // images.
            loadCover(image, if (item.type == 1) item.coverUrl else item.url)
        }
    }
}
