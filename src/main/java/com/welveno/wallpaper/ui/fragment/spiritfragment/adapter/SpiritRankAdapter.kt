/*
 * Binds a mixed list of a top rank header, inline feed ads and recommended wallpaper tiles, and
 * picks the binder by item type. Binders read their model from the public items list by layout
 * position. The header banner and the preview screens draw from the wallpapers list that
 * addWallpapers fills. Tapping a title tab sends its type key through OnTypeSelectListener, and
 * updateAdsVisibility controls ad loading and rebinds empty ad slots. The context must be a
 * MainActivity for previews and the banner lifecycle, and a BaseActivity for ad loading.
 */
package com.welveno.wallpaper.ui.fragment.spiritfragment.adapter

import android.view.View
import android.view.ViewGroup
import android.widget.FrameLayout
import android.widget.ImageView
import androidx.recyclerview.widget.LinearLayoutManager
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
import com.welveno.wallpaper.model.BannerModel
import com.welveno.wallpaper.model.BaseWallpaperModel
import com.welveno.tools.wallpaper.PreviewImageModel
import com.welveno.wallpaper.ui.main.MainActivity
import com.welveno.wallpaper.util.CommonUtil
import com.didichuxing.doraemonkit.util.NetworkUtils
import com.youth.banner.Banner
import com.youth.banner.listener.OnBannerListener
import com.yqritc.recyclerviewflexibledivider.VerticalDividerItemDecoration
import com.zzxx.wallpaperelf.R
import com.welveno.ad.listener.FeedAdListener
import unnamed.DimenUtils
import unnamed.ListUtils
import unnamed.Logger
import unnamed.clickWithDebounce

class SpiritRankAdapter :
    BaseMultiItemQuickAdapter<MainMultiItemData, BaseViewHolder>(null) {

    /**
     * Receives the type key of the header title tab the user taps.
     */
    interface OnTypeSelectListener {
        fun onTypeSelected(type: String)
    }

    private var listener: OnTypeSelectListener? = null

    private lateinit var mBannerImageAdapter: SpiritRankBannerAdapter

    /**
     * Adapter-wide guard that lets only one feed ad request run at a time; it is released 500 ms
     * after a request settles.
     */
    private var adLoading = false
    /**
     * Backing models indexed by layout position, which must stay aligned with the adapter's data
     * list because that list only supplies item types. Entries are cast to BaseWallpaperModel or
     * AdBean according to type.
     */
    val items = arrayListOf<Any>()
    /**
     * Full wallpaper set that feeds both the banner picks and the preview list opened from a tile.
     */
    private var wallpapers:MutableList<BaseWallpaperModel> = mutableListOf()
    /**
     * When false, empty ad slots are not requested, but ads that have already loaded still show.
     */
    private var adsEnabled = true
    /**
     * A single instance is reused across header rebinds, so its selectedPosition survives each
     * rebind.
     */
    private  val titleAdapter = SpiritMainTitleAdapter()

    init {
        addItemType(1, R.layout.item_rank_top)
        addItemType(2, R.layout.item_ad)
        addItemType(4, R.layout.item_recommend_wallpaper)
    }

    private fun bindRecommendWallpaper(holder: BaseViewHolder) {
        items[holder.layoutPosition].let { item ->
            val model = item as BaseWallpaperModel //推荐壁纸
            Glide.with(holder.itemView.context).applyDefaultRequestOptions(
                RequestOptions().transform(RoundedCorners(25))
                    .diskCacheStrategy(DiskCacheStrategy.AUTOMATIC)
                    .centerCrop()
                    .error(R.mipmap.ic_image_loding)
                    .placeholder(R.mipmap.ic_image_loding)
            ).load(model.url).into(holder.itemView.findViewById<ImageView>(R.id.iv_video_cover))
            val layoutContainer = holder.itemView.findViewById<View>(R.id.fl_video_cover)
            layoutContainer.clickWithDebounce {
                // The preview starts at this tile's index in wallpapers, and indexOf yields -1 if
                // the model is no longer in that list.
                val index = wallpapers.indexOf(model)
                val previewImages = mutableListOf<PreviewImageModel>()
                wallpapers.forEach {
                    previewImages.add(PreviewImageModel(it.id.toInt(), 2, it.url))
                }
                // Passes the whole wallpaper set together with the start index, so the viewer
                // opens on the tapped tile.
                CommonUtil.toImageViewPreviewActivity(
                    context as MainActivity,
                    ArrayList<PreviewImageModel>(previewImages),
                    true,
                    index,
                    2,
                    false
                )
            }
        }
    }
    private fun bindAd(holder: BaseViewHolder) {
        val containLayout = holder.getView<FrameLayout>(R.id.ll_ad_content)
        val model = items[holder.layoutPosition] as AdBean
        // A request for this slot is already pending, so the container is left untouched.
        if (model.isLoading) {
            return
        }
        // Cleared on every bind because a recycled holder may still contain another slot's ad
        // view.
        containLayout.removeAllViews()
        if (null != model.adView) {
            // With no connection the container stays empty, but the loaded view is kept on the
            // model.
            if (NetworkUtils.isConnected()) {
                model.adView?.let { adView ->
                    val parent = adView.parent
                    // A view can have only one parent, so it is detached from its previous
                    // container before it is added here.
                    if (parent is ViewGroup) {
                        parent.removeView(adView)
                    }
                }
                containLayout.addView(model.adView)
            }
        } else {
            // The load is skipped if this slot's ad has already shown (isReward), if ads are
            // disabled, or if any slot's request is still pending.
            if (!model.isReward && !model.isLoading && adsEnabled && !adLoading) {
                adLoading = true
                model.isLoading = true
                (context as BaseActivity<*, *>).loadFeedAd(containLayout, "SpiritRankAdapter", listener = object : FeedAdListener {
                    override fun onAdLoadedFail() {
                        super.onAdLoadedFail()
                        model.isLoading = false
                        // The guard stays set for 500 ms, so binds within that window do not start
                        // a new request.
                        containLayout.postDelayed({ adLoading = false }, 500)
                    }

                    override fun onAdShow() {
                        super.onAdShow()
                        // Once isReward is set, a later dislike that clears adView leaves the slot
                        // empty for good, because the check above blocks a reload.
                        model.isReward = true
                        model.isLoading = false
                        containLayout.postDelayed({ adLoading = false }, 500)
                    }

                    override fun onDislike() {
                        super.onDislike()
                        // Dropping the view makes the rebind clear the container and start no new
                        // load.
                        model.adView = null
                        notifyItemChanged(holder.layoutPosition)
                    }

                    override fun onRenderFail(view: View?) {
                        super.onRenderFail(view)
                        model.isLoading = false
                        containLayout.postDelayed({ adLoading = false }, 500)
                    }

                    override fun onRenderSuccess(adView: View) {
                        super.onRenderSuccess(adView)
                        // Kept on the model so that later binds reattach this view instead of
                        // loading again.
                        model.adView = adView
                        model.isLoading = false
                        containLayout.postDelayed({ adLoading = false }, 500)
                    }
                })
            }
        }
    }
    private fun bindTopRank(holder: BaseViewHolder) {
        // Banner entries come from ListUtils.takeRandom over a copy of wallpapers, recomputed on
        // every header bind.
        val tempList = ListUtils.copyOf(wallpapers)
        val bannerList = ArrayList<BannerModel>()
        for (imageData in ListUtils.takeRandom(tempList, 3)) {
            // The wallpaper id goes into the second field, which the banner click reads back as
            // linkUrl.
            bannerList.add(BannerModel(imageData.url, imageData.id, ""))
        }
        mBannerImageAdapter = SpiritRankBannerAdapter(bannerList)
       // All three titles share id 0, and only their idType strings reach the listener.
       val titleList = arrayListOf<SpiritMainTitleBean>(SpiritMainTitleBean(0,"热门榜","115,138,157"), SpiritMainTitleBean(0,"新品榜","159,161,158"),SpiritMainTitleBean(0,"免费榜","156,155,160"))
        holder.itemView.apply {
            findViewById<RecyclerView>(R.id.rcv_title).apply {
                layoutManager = LinearLayoutManager(context, RecyclerView.HORIZONTAL, false)
                // The guard stops a recycled header from stacking another 25 dp spacer divider on
                // each bind.
                if (itemDecorationCount <= 0) {
                    addItemDecoration(
                        VerticalDividerItemDecoration.Builder(context)
                            .color(0)
                            .size(DimenUtils.dp(25))
                            .build()
                    )
                }
                adapter = titleAdapter

            }
            findViewById<Banner<BannerModel, SpiritRankBannerAdapter>>(R.id.banner_rank).apply {
                // The lifecycle observer is added on this banner's first bind only.
                if (adapter == null) addBannerLifecycleObserver(holder.itemView.context as MainActivity)
                // A new banner adapter is set on every bind and replaces the earlier picks.
                setAdapter(mBannerImageAdapter)
                    .setBannerRound2(50f)
                setBannerGalleryEffect(100, 100, 15)
            }
        }

        //点击事件
        titleAdapter.setList(titleList)
        // The listener is reset on each bind and captures this bind's titleList, so each position
        // maps to one of the three titles.
        titleAdapter.setOnItemClickListener { _, _, position ->
            titleAdapter.selectedPosition = position
            listener?.onTypeSelected(titleList[position].idType)
            // A full refresh is needed because both the old and the new selected rows change
            // appearance.
            titleAdapter.notifyDataSetChanged()
        }
        // Closes over this bind's bannerList, so the preview order matches the banner on screen.
        mBannerImageAdapter.setOnBannerListener( OnBannerListener<BannerModel> { data, position ->
            Logger.i("zl", "url = ${data.imageUrl}   id = ${data.linkUrl}")
            val previewImages = mutableListOf<PreviewImageModel>()
            bannerList.forEach {
                previewImages.add(PreviewImageModel(it.linkUrl.toInt(), 2, it.imageUrl))
            }
            CommonUtil.toImageViewPreviewActivity(
                context as MainActivity,
                ArrayList<PreviewImageModel>(previewImages),
                true,
                position,
                2,
                false
            )
        })
    }

    /**
     * Type 1 is the header, 2 an ad and 4 a wallpaper tile; any other type binds nothing.
     */
    override fun convert(holder: BaseViewHolder, item: MainMultiItemData) {
        when (item.itemType) {
            1 -> bindTopRank(holder)
            2 -> bindAd(holder)
            4 -> bindRecommendWallpaper(holder)
        }
    }

    fun setListener(listener: OnTypeSelectListener) {
        this.listener = listener
    }

    /**
     * isLoadMore false replaces the list and true appends to it.
     */
    fun addWallpapers(wallpaper: List<BaseWallpaperModel>, isLoadMore: Boolean) {
        // Only the backing list changes and no notify is sent, so callers must update items and
        // refresh the adapter themselves.
        if (!isLoadMore) {
            wallpapers.clear()
        }
        wallpapers.addAll(wallpaper)
    }

    /**
     * 控制广告开关
     */
    fun updateAdsVisibility(enable: Boolean, startAdIndex: Int = -1, endAdIndex: Int = -1) {
        // Disabling only stops new requests and skips the rebind below.
        adsEnabled = enable
        if (adsEnabled) {
            // If either index is left at -1, only the flag is stored.
            if (startAdIndex == -1){
                return
            }
            if (endAdIndex == -1) {
                return
            }
            val needLoadAdIndex = arrayListOf<Int>()
            // Bounds are inclusive. Example: with start 3, end 8 and ads at 2, 5 and 9, only the
            // slot at 5 is rebound, and only if it has no view and is not loading.
            items.forEachIndexed { index, item ->
                if (index in startAdIndex..endAdIndex) {
                    if (item is AdBean && item.adView == null && !item.isLoading) {
                        needLoadAdIndex.add(index)
                    }
                }
            }
            // Each rebind runs bindAd, but the adapter-wide guard still lets only one of these
            // slots start loading at a time.
            needLoadAdIndex.forEach {
                notifyItemChanged(it)
            }
        }
    }
}
