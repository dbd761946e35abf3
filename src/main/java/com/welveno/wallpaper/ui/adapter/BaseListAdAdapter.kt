/*
 * Shows a list of T items in a RecyclerView grid, with header and ad rows mixed in. The layout
 * comes from attachRecyclerView, which must be called before setData so that visible-range checks
 * run. setData builds a mixed items list of T values, AdItem slots and an EmptyItem header, while
 * data keeps only the T values. When an unloaded ad slot scrolls into view, onVisibleRangeChanged
 * sends it a payload, and the payload bind starts a feed request through adBridge. The request
 * callbacks write their results back into the AdItem, and a later full bind attaches the stored ad
 * view.
 */
package com.welveno.wallpaper.ui.adapter

import android.annotation.SuppressLint
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.LinearLayout
import androidx.fragment.app.FragmentActivity
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.bytedance.sdk.openadsdk.TTFeedAd
import com.welveno.ad.R
import com.welveno.ad.SQAdBridge
import com.welveno.ad.listener.FeedAdListener
import com.welveno.ad.util.UIUtils
import com.welveno.videogallery.ui.adapter.BaseListAdViewHolder
import com.welveno.wallpaper.util.RecyclerViewVisibleDetector
import unnamed.clickNoRepeat

/**
 * Subclasses supply the layouts, the ad spacing and the item binding, while this class handles
 * view types, ad placement and click wiring.
 */
abstract class BaseListAdAdapter<T : Any>(private val activity: FragmentActivity) :
    RecyclerView.Adapter<RecyclerView.ViewHolder>() {

    companion object {
        private const val TYPE_HEADER = 0
        private const val TYPE_ITEM = 1
        private const val TYPE_AD = 2
    }

    private var headerView: View? = null

    private var clickViewIds: List<Int>? = null
    private var itemLongClickListener: ((T, Int) -> Unit)? = null
    private var longClickViewIds: List<Int>? = null
    private var childLongClickListener: ((Int, T, Int) -> Unit)? = null
    private var childClickListener: ((Int, T, Int) -> Unit)? = null
    private var itemClickListener: ((T, Int) -> Unit)? = null
    private var visibleDetector: RecyclerViewVisibleDetector? = null
    private var recyclerView: RecyclerView? = null

    /**
     * Every position the adapter reports indexes into this list, so it holds T values, AdItem
     * slots and at most one EmptyItem.
     */
    private val items = ArrayList<Any>()

    /**
     * Holds only the caller's T values, with no ads or header, and click callbacks report indexes
     * into this list rather than adapter positions.
     */
    val data = ArrayList<T>()

    private var adEnabled = true

    private var firstVisible = -1
    private var lastVisible = -1

    protected val adBridge: SQAdBridge by lazy { SQAdBridge(activity) }

    abstract fun getItemLayoutId(): Int

    abstract fun getAdLayoutId(): Int

    abstract fun getAdContainerId(): Int

    /**
     * Counted in grid rows, because setData multiplies it by getSpanCount(); it sets where the
     * first ad goes only when it differs from getAdInterval().
     */
    abstract fun getAdOffset(): Int

    /**
     * The number of grid rows of items between ads; setData multiplies it by getSpanCount() to get
     * a count of items.
     */
    abstract fun getAdInterval(): Int

    abstract fun getSpanCount(): Int

    abstract fun bindItem(holder: BaseListAdViewHolder, item: T)

    fun attachRecyclerView(recyclerView: RecyclerView) {
        this.recyclerView = recyclerView
        recyclerView.adapter = this
        // A pool size of zero keeps ad holders out of the recycled pool, so an ad view is never
        // reused at another position.
        recyclerView.recycledViewPool.setMaxRecycledViews(TYPE_AD, 0)
        val layoutManager = GridLayoutManager(activity, getSpanCount())
        // Only ordinary items take one cell, while ad slots and the empty header span the full
        // row.
        layoutManager.spanSizeLookup = object : GridLayoutManager.SpanSizeLookup() {
            override fun getSpanSize(position: Int): Int {
                return if (getItemViewType(position) == TYPE_ITEM) {
                    1
                } else {
                    getSpanCount()
                }
            }
        }
        recyclerView.layoutManager = layoutManager

        visibleDetector = RecyclerViewVisibleDetector(recyclerView) { firstVisible, lastVisible ->
            onVisibleRangeChanged(firstVisible, lastVisible)
        }
    }

    fun setHeaderView(view: View) {
        headerView = view
    }

    /**
     * Called with the first and last visible adapter positions, and starts at most one ad load per
     * call.
     */
    fun onVisibleRangeChanged(from: Int, to: Int) {
        val toIndex = when {
            // Any range that is negative or reaches past items is ignored rather than clamped, so
            // an out-of-date range does nothing.
            from < 0 || to < 0 -> {
                return
            }

            from >= items.size -> {
                return
            }

            to >= items.size -> {
                return
            }

            else -> {
                to
            }
        }

        // Only one ad request runs at a time, and a new one waits until every slot has cleared its
        // loading flag.
        val isAnyAdLoading = items.any {
            it is AdItem && it.isLoading()
        }

        // first ad slot in the visible range that has not been loaded yet
        val adPosition = (from..toIndex).firstOrNull {
            val item = items.getOrNull(it)
            item is AdItem && !item.loaded
        } ?: -1

        if (adPosition < 0 || isAnyAdLoading) {
            return
        }
        // TYPE_ITEM is sent as a payload marker here, not as a view type, and the payload
        // onBindViewHolder treats it as the signal to load the ad.
        notifyItemChanged(adPosition, TYPE_ITEM)
    }

    override fun getItemCount(): Int = items.size

    override fun getItemViewType(position: Int): Int {
        val item = items[position]
        return when (item) {
            is AdItem -> {
                TYPE_AD
            }

            is EmptyItem -> {
                TYPE_HEADER
            }

            else -> {
                TYPE_ITEM
            }
        }
    }

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        when (holder) {
            is HeaderViewHolder -> {
                val container = holder.getViewOrNull<LinearLayout>(R.id.container)
                container?.run {
                    removeAllViews()
                    // The container is cleared on each bind, and the header then fills the
                    // RecyclerView's current height, so an empty list shows one full-screen view.
                    headerView?.let { header ->
                        recyclerView?.let { recyclerView ->
                            val width = ViewGroup.LayoutParams.MATCH_PARENT
                            val height = recyclerView.height
                            addView(header, LinearLayout.LayoutParams(width, height))
                        }
                    }
                }
            }

            is ItemViewHolder -> {
                @Suppress("UNCHECKED_CAST")
                val item = items[position] as T
                bindItem(holder, item)
                // Callbacks get data.indexOf(item) and not the adapter position, which counts ads
                // too, so an item equal to an earlier one reports the earlier index.
                if (itemClickListener != null) {
                    holder.itemView.clickNoRepeat {
                        itemClickListener!!(item, data.indexOf(item))
                    }
                }
                if (itemLongClickListener != null) {
                    holder.itemView.setOnLongClickListener {
                        itemLongClickListener!!.invoke(item, data.indexOf(item))
                        true
                    }
                }

                // Each listed child id gets its own click handler, and ids that this layout lacks
                // are skipped.
                if (!clickViewIds.isNullOrEmpty() && childClickListener != null) {
                    clickViewIds?.forEach { id ->
                        holder.getViewOrNull<View>(id)?.clickNoRepeat {
                            childClickListener!!.invoke(id, item, data.indexOf(item))
                        }
                    }
                }
                if (!longClickViewIds.isNullOrEmpty() && childLongClickListener != null) {
                    longClickViewIds?.forEach { id ->
                        holder.getViewOrNull<View>(id)?.setOnLongClickListener {
                            childLongClickListener!!.invoke(id, item, data.indexOf(item))
                            true
                        }
                    }
                }
            }

            is AdViewHolder -> {
                val item = items.getOrNull(position) as? AdItem ?: return

                val container = holder.getViewOrNull<ViewGroup>(getAdContainerId()) ?: return
                // A slot that is not yet loaded keeps whatever its container holds, because
                // loading starts only from the payload path.
                if (item.loaded) {
                    val adView = item.adView
                    container.removeAllViews()
                    if (adView != null) {
                        // The ad view is detached from its previous parent first, since a View
                        // cannot be added to two parents.
                        UIUtils.removeFromParent(adView)
                        container.addView(adView)
                    } else {
                        // If the slot is loaded but has no view, as after onDislike, the container
                        // shrinks to wrap its content.
                        val layoutParams = container.layoutParams
                        layoutParams.height = ViewGroup.LayoutParams.WRAP_CONTENT
                        container.layoutParams = layoutParams
                    }
                }
            }
        }
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        val layoutInflater = LayoutInflater.from(parent.context)
        return when (viewType) {
            TYPE_ITEM -> {
                val itemView = layoutInflater.inflate(getItemLayoutId(), parent, false)
                ItemViewHolder(itemView)
            }
            TYPE_AD -> {
                val adLayout = layoutInflater.inflate(getAdLayoutId(), parent, false)
                AdViewHolder(adLayout)
            }

            else -> {
                val headerView =
                    layoutInflater.inflate(com.zzxx.wallpaperelf.R.layout.item_empty, parent, false)
                HeaderViewHolder(headerView)
            }
        }
    }

    fun setItemClickListener(listener: (T, Int) -> Unit) {
        itemClickListener = listener
    }

    @SuppressLint("NotifyDataSetChanged")
    fun setData(dataList: List<@UnsafeVariance T>, append: Boolean = false) {
        // Append mode keeps the existing ads and places new ones by counting from the last ad
        // already in items.
        if (append) {
            val oldSize = items.size
            if (dataList.isEmpty()) {
                return
            }
            // This stays 0 when items has no AdItem, so counting then starts as if an ad sat at
            // index 0.
            var adIndex = 0
            items.forEachIndexed { index, item ->
                if (item is AdItem) {
                    adIndex = index
                }
            }
            dataList.forEach {
                // 当前位置离最后一个广告位置
                val distance = items.size - (adIndex + 1)

                // For example, with a span of 2 and an interval of 3, if the last ad is at index
                // 10 and items.size is 17, the distance is 6, so an ad goes at 17 before the next
                // item.
                if (distance % (getSpanCount() * getAdInterval()) == 0 && distance != 0) {
                    items.add(AdItem().apply {
                        position = items.size
                    })
                    adIndex = items.size - 1
                }

                items.add(it)

            }

            notifyItemRangeInserted(oldSize, items.size - oldSize)
            visibleDetector?.check()
        } else {
            // Replace mode rebuilds items and data from the start, so earlier ad slots and their
            // loaded views are dropped.
            items.clear()
            data.clear()
            if (dataList.isEmpty()) {
                items.add(EmptyItem())
            } else {
                var index = 0
                var adCount = 0

                dataList.forEach {
                    // When the offset differs from the interval, the first ad comes after the
                    // offset rows and the next ones come every interval rows.
                    if (getAdOffset() != getAdInterval()) {
                        // With a span of 2, an offset of 1 and an interval of 3, ads go before
                        // data indexes 2, 8 and 14; an offset of 0 puts an ad before the first
                        // item.
                        if (index == getSpanCount() * (getAdOffset() + adCount * getAdInterval())) {
                            val ad = AdItem().apply {
                                position = items.size
                            }
                            items.add(ad)
                            adCount++
                        }
                        items.add(it)
                    } else {
                        // When the offset equals the interval, an ad goes before each nonzero
                        // multiple of span times interval; with a span of 2 and an interval of 3,
                        // that is before indexes 6 and 12.
                        if (index % (getSpanCount() * getAdInterval()) == 0 && index != 0) {
                            items.add(AdItem().apply {
                                position = items.size
                            })
                        }
                        items.add(it)

                    }

                    index++
                }
            }
            visibleDetector?.check()
            notifyDataSetChanged()
        }

        // Runs in both modes after items is built, but an empty append has already returned, so
        // data is left unchanged then.
        data.addAll(dataList)

    }

    override fun onBindViewHolder(
        holder: RecyclerView.ViewHolder,
        position: Int,
        payloads: MutableList<Any>
    ) {
        // An empty payload list falls back to the full bind through super.
        if (payloads.isEmpty()) {
            super.onBindViewHolder(holder, position, payloads)
        } else {

            for (payload in payloads) {
                when (payload) {
                    TYPE_ITEM -> {
                        val item = items.getOrNull(position)
                        if (item is AdItem && holder is AdViewHolder) {
                            if (!item.loaded) {
                                // The slot is marked loaded before the request starts, so later
                                // range callbacks skip it, and the failure callbacks set it back
                                // to false so it can be tried again.
                                item.loaded = true
                                loadFeedAd(holder, item)
                            }
                        }
                    }

                    else -> {
                        super.onBindViewHolder(holder, position, payloads)
                    }
                }
            }
        }
    }

    private fun loadFeedAd(holder: AdViewHolder, adItem: AdItem) {
        // The loading flag is what onVisibleRangeChanged checks to hold off any other ad request.
        adItem.setLoading(true)
        val container =
            holder.getViewOrNull<ViewGroup>(getAdContainerId()) ?: return

        adBridge.startFeed(activity, container, object : FeedAdListener {
            // Clearing both flags makes the slot eligible again the next time the visible range is
            // checked.
            override fun onAdLoadedFail() {
                super.onAdLoadedFail()
                adItem.loaded = false
                adItem.setLoading(false)
            }

            override fun onDislike() {
                super.onDislike()
                // After a dislike the slot stays loaded with no view, so a full bind shrinks its
                // container instead of reloading it.
                adItem.adView = null
                adItem.loaded = true
            }

            override fun onLocalSingleLoaded(adView: View) {
                super.onLocalSingleLoaded(adView)
                // The stored view is what the AdViewHolder branch of onBindViewHolder attaches on
                // later full binds.
                adItem.adView = adView
                adItem.setLoading(false)
                adItem.loaded = true
            }

            override fun onRenderFail(view: View?) {
                super.onRenderFail(view)
                adItem.loaded = false
                adItem.setLoading(false)
            }

            // Stores the rendered view and clears loading but leaves loaded as it is, which the
            // payload bind already set to true.
            override fun onRenderSuccess(adView: View) {
                super.onRenderSuccess(adView)
                adItem.adView = adView
                adItem.setLoading(false)
            }

            override fun onSingleLoaded(ad: TTFeedAd) {
                super.onSingleLoaded(ad)
                // The container is set to wrap its content before the flags are cleared, so it
                // sizes to the ad placed inside it.
                val layoutParams = container.layoutParams
                layoutParams.height = ViewGroup.LayoutParams.WRAP_CONTENT
                container.layoutParams = layoutParams
                adItem.setLoading(false)
                adItem.loaded = true
            }

        })
    }

    /**
     * Marks an ad slot in items, and its loading and loaded flags together decide whether the slot
     * may request an ad.
     */
    private class AdItem {
        private var loading = false
        var position = -1
        var adView: View? = null
        var loaded = false

        fun setLoading(loading: Boolean) {
            this.loading = loading
        }

        fun isLoading() = loading
    }

    /**
     * A marker placed in items only when setData gets an empty list, and it maps to TYPE_HEADER.
     */
    private class EmptyItem

    private class AdViewHolder(container: View) : BaseListAdViewHolder(container)

    private class ItemViewHolder(container: View) : BaseListAdViewHolder(container)

    private class HeaderViewHolder(container: View) : BaseListAdViewHolder(container)
}
