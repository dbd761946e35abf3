/*
 * Shows BeautifulHotHeadRecord images in a grid and leaves the placing of ad rows to
 * BaseListAdAdapter. This class only gives the base class its numbers and layout ids through the
 * overrides and fills in normal items in bindItem. In each bound row the name text is hidden and
 * the image from the record's urls is loaded with a placeholder and an error image.
 */
package com.welveno.wallpaper.ui.adapter

import android.view.View
import android.widget.ImageView
import android.widget.TextView
import androidx.fragment.app.FragmentActivity
import com.bumptech.glide.Glide
import com.bumptech.glide.load.engine.DiskCacheStrategy
import com.bumptech.glide.load.resource.bitmap.RoundedCorners
import com.bumptech.glide.request.RequestOptions
import com.welveno.videogallery.ui.adapter.BaseListAdViewHolder
import com.welveno.wallpaper.model.BeautifulHotHeadRecord
import com.zzxx.wallpaperelf.R

class RankListAdapter(activity: FragmentActivity) :
    BaseListAdAdapter<BeautifulHotHeadRecord>(activity) {

    /**
     * This returns 3, which is used as the span count of the grid.
     */
    override fun getSpanCount(): Int = 3

    override fun getItemLayoutId(): Int = R.layout.item_beauti_horizontal

    /**
     * R.id.fl_ad is the id given as the view that holds the ad inside the ad layout.
     */
    override fun getAdContainerId(): Int = R.id.fl_ad


    /**
     * The base class reads the interval (2) and the offset (0) to decide where ad rows go among
     * the data.
     */
    override fun getAdInterval(): Int = 2

    override fun getAdOffset(): Int =  0

    override fun getAdLayoutId(): Int = R.layout.item_common_ad_layout

    override fun bindItem(holder: BaseListAdViewHolder, data: BeautifulHotHeadRecord) {
        // 通过ID获取视图
        val imageView = holder.getViewOrNull<ImageView>(R.id.iv_video_cover)
        // The name id comes from the ad module's R class, and both lookups may return null, so a
        // layout that lacks either view is skipped and does not crash.
        val tvName = holder.getViewOrNull<TextView>(com.welveno.ad.R.id.tv_name)

        // 隐藏名称文本
        tvName?.visibility = View.GONE

        // 设置视频封面图片
        if (imageView != null) {
            // This request uses the row's context rather than the view, and it has no cross-fade,
            // unlike the trends adapter.
            Glide.with(holder.itemView.context)
                .applyDefaultRequestOptions(
                    RequestOptions().transform(RoundedCorners(25))
                        .diskCacheStrategy(DiskCacheStrategy.AUTOMATIC)
                        .centerCrop()
                        .error(R.mipmap.ic_image_loding)
                        .placeholder(R.mipmap.ic_image_loding)
                )
                .load(data.urls)
                .into(imageView)
        }

    }
}
