/*
 * Shows saved BaseDbBean records in a three-column grid that BaseListAdAdapter mixes with ad rows.
 * bindItem picks the source for each cover by record type. Type 3 records with group images show a
 * count badge and their first group image. Every other record hides the badge and loads a single
 * URL through loadCover, which both paths share.
 */
package com.welveno.wallpaper.ui.activity.spiritactivity.adapter

import android.view.View
import android.widget.ImageView
import android.widget.TextView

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

import unnamed.gone
import unnamed.show

class SpiritMyWallpaperAdapter(activity: FragmentActivity) : BaseListAdAdapter<BaseDbBean>(activity) {
    // Shows the first group image; the count is picNum when set, otherwise the group size.
    private fun bindGroupCount(view: ImageView, tvGroupCount: TextView, group: Array<CollectGroupBean>?, picNum: Int) {
        // A null group changes nothing, not even the count text. An empty group only sets the
        // count to "0" and loads no image.
        if (group != null) {
            if (group.isNotEmpty()) {
                loadCover(view, group[0].url)
                // Example: picNum 12 with five images shows "12", and picNum 0 with five images
                // shows "5".
                if (picNum != 0) {
                    tvGroupCount.text = picNum.toString()
                } else {
                    tvGroupCount.text = group.size.toString()
                }

            } else {
                tvGroupCount.text = "0"
            }
        }
    }

    private fun loadCover(view: ImageView, url: String?) {
        // Glide.with(view) ties the request to the lifecycle of the view's host. All covers here
        // get 25-pixel rounded corners and center crop, with the loading mipmap as placeholder and
        // error image.
        Glide.with(
            view
        ).applyDefaultRequestOptions(
            RequestOptions().transform(RoundedCorners(25)).diskCacheStrategy(DiskCacheStrategy.AUTOMATIC).centerCrop()
                .error(R.mipmap.ic_image_loding)
                .placeholder(R.mipmap.ic_image_loding)
        ).load(url).into(view)
    }


    /**
     * Three columns, with 2 for both the ad interval and the ad offset, as read by
     * BaseListAdAdapter.
     */
    override fun getSpanCount() = 3

    override fun getAdInterval(): Int = 2
    override fun getItemLayoutId(): Int = R.layout.item_recommend_wallpaper

    override fun getAdContainerId(): Int = R.id.ll_ad_content

    override fun getAdLayoutId(): Int = R.layout.item_ad

    override fun getAdOffset(): Int = 2


    override fun bindItem(viewHolder: BaseListAdViewHolder, data: BaseDbBean) {
        val imageView = viewHolder.itemView.findViewById<ImageView>(R.id.iv_video_cover)
val tvGroupCount = viewHolder.itemView.findViewById<TextView>(R.id.wallpaper_type_group_count)
        val groupLayout = viewHolder.itemView.findViewById<View>(R.id.wallpaper_type_group)
        // A type 3 record whose groupImage is null or empty falls through to the else branch.
        // Since it is not type 1, it loads data.url like any other record.
        if (data.type == 3 && data.groupImage != null && data.groupImage!!.isNotEmpty()) {
            // Each branch sets the badge's visibility itself, so a recycled row does not keep the
            // badge from the item bound before it.
            groupLayout.show()
            bindGroupCount(imageView, tvGroupCount, data.groupImage, data.picNum)
        } else {
            groupLayout.gone()
            // Type 1 records use coverUrl; every other type, type 3 included when it has no group
            // images, uses url.
            loadCover(imageView, if (data.type == 1) data.coverUrl else data.url)
        }
    }


}
