/*
 * Shows a grid of wallpaper items that are passed in as fragment arguments and opens an image
 * preview when an item is tapped. newInstance packs the list and display flags into a Bundle,
 * onCreate reads them back into fields, and loadListData builds the GridLayoutManager, the adapter
 * and the click handler from those fields. The list is loaded lazily through lazyLoadData, and
 * alreadyLoad lets initView rebuild the list when the view is created again. BaseWallpaperAdapter
 * sizes each cell from the screen size and the column count, then loads either a remote url or a
 * local classify image with Glide.
 */
package com.welveno.tools.wallpaper

import android.annotation.SuppressLint
import android.os.Bundle
import android.text.TextUtils
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.TextView

import androidx.fragment.app.FragmentActivity
import androidx.recyclerview.widget.GridLayoutManager

import com.bumptech.glide.Glide
import com.bumptech.glide.load.engine.DiskCacheStrategy
import com.bumptech.glide.load.resource.bitmap.RoundedCorners
import com.bumptech.glide.load.resource.drawable.DrawableTransitionOptions
import com.bumptech.glide.request.RequestOptions
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.welveno.tools.R
import com.welveno.tools.base.BaseFragment
import com.welveno.tools.base.BaseViewModel
import com.welveno.tools.util.LogUtil

import kotlinx.android.synthetic.main.fragment_wallpaper.*
import kotlinx.android.synthetic.main.item_base_wallpaper_new.view.*

import unnamed.ScreenMetrics

class BaseWallpaperFragment : BaseLazyFragment<BaseViewModel<*>>() {

    /**
     * Becomes true at the end of the first loadListData call, including in video mode, and from
     * then on initView reloads the list itself.
     */
    private var alreadyLoad: Boolean = false
    private var mSingleLineItemNumber = -1 //分割列数
    private var mIsGroup = false //分割数据item 是否显示组照片数量
    private var mIsClassify = false //分割数据item 是否显示分类查看图片
    private var mIsFullScreen = false //全屏查看
    private var mIsVideoWallpaper = false //动态壁纸 无数据
    /**
     * With mIsGroup set, the value 3 sends a tap to the group preview instead of the single-image
     * preview; -1 is the default when no type is given.
     */
    private var mType = -1 //壁纸类型
    /**
     * Only read in the group branch of the click handler, where true makes a tap do nothing.
     */
    private var mIsExquisite = false

    private var mList: MutableList<BaseWallpaperModel> = mutableListOf() //数据绑定

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // The values of newInstance are kept in the arguments, so a fragment the system recreates
        // gets them back.
        arguments?.let {
            mIsExquisite = it.getBoolean("isExquisite")
            mType = it.getInt("type", -1)
            mSingleLineItemNumber = it.getInt("singleLineItemNumber", -1)
            mIsGroup = it.getBoolean("isGroup")
            mIsClassify = it.getBoolean("isClassify")
            mIsFullScreen = it.getBoolean("isFullScreen")
            // The safe cast yields null when the stored value is not a List, so mList stays empty;
            // otherwise toMutableList gives the fragment its own mutable copy.
            @Suppress("UNCHECKED_CAST")
            (it.getSerializable("list") as? List<BaseWallpaperModel>)?.let { list -> mList = list.toMutableList() }
        }
    }

    override fun initView() {
        // The first load comes from lazyLoadData; once it has run, a newly created view is filled
        // here right away.
        if (alreadyLoad) {
            loadListData()
        }
    }

    override fun appFromBackground() {

    }

    override fun lazyLoadData() {
        loadListData()
    }

    override fun getLayoutId(): Int {
        return R.layout.fragment_wallpaper
    }

    override fun initDataObserver() {
    }

    override fun manualClick() {

    }

    private fun loadListData() {
        if (!mIsVideoWallpaper) {
            // mSingleLineItemNumber is the grid span count and also a divisor in the adapter. It
            // starts at -1, so it must be set to a positive value through newInstance (kept in the
            // arguments) before the list loads.
            val gridLayoutManager = GridLayoutManager(requireContext(), mSingleLineItemNumber)
            // rcv_list and the other synthetic views are looked up null-safely, so a call with no
            // view present is skipped rather than crashing.
            rcv_list?.layoutManager = gridLayoutManager
            val adapter = BaseWallpaperAdapter(
                mList,
                mSingleLineItemNumber,
                mIsGroup,
                mActivity = requireActivity()
            )
            rcv_list?.adapter = adapter
            // An empty list shows the placeholder view in place of the grid.
            nullDataView(mList.isEmpty())

            adapter.setOnItemClickListener { _, _, position ->
                //防止多次点击
                if (!CommonUtil.isFastClick()) {
                    return@setOnItemClickListener
                }
                // Group items of type 3 open a group preview by name and groupId, and a blank
                // groupId makes the tap do nothing.
                if (mIsGroup && mType == 3) {
                    LogUtil.e("点击了$mIsGroup")
                    if (!mIsExquisite) {
                        val list = mutableListOf<PreviewImageModel>()
                        for (item in mList) {
                            val idStr = item.id
                            // An empty id and one that does not parse both become 0, so "12" gives
                            // 12 and "12a" gives 0.
                            val id = if (TextUtils.isEmpty(idStr)) {
                                0
                            } else {
                                try {
                                    Integer.parseInt(idStr)
                                } catch (e: Exception) {
                                    e.printStackTrace()
                                    0
                                }
                            }
                            list.add(PreviewImageModel(id, mType, item.url))
                        }
                        if (mList[position].groupId.isNotEmpty()) {
                            CommonUtil.toGroupsImageViewPreviewActivity(
                                requireActivity(),
                                mList[position].name,
                                mList[position].groupId
                            )
                        }
                    }
                    return@setOnItemClickListener
                }
                val data = mList[position]
                val idStr = data.id
                val id = if (TextUtils.isEmpty(idStr)) {
                    0
                } else {
                    try {
                        Integer.parseInt(idStr)
                    } catch (e: Exception) {
                        e.printStackTrace()
                        0
                    }
                }
                // Full-screen mode previews only the tapped item, as a one-element list with 1 as
                // the model's type and mType passed as the screen type.
                if (mIsFullScreen) {
                    //全屏查看
                    CommonUtil.toImageViewPreviewActivity(
                        requireActivity(),
                        listOf(PreviewImageModel(id, 1, data.url)),
                        true,
                        type = mType,
                        isLocal = false
                    )
                } else {

                    // Non-full-screen mode passes the whole list and starts at the tapped
                    // position, so the preview can page through all items. An empty or
                    // non-numeric id becomes 0, as in the other branches.
                    val list = mutableListOf<PreviewImageModel>()
                    for (item in mList) {
                        val id = item.id.toIntOrNull() ?: 0
                        list.add(PreviewImageModel(id, 1, item.url))
                    }
                    CommonUtil.toImageViewPreviewActivity(
                        requireActivity(),
                        list,
                        currentIndex = position,
                        type = mType,
                        isLocal = false
                    )
                }
            }
        }

        alreadyLoad = true

    }

    class BaseWallpaperAdapter(
        list: MutableList<BaseWallpaperModel>, private val mSingleLineItemNumber: Int,
        private val mIsGroup: Boolean, private val mIsWallpaper: Boolean = true,
        private val mIsAd: Boolean = false, private val mActivity: FragmentActivity
    ) : BaseQuickAdapter<BaseWallpaperModel, BaseViewHolder>(
        R.layout.item_base_wallpaper_new,
        list
    ) {

        /**
         * Each position returns its own view type, so RecyclerView never gives a holder bound at
         * one position to another position.
         */
        override fun getItemViewType(position: Int): Int {
            return position
        }

        override fun convert(holder: BaseViewHolder, item: BaseWallpaperModel) {
            //广告描述
            if (mIsAd && data.indexOf(item) != 0 && data.indexOf(item) % 8 == 3) {
                // Ad slots are the indexes 3, 11, 19 and so on; index 11 checks index 8, and if
                // that item is already marked "ad" this one is left unbound. indexOf finds the
                // first equal item, so equal items share one index.
                if (data[data.indexOf(item) - 3].english == "ad") {
                    return
                }
                item.english = "ad"

                val currentView: ViewGroup = holder.itemView as ViewGroup
                (this as BaseFragment<*>).adStartFeed(currentView)

                return
            }
            val params = holder.itemView.iv_video_cover.layoutParams
            // Width is the screen width split into columns minus a 10 px gap, and height divides
            // the screen height by columns plus 2; with a 1080 × 2340 screen and 3 columns this
            // gives 350 × 458.
            params.width = ScreenMetrics.getScreenWidth() / mSingleLineItemNumber - 10
            params.height = ScreenMetrics.getScreenHeight() / (mSingleLineItemNumber + 2) - 10
            holder.itemView.iv_video_cover.layoutParams = params
            if (item.isVideo) {
                // iv_flag is only ever made visible here, never hidden again.
                holder.setVisible(R.id.iv_flag, true)
            }
            // The name is hidden by default and only shown again for items with a non-empty group
            // count.
            holder.setGone(R.id.tv_name, true)
            if (item.isGroup.isNotEmpty()) {
                // isGroup holds the count as text; one package shows it in parentheses, for
                // example "(12)", and the others show "12".
                holder.setVisible(R.id.tv_size, true)
                holder.setText(
                    R.id.tv_size,
                    if (PackageUtils.isPhonewallpaper(context)) "(${item.isGroup})"
                    else "${item.isGroup}"
                )
                holder.setVisible(R.id.tv_name, true)
                holder.setText(R.id.tv_name, item.name)
            }

            //组照片壁纸
            if (mIsGroup) {
                // Group mode keeps the same cell size as above but switches the image to
                // CENTER_CROP.
                holder.itemView.iv_video_cover.scaleType =
                    ImageView.ScaleType.CENTER_CROP
                val resetParams = holder.itemView.iv_video_cover.layoutParams
                resetParams.height =
                    ScreenMetrics.getScreenHeight() / (mSingleLineItemNumber + 2) - 10
                resetParams.width = ScreenMetrics.getScreenWidth() / mSingleLineItemNumber - 10
                holder.itemView.iv_video_cover.layoutParams = resetParams
            }

            // Items flagged isResetSize get the same size and CENTER_CROP as group items, whatever
            // the adapter mode.
            if (item.isResetSize) {
                holder.itemView.iv_video_cover.scaleType =
                    ImageView.ScaleType.CENTER_CROP
                val resetParams = holder.itemView.iv_video_cover.layoutParams
                resetParams.height =
                    ScreenMetrics.getScreenHeight() / (mSingleLineItemNumber + 2) - 10
                resetParams.width = ScreenMetrics.getScreenWidth() / mSingleLineItemNumber - 10
                holder.itemView.iv_video_cover.layoutParams = resetParams
            }

            //非壁纸列表时
            if (!mIsWallpaper) {
                // Non-wallpaper lists use CENTER_CROP, and outside the mobile-wallpaper package
                // the cell height is set to 220 px.
                holder.itemView.iv_video_cover.scaleType =
                    ImageView.ScaleType.CENTER_CROP
                val resetParams = holder.itemView.iv_video_cover.layoutParams
                params.width = ScreenMetrics.getScreenWidth() / mSingleLineItemNumber - 10
                if (PackageUtils.isMobileWallpaper(context)) {
                    params.height =
                        ScreenMetrics.getScreenWidth() / mSingleLineItemNumber - 10
                } else {
                    resetParams.height = 220
                }
                holder.itemView.iv_video_cover.layoutParams = resetParams
            }


            //壁纸列表类型
            if (item.url.isNotEmpty()) {
                // Remote images get 10 px rounded corners, a center crop and a cross-fade, and the
                // same drawable serves as both placeholder and error image.
                Glide.with(holder.itemView.iv_video_cover)
                    .applyDefaultRequestOptions(
                        RequestOptions()
                            .transform(RoundedCorners(10))
                            .diskCacheStrategy(DiskCacheStrategy.AUTOMATIC)
                            .error(R.mipmap.ic_image_loding)
                            .placeholder(R.mipmap.ic_image_loding)
                            .centerCrop()
                    ).load(item.url)
                    .transition(DrawableTransitionOptions.withCrossFade())
                    .into(holder.itemView.iv_video_cover)
            }
            //分类 加载本地图片
            if (item.classifyImage != -1) {
                // A classifyImage of -1 means no local image; any other value is loaded as a
                // resource and sizes the cell last, so it overrides the sizes set above.
                val resetParams = holder.itemView.iv_video_cover.layoutParams
                holder.itemView.iv_video_cover.scaleType =
                    ImageView.ScaleType.FIT_XY
                holder.itemView.iv_video_cover.adjustViewBounds = true
                // In the free-wallpaper package the height is a fixed 142 dp; otherwise it is the
                // cell width divided by 1.655, so 350 px becomes 211 px, while the width here uses
                // a 20 px gap, giving 340 px.
                resetParams.height = if (PackageUtils.isFreewallpaper(context)) SizeUtil.dp2px(142f)
                else ((ScreenMetrics.getScreenWidth() / mSingleLineItemNumber - 10) / 1.655).toInt()
                resetParams.width = ScreenMetrics.getScreenWidth() / mSingleLineItemNumber - 20
                holder.itemView.iv_video_cover.layoutParams = resetParams
                Glide.with(holder.itemView.iv_video_cover)
                    .applyDefaultRequestOptions(
                        RequestOptions().transform(RoundedCorners(25))
                            .diskCacheStrategy(DiskCacheStrategy.AUTOMATIC)
                            .error(R.mipmap.ic_image_loding)
                            .placeholder(R.mipmap.ic_image_loding)
                    ).load(item.classifyImage)
                    .into(holder.itemView.iv_video_cover)
            }
        }
    }

    @SuppressLint("MissingPermission")
    private fun nullDataView(dataStatus: Boolean) {
        // When there is no data, the placeholder text and image are chosen by whether the device
        // is connected, so an empty list while offline shows the network error.
        if (dataStatus) {

            // Visibility is only written when it differs from the target state.
            if (fragment_toolbar_null_data?.visibility != View.VISIBLE) {
                fragment_toolbar_null_data?.visibility = View.VISIBLE
            }
            if (NetworkUtils.isConnected(requireContext())) {
                fragment_toolbar_null_data?.findViewById<ImageView>(R.id.null_data_image)
                    ?.setImageResource(R.mipmap.ic_null_data)
                fragment_toolbar_null_data?.findViewById<TextView>(R.id.tv_null_data)?.text =
                    fragment_toolbar_null_data?.context?.getText(R.string.null_data_txt)
            } else {
                fragment_toolbar_null_data?.findViewById<TextView>(R.id.tv_null_data)?.text =
                    fragment_toolbar_null_data?.context?.getText(R.string.null_data_network)
                fragment_toolbar_null_data?.findViewById<ImageView>(R.id.null_data_image)
                    ?.setImageResource(R.mipmap.icon_error_network)
            }
        } else {
            if (fragment_toolbar_null_data?.visibility != View.GONE) {
                fragment_toolbar_null_data?.visibility = View.GONE
            }
        }
    }

    companion object {
        /**
         * SingleLineItemNumber becomes the grid span count and a divisor in the adapter, so
         * callers pass a positive number; the other flags default to off and type defaults to -1.
         */
        @JvmStatic
        fun newInstance(
            list: List<BaseWallpaperModel>, SingleLineItemNumber: Int,
            isFullScreen: Boolean = false, isGroup: Boolean = false,
            mIsClassify: Boolean = false, type: Int = -1, isExquisite: Boolean = false
        ): BaseWallpaperFragment {
            val fragment = BaseWallpaperFragment()
            val bundle = Bundle()
            bundle.putBoolean("isExquisite", isExquisite)
            bundle.putInt("type", type)
            bundle.putInt("singleLineItemNumber", SingleLineItemNumber)
            bundle.putBoolean("isGroup", isGroup)
            bundle.putBoolean("isClassify", mIsClassify)
            bundle.putBoolean("isFullScreen", isFullScreen)
            // The caller's items are copied into the arguments, and onCreate reads them into this
            // fragment's own list, so later changes to the caller's list do not reach the adapter.
            bundle.putSerializable("list", ArrayList(list))
            // All values go through the arguments Bundle and not through fields, so the system
            // restores them when it recreates the fragment.
            fragment.arguments = bundle
            return fragment
        }
    }
}
