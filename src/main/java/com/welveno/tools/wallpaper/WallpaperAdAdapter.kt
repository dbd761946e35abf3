/*
 * Shows video cover images from VideoItemBean entries in a RecyclerView, with ad slots mixed into
 * the same list. addData rebuilds the mixed list from the accumulated content list and refreshes
 * the view. getItemViewType maps each entry to a type, and onCreateViewHolder uses that type to
 * pick a layout and holder. onBindViewHolder loads covers with Glide and sends clicks to the
 * listener set through setOnItemClickListener. Ad holders pass their container to the fragment's
 * adStartFeed.
 */
package com.welveno.tools.wallpaper

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.FrameLayout
import android.widget.ImageView
import androidx.recyclerview.widget.RecyclerView
import com.bumptech.glide.Glide
import com.bumptech.glide.load.engine.DiskCacheStrategy
import com.bumptech.glide.load.resource.drawable.DrawableTransitionOptions
import com.bumptech.glide.request.RequestOptions
import com.welveno.tools.R
import com.welveno.tools.base.BaseFragment
import com.welveno.tools.util.clickDelay

open class WallpaperAdAdapter(val fragment: BaseFragment<*>) : RecyclerView.Adapter<RecyclerView.ViewHolder>() {

    /**
     * Holds content entries only; they build up across addData calls unless clear is true.
     */
    private val listData = arrayListOf<VideoItemBean>()
    /**
     * The list the adapter actually displays: content entries plus AdBean markers, rebuilt from
     * listData on every addData.
     */
    private val listAdData = arrayListOf<Any>()

    fun addData(list: ArrayList<VideoItemBean>, clear: Boolean) {
        if (clear) {
            listData.clear()
        }
        listData.addAll(list)
        listAdData.clear()
        // An ad slot goes in at index 2, then after every four content items
        var index = 2
        val size = listData.size
        for (i in 0 until size) {
            val itemData = listData[i]
            // An ad is only added just before a content item, so there is never a trailing ad and
            // fewer than three items get none. With seven items: ad at 2, index becomes 7, items
            // fill 3 to 6, ad at 7, last item at 8.
            if (listAdData.size == index) {
                listAdData.add(AdBean())
                index = listAdData.size + 4
            }
            // Stores the index in listData, not the adapter position, so ad slots are not counted.
            itemData.position = i
            listAdData.add(itemData)
        }
        notifyDataSetChanged()
    }

    override fun getItemCount() = listAdData.size

    fun getItemData(position: Int) = listAdData[position]

    override fun getItemViewType(position: Int): Int {
        return when (listAdData[position]) {
            is AdBean -> 1
            else -> 2
        }
    }

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        if (holder is ContentViewHolder) {
            val itemViewData = listAdData[position]
            if (itemViewData is VideoItemBean) {
                Glide.with(holder.ivContent)
                    .applyDefaultRequestOptions(
                        RequestOptions().centerCrop().centerInside()
                            .diskCacheStrategy(DiskCacheStrategy.ALL).centerCrop()
                            .error(R.mipmap.ic_image_loding)
                            .placeholder(R.mipmap.ic_image_loding)
                    )
                    .load(itemViewData.coverUrl)
                    .transition(DrawableTransitionOptions.withCrossFade())
                    .into(holder.ivContent)
                holder.itemView.clickDelay {
                    // The listener gets the content index set in addData, not the adapter
                    // position.
                    mOnItemClickListener?.onItemClick(holder.itemView, itemViewData, itemViewData.position)
                }
            } else {
                holder.ivContent.setImageResource(R.mipmap.ic_null_data)
                holder.itemView.setOnClickListener(null)
            }
        } else if (holder is AdViewHolder) {
            // Runs on every bind, so a recycled or rebound ad holder triggers adStartFeed again.
            fragment.adStartFeed(holder.ivAd)
        }
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        // Type 1 comes from getItemViewType for AdBean entries; any other type gets the content
        // layout.
        return if (viewType == 1) {
            val adItemView = LayoutInflater.from(parent.context).inflate(R.layout.item_wallpaper_ad_layout, parent, false)
            AdViewHolder(adItemView)
        } else {
            val contentItemView = LayoutInflater.from(parent.context).inflate(R.layout.item_wallpaper_video_layout, parent, false)
            ContentViewHolder(contentItemView)
        }
    }

    inner class AdViewHolder(itemView: View) : RecyclerView.ViewHolder(itemView) {
        val ivAd: FrameLayout = itemView.findViewById(R.id.item_wallpaper_ad)
    }

    inner class ContentViewHolder(itemView: View) : RecyclerView.ViewHolder(itemView) {
        val ivContent: ImageView = itemView.findViewById(R.id.item_wallpaper_video)
    }


    /**
     * An empty marker class whose instances only stand for ad positions in listAdData.
     */
    private class AdBean

    private var mOnItemClickListener: OnItemClickListener? = null

    fun setOnItemClickListener(mOnItemClickListener: OnItemClickListener?) {
        this.mOnItemClickListener = mOnItemClickListener
    }
}
