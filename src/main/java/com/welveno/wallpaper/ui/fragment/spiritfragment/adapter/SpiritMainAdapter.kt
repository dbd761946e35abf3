/*
 * Drives a multi-type RecyclerView home feed made of a banner and shortcut row, feed-ad rows, a
 * row of category tabs and wallpaper tiles. convert picks a bind method by itemType. The ad and
 * wallpaper binders read their model from items by layout position, so items must stay aligned
 * with the adapter's own data. wallpapers is a separate list, filled by addWallpapers, that
 * supplies the preview gallery when a tile is tapped. Ad requests are gated by adsVisible and the
 * shared adLoading flag, which refreshAdsInRange and the feed-ad callbacks update.
 */
package com.welveno.wallpaper.ui.fragment.spiritfragment.adapter

import android.content.Intent
import android.view.View
import android.view.ViewGroup
import android.widget.FrameLayout
import android.widget.ImageView
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.bumptech.glide.Glide
import com.bumptech.glide.load.engine.DiskCacheStrategy
import com.bumptech.glide.load.resource.bitmap.RoundedCorners
import com.bumptech.glide.request.RequestOptions
import com.chad.library.adapter.base.BaseMultiItemQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.welveno.base.base.BaseActivity
import com.welveno.base.data.bean.AdBean
import com.welveno.base.data.bean.MainMultiItemData
import com.welveno.wallpaper.adapter.MyBannerImageAdapter
import com.welveno.wallpaper.model.BannerModel
import com.welveno.wallpaper.model.BaseWallpaperModel
import com.welveno.tools.wallpaper.PreviewImageModel
import com.welveno.wallpaper.ui.activity.SearchActivity
import com.welveno.wallpaper.ui.activity.spiritactivity.activity.SpiritEmojiAvatarActivity
import com.welveno.wallpaper.ui.activity.spiritactivity.activity.SpiritWallpaperActivity
import com.welveno.wallpaper.ui.main.MainActivity
import com.welveno.wallpaper.util.CommonUtil
import com.didichuxing.doraemonkit.util.NetworkUtils
import com.gyf.immersionbar.ImmersionBar
import com.youth.banner.Banner
import com.youth.banner.indicator.CircleIndicator
import com.zzxx.wallpaperelf.R
import com.welveno.ad.listener.FeedAdListener
import unnamed.clickNoRepeat

@Suppress("DEPRECATION")
class SpiritMainAdapter : BaseMultiItemQuickAdapter<MainMultiItemData, BaseViewHolder>(null) {
    /**
     * Set when any ad row starts a request and cleared 500 ms after a load or render outcome, so
     * only one request runs at a time across all ad rows.
     */
    private var adLoading = false
    /**
     * Indexed by holder.layoutPosition and cast to BaseWallpaperModel or AdBean, so each entry's
     * class must match the item type at that position or the cast throws.
     */
    val items = ArrayList<Any>()
    /**
     * Its order sets the gallery order, and indexOf on it gives the start index of the preview.
     */
    private var wallpapers = mutableListOf<BaseWallpaperModel>()
    /**
     * When false, ad rows with no cached view start no request, but already loaded views are still
     * attached.
     */
    private var adsVisible = true

    /**
     * One instance is kept across rebinds so its selectedPosition survives when the title row is
     * bound again.
     */
    private val titleAdapter = SpiritMainTitleAdapter()

    interface OnTitleSelectedListener {
        fun onTitleSelected(titleId: Int)
    }
    private var listener : OnTitleSelectedListener ?= null

    /**
     * These ids match the itemType values handled in convert.
     */
    init {
        addItemType(1, R.layout.item_main_top)
        addItemType(2, R.layout.item_ad)
        addItemType(3, R.layout.item_main_title)
        addItemType(4, R.layout.item_recommend_wallpaper)
    }

    /**
     * Casts the context to MainActivity, so this row works only inside that activity; the three
     * banner pages use local drawables with empty URLs.
     */
    private fun bindTopBanner(holder: BaseViewHolder) {
        val bannerData = mutableListOf<BannerModel>()
        bannerData.add(BannerModel(imageUrl = "", linkUrl = "", description = "", drawableResId = R.drawable.ic_main_top_banner1))
        bannerData.add(BannerModel(imageUrl = "", linkUrl = "", description = "", drawableResId = R.drawable.ic_main_top_banner2))
        bannerData.add(BannerModel(imageUrl =  "", linkUrl = "", description = "", drawableResId = R.drawable.ic_main_top_banner3))
        val bannerAdapter = MyBannerImageAdapter(bannerData)
        holder.itemView.findViewById<Banner<BannerModel, MyBannerImageAdapter>>(R.id.banner).setAdapter(bannerAdapter)
            .addBannerLifecycleObserver(holder.itemView.context as MainActivity)
            .setIndicator(CircleIndicator(holder.itemView.context))

        val tvSearch = holder.itemView.findViewById<View>(R.id.search)
        // ImmersionBar's titleBar pads the search view so it sits below the status bar.
        ImmersionBar.with(tvSearch.context as MainActivity)
            .titleBar(tvSearch)
            .init()
        tvSearch.clickNoRepeat {
            tvSearch.context.startActivity(
                Intent(
                    tvSearch.context,
                    SearchActivity::class.java
                )
            )
        }
        // Each shortcut opens its screen with a fixed category label as the second argument.
        holder.itemView.findViewById<View>(R.id.tv_main_top1).clickNoRepeat {
            SpiritWallpaperActivity.startActivity(
                holder.itemView.context,
                "静态壁纸"
            )
        }
        holder.itemView.findViewById<View>(R.id.tv_main_top2).clickNoRepeat {
            SpiritWallpaperActivity.startActivity(
                holder.itemView.context,
                "动态壁纸"
            )
        }
        holder.itemView.findViewById<View>(R.id.tv_main_top3).clickNoRepeat {
            SpiritEmojiAvatarActivity.startActivity(
                holder.itemView.context,
                "热门表情"
            )
        }
        holder.itemView.findViewById<View>(R.id.tv_main_top4).clickNoRepeat {
            SpiritEmojiAvatarActivity.startActivity(
                holder.itemView.context,
                "热门头像"
            )
        }
    }

    /**
     * The tab ids (9, 8, 10, 11) are not in display order, so the position is mapped back to an id
     * through titleList on click.
     */
    private fun bindTitleList(holder: BaseViewHolder) {
        val titleList = arrayListOf(
            SpiritMainTitleBean(
                9, "每日精选"),
            SpiritMainTitleBean(
                8, "热门壁纸"),
            SpiritMainTitleBean(
                10, "本周上新"),
            SpiritMainTitleBean(
                11, "更多精彩")
        )
        holder.itemView.findViewById<RecyclerView>(R.id.rcv_title).apply {
            layoutManager = GridLayoutManager(context,4)
            adapter = titleAdapter
            titleAdapter.setList(titleList)
            // Tapping the third tab gives position 2, so the listener receives id 10;
            // notifyDataSetChanged redraws every tab so the old highlight clears.
            titleAdapter.setOnItemClickListener { _, _, position ->
                // 更新选中状态
                titleAdapter.selectedPosition = position
                listener?.onTitleSelected(titleList[position].id)
                titleAdapter.notifyDataSetChanged()
            }
        }

    }

    /**
     * The cover loads with 25 px rounded corners and center crop, and the same drawable serves as
     * placeholder and error image.
     */
    private fun bindWallpaper(holder: BaseViewHolder) {
        val model = items[holder.layoutPosition] as BaseWallpaperModel
        Glide.with(holder.itemView.context).applyDefaultRequestOptions(
            RequestOptions()
                .transform(RoundedCorners(25))
                .diskCacheStrategy(DiskCacheStrategy.AUTOMATIC)
                .centerCrop()
                .error(R.mipmap.ic_image_loding)
                .placeholder(R.mipmap.ic_image_loding)
        ).load(model.url).into(holder.itemView.findViewById<ImageView>(R.id.iv_video_cover))
        holder.itemView.findViewById<View>(com.welveno.tools.R.id.fl_video_cover).clickNoRepeat {
            // indexOf relies on equals; a model not found in wallpapers yields -1, which is passed
            // on unchanged.
            val position = wallpapers.indexOf(model)
            val images = wallpapers.map {
                // Ids are narrowed to Int for the preview model.
                PreviewImageModel(it.id.toInt(), 2, it.url)
            }
            CommonUtil.toImageViewPreviewActivity(
                context as MainActivity,
                images,
                true,
                position,
                2,
                false
            )
        }
    }

    /**
     * Each AdBean keeps its own state: a cached adView, isLoading while a request runs, and
     * isReward once the ad has been shown.
     */
    private fun bindAd(holder: BaseViewHolder) {
        val container = holder.getView<FrameLayout>(R.id.ll_ad_content)
        val adModel = items[holder.layoutPosition] as AdBean
        // Returning here leaves the container untouched while the loader is still rendering into
        // it.
        if (adModel.isLoading) {
            return
        }
        container.removeAllViews()
        // A view has only one parent, so it is detached from the row it last sat in before
        // addView; with no network the container stays empty.
        if (adModel.adView != null) {
            if (NetworkUtils.isConnected()) {
                adModel.adView?.let {
                    val parent = it.parent
                    if (parent is ViewGroup) {
                        parent.removeView(it)
                    }
                }
                container.addView(adModel.adView)
            }
        } else if (adModel.isReward || adModel.isLoading || !adsVisible || adLoading) {

        } else {
            // Reached only when there is no cached view, the ad is not shown or loading, ads are
            // visible and no other request is running.
            adLoading = true
            adModel.isLoading = true
            (context as BaseActivity<*, *>).loadFeedAd(container, "SpiritMainAdapter", listener = object : FeedAdListener {
                // Caching the view sends later binds of this row to the reuse branch above.
                override fun onRenderSuccess(adView: View) {
                    super.onRenderSuccess(adView)
                    adModel.adView = adView
                    adModel.isLoading = false
                    // The delay keeps adLoading set briefly, so scrolling right after an outcome
                    // does not start another request at once.
                    container.postDelayed({ adLoading = false }, 500L)
                }

                override fun onAdShow() {
                    super.onAdShow()
                    // isReward then blocks new requests for this row, even after its view is
                    // cleared.
                    adModel.isReward = true
                    adModel.isLoading = false
                    container.postDelayed({ adLoading = false }, 500L)
                }

                override fun onDislike() {
                    super.onDislike()
                    adModel.adView = null
                    // Clearing adView and rebinding the ad's own row empties the container; the row
                    // can then load again unless isReward was already set.
                    items.indexOfFirst { it === adModel }.takeIf { it >= 0 }?.let { notifyItemChanged(it) }
                }

                override fun onAdLoadedFail() {
                    super.onAdLoadedFail()
                    // Clearing isLoading lets the row try again on its next bind or through
                    // refreshAdsInRange.
                    adModel.isLoading = false
                    container.postDelayed({ adLoading = false }, 500L)
                }

                override fun onRenderFail(view: View?) {
                    super.onRenderFail(view)
                    adModel.isLoading = false
                    container.postDelayed({ adLoading = false }, 500L)
                }
            })
        }
    }

    /**
     * Replaces the list on a fresh load and appends on load-more; it neither changes items nor
     * notifies the adapter.
     */
    fun addWallpapers(list: List<BaseWallpaperModel>, isLoadMore: Boolean) {
        if (isLoadMore.not()) {
            this.wallpapers.clear()
        }
        this.wallpapers.addAll(list)
    }

    /**
     * Only one listener is kept, and a later call replaces it.
     */
    fun setListener(listener: OnTitleSelectedListener) {
        this.listener = listener
    }

    /**
     * Any other itemType leaves the row unbound.
     */
    override fun convert(holder: BaseViewHolder, item: MainMultiItemData) {
        when (item.itemType) {
            1 -> bindTopBanner(holder)
            2 -> bindAd(holder)
            3 -> bindTitleList(holder)
            4 -> bindWallpaper(holder)
        }
    }

    /**
     * Default -1 bounds only store the flag. With rows 3 to 8 visible and an empty, idle AdBean at
     * index 5, only row 5 is rebound, so bindAd starts its load.
     */
    fun refreshAdsInRange(adsVisible: Boolean, firstVisiblePos: Int=-1, lastVisiblePos: Int=-1) {
        this.adsVisible = adsVisible
        if (adsVisible && firstVisiblePos != -1 && lastVisiblePos != -1) {
            val positions = mutableListOf<Int>()
            items.forEachIndexed { index, item ->
                if (index in firstVisiblePos..lastVisiblePos && item is AdBean && (item.adView == null && item.isLoading.not())) {
                    positions.add(index)
                }
            }
            // Positions are gathered first and then notified, so items is not read while rows
            // rebind.
            positions.forEach { notifyItemChanged(it) }
        }
    }

}
