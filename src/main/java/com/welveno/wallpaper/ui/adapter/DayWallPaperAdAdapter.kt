/*
 * Shows a mixed list of feed-ad rows and wallpaper thumbnail rows. Binding reads each row's object
 * from the public items list by layout position, while wallpapers holds the full set used to open
 * the preview at the tapped picture. Ad rows cache a rendered ad view in their AdBean and reuse it
 * on rebind. When no view is cached, at most one feed ad request runs at a time across the
 * adapter, gated by adLoadInFlight and each AdBean's isLoading and isReward flags.
 */
package com.welveno.wallpaper.ui.adapter

import android.view.View
import android.view.ViewGroup
import android.widget.FrameLayout
import android.widget.ImageView
import com.bumptech.glide.Glide
import com.bumptech.glide.load.engine.DiskCacheStrategy
import com.bumptech.glide.load.resource.bitmap.RoundedCorners
import com.bumptech.glide.request.RequestOptions
import com.chad.library.adapter.base.BaseMultiItemQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.welveno.base.base.BaseActivity
import com.welveno.base.data.bean.AdBean
import com.welveno.base.data.bean.MainMultiItemData
import com.welveno.wallpaper.model.BaseWallpaperModel
import com.welveno.tools.wallpaper.PreviewImageModel
import com.welveno.wallpaper.ui.main.MainActivity
import com.welveno.wallpaper.util.CommonUtil
import com.didichuxing.doraemonkit.util.NetworkUtils
import com.zzxx.wallpaperelf.R
import com.welveno.ad.listener.FeedAdListener
import unnamed.clickNoRepeat

class DayWallPaperAdAdapter :
    BaseMultiItemQuickAdapter<MainMultiItemData, BaseViewHolder>(null) {

    /**
     * Adapter-wide gate: it is true from the start of a feed ad request until 500 ms after that
     * request's success, failure or show callback, so other ad rows bound meanwhile skip loading.
     * Example: if two ad rows are bound in one pass, the first requests an ad and the second stays
     * empty until it is rebound after the flag clears.
     */
    private var adLoadInFlight = false

    /**
     * Row objects indexed by layout position; each index must hold an AdBean for item type 0 and a
     * BaseWallpaperModel for type 1, or the casts in the bind methods throw.
     */
    val items = ArrayList<Any>()

    /**
     * Full wallpaper list passed to the preview screen; addWallpapers fills it with wallpapers
     * only, so the preview gets no ad entries.
     */
    private var wallpapers = mutableListOf<BaseWallpaperModel>()

    // 是否允许加载广告
    private var adLoadEnabled = true

    /**
     * Type 0 maps to the ad layout and type 1 to the wallpaper layout; convert dispatches on the
     * same numbers.
     */
    init {
        addItemType(0, R.layout.item_ad)
        addItemType(1, R.layout.item_day_wallpaper)
    }

    /**
     * 添加完整壁纸数据源
     */
    fun addWallpapers(list: List<BaseWallpaperModel>, isAppend: Boolean) {
        // 如果不是追加列表就清空之前的所有数据
        if (!isAppend) {
            wallpapers.clear()
        }

        wallpapers.addAll(list)
    }

    override fun convert(holder: BaseViewHolder, item: MainMultiItemData) {
        when (item.itemType) {
            0 -> bindAd(holder)

            1 -> bindWallpaper(holder)
        }
    }

    private fun bindWallpaper(holder: BaseViewHolder) {
        val wallpaper = items[holder.layoutPosition] as BaseWallpaperModel
        // Thumbnails get rounded corners and a center crop, with one loading image used as both
        // placeholder and error.
        Glide.with(holder.itemView.context).applyDefaultRequestOptions(
            RequestOptions().transform(RoundedCorners(25))
                .diskCacheStrategy(DiskCacheStrategy.AUTOMATIC).centerCrop()
                .error(R.mipmap.ic_image_loding).placeholder(R.mipmap.ic_image_loding)
        ).load(wallpaper.url).into(holder.itemView.findViewById<ImageView>(R.id.iv_video_cover))

        holder.itemView.findViewById<View>(com.welveno.tools.R.id.fl_video_cover)
            .clickNoRepeat {
                // 获取被点击壁纸实体所在的下标位置
                val index = wallpapers.indexOf(wallpaper)

                // Rebuilds the preview list from every stored wallpaper at tap time, so wallpapers
                // added after binding are included; index is -1 if the tapped wallpaper is not in
                // wallpapers.
                val images = arrayListOf<PreviewImageModel>()
                wallpapers.forEach {
                    images.add(PreviewImageModel(it.id.toInt(), 2, it.url))
                }
                // Requires the adapter's context to be a MainActivity; any other host makes this
                // cast throw.
                CommonUtil.toImageViewPreviewActivity(context as MainActivity, images, true, index, 2, false)

            }
    }

    private fun bindAd(holder: BaseViewHolder) {

        val adContainer = holder.getView<FrameLayout>(R.id.ll_ad_content)
        val data = items[holder.layoutPosition] as AdBean

        // 如果正在加载中
        if (data.isLoading) {
            // A request for this row is still running, so the container is left untouched instead
            // of cleared.
            return
        }

        adContainer.removeAllViews()

        // A rendered ad is reused instead of being requested again, but it is only added while the
        // network is connected; otherwise the row stays empty.
        if (data.adView != null) {
            if (NetworkUtils.isConnected()) {
                val ad = data.adView
                // A view can have only one parent, and the cached ad may still sit in an earlier
                // recycled container, so it is detached before addView.
                ad?.parent?.let {
                    if (it is ViewGroup) {
                        it.removeView(ad)
                    }
                }
                adContainer.addView(data.adView)
            }
        } else if (!data.isReward && !data.isLoading && adLoadEnabled && !adLoadInFlight) {
            // Marks both the adapter and this row busy before the request, so rebinding this row
            // returns early and other rows skip loading.
            adLoadInFlight = true
            data.isLoading = true
            (context as BaseActivity<*, *>).loadFeedAd(adContainer, "DayWallPaperAdAdapter", listener = object : FeedAdListener {
                override fun onDislike() {
                    super.onDislike()
                    // Dropping the cached view means later binds of this row will not re-add it.
                    data.adView = null
                }

                override fun onRenderSuccess(adView: View) {
                    super.onRenderSuccess(adView)
                    data.adView = adView
                    data.isLoading = false
                    // The adapter-wide gate is released 500 ms later rather than at once, which
                    // delays the next ad request.
                    adContainer.postDelayed({
                        adLoadInFlight = false
                    }, 500L)
                }

                override fun onRenderFail(adView: View?) {
                    super.onRenderFail(adView)
                    data.isLoading = false
                    adContainer.postDelayed({
                        adLoadInFlight = false
                    }, 500L)
                }

                override fun onAdLoadedFail() {
                    super.onAdLoadedFail()
                    data.isLoading = false
                    adContainer.postDelayed({
                        adLoadInFlight = false
                    }, 500L)
                }

                override fun onAdShow() {
                    super.onAdShow()
                    // Once an ad has been shown, isReward stops any new request for this row when
                    // it has no cached view.
                    data.isReward = true
                    data.isLoading = false
                    adContainer.postDelayed({
                        adLoadInFlight = false
                    }, 500L)
                }
            })
        }
    }
}
