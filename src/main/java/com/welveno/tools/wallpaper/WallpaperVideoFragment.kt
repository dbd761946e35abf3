/*
 * Shows a paged grid of wallpapers, wallpaper groups or videos for one class id, driven by a
 * pull-to-refresh layout. newInstance stores the class id, type and a wallpaper flag in the
 * arguments, and onCreate reads them back. initView then builds the grid and the adapter that suit
 * that mode, and lazyLoadData starts an automatic refresh. Both refresh and load-more go through
 * postData, which fetches a page on the IO dispatcher and then switches to the main dispatcher to
 * update wallpaperRecords or the video adapter, pageIndex and the empty-data view. Item clicks
 * turn the current list into PreviewImageModel entries and open a preview screen at the tapped
 * position.
 */
package com.welveno.tools.wallpaper

import android.os.Bundle
import android.text.TextUtils
import android.view.View
import android.widget.ImageView
import android.widget.TextView
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.welveno.tools.R
import com.welveno.tools.base.BaseViewModel
import com.welveno.tools.util.AriaDownloadManagement
import com.welveno.tools.util.LogUtil
import com.welveno.tools.wallpaper.BaseWallpaperFragment.BaseWallpaperAdapter
import com.didichuxing.doraemonkit.util.ToastUtils
import com.gyf.immersionbar.ImmersionBar
import com.scwang.smart.refresh.layout.SmartRefreshLayout
import com.scwang.smart.refresh.layout.api.RefreshLayout
import com.scwang.smart.refresh.layout.listener.OnRefreshLoadMoreListener
import unnamed.CoroutineDispatchers
import unnamed.DimenUtils
import unnamed.FragmentCallbacks
import kotlinx.coroutines.launch

/**
 * The SmartRefreshLayout calls back into onRefresh and onLoadMore through the
 * OnRefreshLoadMoreListener this class implements, once loadView has registered it.
 */
class WallpaperVideoFragment : BaseLazyFragment<BaseViewModel<*>>(), OnRefreshLoadMoreListener, FragmentCallbacks {
	var adapter: VideoAdAdapter? = null
	var wallpaperAdapter: BaseWallpaperAdapter? = null
	private var adAdapter: WallpaperAdAdapter? = null
    private var isWallpaper: Boolean = false
	/**
	 * Selects the layout and the request: 3 gives a three-column grid of groups, and 2 gives the
	 * two-column ad-style grid. The value in the arguments replaces this default in onCreate.
	 */
	var type: Int = 2
	/**
	 * postData treats -1 as no class id and sends no request. Bundle.getInt without a default
	 * yields 0 when the key is absent.
	 */
	private var classId :Int? = -1
	/**
	 * Sent as pageSize with every request.
	 */
	private val pageCount = 20
	/**
	 * Last page loaded. onRefresh resets it to 1, each successful load-more adds 1, and onLoadMore
	 * asks for pageIndex + 1.
	 */
	var pageIndex = 1

	/**
	 * Backing list for wallpaper mode. The type 3 adapter holds this same list, so postData
	 * mutates it and then only needs notifyDataSetChanged. For type 2 it is mapped to
	 * VideoItemBean each time.
	 */
	var wallpaperRecords: MutableList<BaseWallpaperModel> = mutableListOf()

	override fun appFromBackground() {

	}

	override fun getLayoutId() = R.layout.fragment_wallpaper_video

	override fun initDataObserver() {
	}

	override fun initView() {
		loadView()

		if (PackageUtils.isThemeWallpaper(requireContext())) {
			ImmersionBar.with(this).statusBarDarkFont(true, 1f).init()
		}

		AriaDownloadManagement.getInstance().initDownload(requireContext())
	}

	/**
	 * autoRefresh fires onRefresh through the listener set in loadView, so the first page loads by
	 * the same path as a pull-down. initView must already have run.
	 */
	override fun lazyLoadData() {
		LogUtil.e("加载当前壁纸-----》$type")
		view?.findViewById<SmartRefreshLayout>(R.id.fragment_video_smart)?.autoRefresh()

	}

	override fun manualClick() {

    }

    override fun onCreate(savedInstanceState: Bundle?) {
		super.onCreate(savedInstanceState)
		arguments?.let {
			classId = it.getInt(classId_key)
			// The current field value is the fallback, so a missing key keeps the value
			// newInstance set, or 2.
			type = it.getInt(type_key, type)
			isWallpaper = it.getBoolean(isWallpaper_key)
		}
    }

	/**
	 * Each findViewById is null-safe, so nothing happens if the fragment has no view yet.
	 */
	private fun loadView() {
		view?.findViewById<SmartRefreshLayout>(R.id.fragment_video_smart)?.setEnableLoadMore(true)
		view?.findViewById<SmartRefreshLayout>(R.id.fragment_video_smart)?.setOnRefreshListener(this)
		view?.findViewById<SmartRefreshLayout>(R.id.fragment_video_smart)?.setOnLoadMoreListener(this)

		// Example: type 3 gives 3 columns, and types 1 and 2 give 2.
		val spanCount = if (type == 3) 3 else 2
		val gridLayoutManage = GridLayoutManager(requireContext(), spanCount)
		view?.findViewById<RecyclerView>(R.id.fragment_video_recycler)?.layoutManager = gridLayoutManage
		if (isWallpaper) {
			if(type == 2){
				// The last argument is the record's index from indexOf, which matches by equals,
				// so equal records would all get the first match's index.
				val videoItem = arrayListOf<VideoItemBean>()
					wallpaperRecords.forEach {
						videoItem.add(
							VideoItemBean(
								"", it.id.toInt(), "", it.url, "",
								"", wallpaperRecords.indexOf(it)
							)
						)
					}
				adAdapter = WallpaperAdAdapter(this).apply {
					setOnItemClickListener(object : OnItemClickListener {
						override fun onItemClick(view: View, data: VideoItemBean, position: Int) {
							// The preview list is rebuilt from all of wallpaperRecords at click
							// time, and the adapter position is passed as the start index into it.
							val itemIdList :MutableList<PreviewImageModel> = mutableListOf()
							wallpaperRecords.forEach {
								itemIdList.add(
									PreviewImageModel(
										it.id.toInt(),
										2,
										it.url
									)
								)
							}
							CommonUtil.toImageViewPreviewActivity(
								requireActivity(),
								itemIdList,
								true,
								position,
								2,
								true
							)
						}

					})

				}
				adAdapter?.addData(videoItem,true)
				view?.findViewById<RecyclerView>(R.id.fragment_video_recycler)?.adapter = adAdapter

				// Items of view type 1 span both columns of the two-column grid, and all other
				// items take one cell.
				gridLayoutManage.spanSizeLookup = object : GridLayoutManager.SpanSizeLookup() {
					override fun getSpanSize(position: Int): Int {
						//设置头部占的位置  这里是2 就是占两个位置 下面就是正常占一个位置
						return if (adAdapter?.getItemViewType(position) == 1) 2 else 1
					}
				}
				// A pool size of 0 for view type 1 means those views are never kept for reuse and
				// are created fresh each time.
				view?.findViewById<RecyclerView>(R.id.fragment_video_recycler)?.recycledViewPool?.setMaxRecycledViews(1, 0)

			}else if(type == 3){
				// Receives wallpaperRecords itself rather than a copy made here, so later
				// additions in postData appear after notifyDataSetChanged.
				wallpaperAdapter = BaseWallpaperAdapter(
					wallpaperRecords,
					3,
					true,
					true,
					false,
					requireActivity()
				)

				view?.findViewById<RecyclerView>(R.id.fragment_video_recycler)?.adapter =
					wallpaperAdapter
			}

			wallpaperAdapter?.setOnItemClickListener { _, view, i ->
				val wallpaperIdList = mutableListOf<PreviewImageModel>()
				wallpaperRecords.forEach {
					wallpaperIdList.add(PreviewImageModel(
						if (!TextUtils.isEmpty(it.id)) {
							try {
								it.id.toInt()
							} catch (e: Exception) {
								e.printStackTrace()
								0
							}
						} else 0,
						type,
						it.url
					))
				}
				// The type decides the flag passed as the third argument: true for 1, false for 2
				// and for any other value except 3. Type 3 builds the list but opens nothing.
				when (type) {
					1 -> {
						CommonUtil.toImageViewPreviewActivity(
							requireActivity(),
							wallpaperIdList,
							true,
							i,
							type,
							false
						)
					}
					2 -> {
						CommonUtil.toImageViewPreviewActivity(
							requireActivity(),
							wallpaperIdList,
							false,
							i,
							type,
							false
						)
					}
					3 -> {
					}
					else -> {
						CommonUtil.toImageViewPreviewActivity(
							requireActivity(),
							wallpaperIdList,
							false,
							i,
							type,
							false
						)
					}
				}

			}
		} else {
			// Twenty blank items with id -1 fill the grid before the first page arrives.
			val videoItem = mutableListOf<VideoItemBean>()
			repeat(20) {
				videoItem.add(VideoItemBean("", -1, "", "", "", ""))
			}

			view?.findViewById<RecyclerView>(R.id.fragment_video_recycler)?.recycledViewPool?.setMaxRecycledViews(1, 0)
			adapter = VideoAdAdapter(this@WallpaperVideoFragment)
			view?.findViewById<RecyclerView>(R.id.fragment_video_recycler)?.adapter = adapter

			view?.findViewById<RecyclerView>(R.id.fragment_video_recycler)?.addItemDecoration(
				GridSpaceItemDecoration(
					DimenUtils.dp2px(
						5,
						requireContext()
					)
				)
			)

			adapter?.setOnItemClickListener(object : OnItemClickListener {
				override fun onItemClick(view: View, data: VideoItemBean, position: Int) {
					// The adapter data can hold entries other than VideoItemBean. Only
					// VideoItemBean entries are kept, and the position is recomputed in that
					// filtered list. Example: data [other, v1, v2] with a tap at position 2 gives
					// videoPosition 1.
					val items = adapter!!.data
					val itemInfo = items[position]
					val videoList :MutableList<Any> = mutableListOf<Any>()
					items.forEach {
						if (it is VideoItemBean)videoList.add(it)
					}
					val videoPosition = videoList.indexOf(itemInfo)
					val itemIdList :MutableList<PreviewImageModel> = mutableListOf()
					// Each preview entry uses the video's cover URL and the fixed kind 2.
					videoList.forEach {
						if (it is VideoItemBean) itemIdList.add(
							PreviewImageModel(
								it.id,
								2,
								it.coverUrl
							)
						)
					}

					CommonUtil.toImageViewPreviewActivity(
						requireActivity(),
						itemIdList,
						true,
						videoPosition,
						2,
						false
					)
				}
			})
			// Same full-width rule as the wallpaper grid, here for VideoAdAdapter's view type 1.
			gridLayoutManage.spanSizeLookup = object : GridLayoutManager.SpanSizeLookup() {
				override fun getSpanSize(position: Int): Int {
					//设置头部占的位置  这里是2 就是占两个位置 下面就是正常占一个位置
					return if (adapter?.getItemViewType(position) == 1) 2 else 1
				}
			}
			adapter?.addData(videoItem, true)
		}
    }

	/**
	 * 空视图设置
	 */
	fun nullDataView(isNull: Boolean) {
		if (isNull) {
			// The view is made visible only when it exists and is not already visible.
			if (view?.findViewById<View>(R.id.fragment_video_null_data) != null &&
				view?.findViewById<View>(R.id.fragment_video_null_data)!!.visibility != View.VISIBLE
			) {
				view?.findViewById<View>(R.id.fragment_video_null_data)!!.visibility = View.VISIBLE
			}

			// With a connection, the empty view shows the generic no-data image and text. Without
			// one, it shows the network-error image and text.
			if (NetworkUtils.isConnected(requireContext())) {
				// 暂无数据
				view?.findViewById<View>(R.id.fragment_video_null_data)
					?.findViewById<ImageView>(R.id.null_data_image)
					?.setImageResource(R.mipmap.ic_null_data)
				view?.findViewById<View>(R.id.fragment_video_null_data)
					?.findViewById<TextView>(R.id.tv_null_data)
					?.text =
					view?.findViewById<View>(R.id.fragment_video_null_data)
						?.context
						?.getText(R.string.null_data_txt)
			} else {
				// 网络异常
				view?.findViewById<View>(R.id.fragment_video_null_data)
					?.findViewById<TextView>(R.id.tv_null_data)
					?.text =
					view?.findViewById<View>(R.id.fragment_video_null_data)
						?.context
						?.getText(R.string.null_data_network)
				view?.findViewById<View>(R.id.fragment_video_null_data)
					?.findViewById<ImageView>(R.id.null_data_image)
					?.setImageResource(R.mipmap.icon_error_network)
			}
		} else {
			if (view?.findViewById<View>(R.id.fragment_video_null_data) != null &&
				view?.findViewById<View>(R.id.fragment_video_null_data)!!.visibility != View.GONE
			) {
				view?.findViewById<View>(R.id.fragment_video_null_data)!!.visibility = View.GONE
			}
		}
	}

	/**
	 * Picks one of three requests. With the wallpaper flag set it calls getWallpaperList. Without
	 * the flag, any type other than 2 calls getVideoList, and type 2 calls getWallpaperList and
	 * maps the results into VideoItemBean for the video adapter.
	 */
	private fun postData(index: Int, isMore: Boolean) {
		if (classId == -1) {
			ToastUtils.showShort("classId 传递失败！")
			return
		}
		if (isWallpaper) {
			// 壁纸
			launch(CoroutineDispatchers.io()) {
				// runCatching captures exceptions from the call, so a failed request reaches
				// onFailure and shows a toast instead of ending the coroutine with an error.
				val wallpaperListModel = runCatching {
					val map = HashMap<String, String>()
					map["classId"] = classId.toString()
					map["pageNo"] = index.toString()
					map["pageSize"] = pageCount.toString()
					getApiWallpaper().getWallpaperList(map)
				}
				wallpaperListModel.onSuccess { listModel ->
					launch(CoroutineDispatchers.main()) {
						if (listModel.code == 200) {
							// pageIndex advances only on code 200, so a failed load-more asks for
							// the same page next time.
							if (isMore) {
								pageIndex += 1
							}
							when (type) {
								2 -> {
									val listData = listModel.data
									// Page 1 replaces the records only when it is non-empty. An
									// empty first page keeps the old records and shows the empty
									// view.
									if (index == 1) {
										if (listData.records.isNotEmpty()) {
											wallpaperRecords.clear()
											listData.records.forEach { wallpaper ->
												wallpaperRecords.add(
													BaseWallpaperModel(
														wallpaper.url,
														null,
														null,
														null,
														null,
														0,
														isvr = true,
														isLoadVip = false,
														null,
														wallpaper.id.toString()
													)
												)
											}
											nullDataView(false)
										} else {
											nullDataView(true)
										}
									} else {
										listData.records.forEach {
											val bean = BaseWallpaperModel(
												it.url,
												null,
												null,
												null,
												null,
												0,
												false,
												false,
												null,
												it.id.toString()
											)
											wallpaperRecords.add(bean)
										}
									}
									LogUtil.e("111111111"+ wallpaperAdapter.toString())
									// The whole list is rebuilt from wallpaperRecords on every
									// page, with each item's index taken from its place in the
									// list.
									adAdapter?.addData(ArrayList(wallpaperRecords.mapIndexed { i, it -> VideoItemBean("", it.id.toInt(), "", it.url, "", "", i) }), true)
								}
								3 -> {
									// Group records are wrapped with a picture count of 0, which
									// then becomes the "0" string in each model.
									val listData = GroupListModel(listModel.data.records.map { GroupListModel.Group(it.id, it.name, it.url, 0) })
									LogUtil.e("tag", listModel.data.toString())
									if (index == 1) {
										if (listData.records.isNotEmpty()) {
											wallpaperRecords.clear()
											listData.records.forEach { wallpaper ->
												wallpaperRecords.add(
													BaseWallpaperModel(
														wallpaper.url,
														wallpaper.picNum.toString(),
														wallpaper.name,
														null,
														null,
														0,
														false,
														false,
														wallpaper.id.toString(),
														wallpaper.id.toString()
													)
												)
											}
											nullDataView(false)
										} else {
											nullDataView(true)
										}
									} else {

										listData.records.forEach {
											val bean = BaseWallpaperModel(
												it.url,
												it.picNum.toString(),
												it.name,
												null,
												null,
												0,
												false,
												false,
												it.id.toString(),
												it.id.toString()
											)
											wallpaperRecords.add(bean)
										}
									}

									// Only a notification is needed here, because the adapter
									// already holds wallpaperRecords.
									wallpaperAdapter?.notifyDataSetChanged()
								}
							}
						} else {
							// The server message is preferred. When it is empty, the toast shows
							// the response code instead.
							if (!TextUtils.isEmpty(listModel.msg)) {
								ToastUtils.showShort(listModel.msg)
							} else {
								ToastUtils.showShort("请求服务失败！${listModel.code}")
							}
						}
					}
				}
				wallpaperListModel.onFailure {
					launch(CoroutineDispatchers.main()) {
						ToastUtils.showShort("网络请求失败！")
					}
				}
			}
		} else {
			if (type != 2) {
				// 视频
				launch(CoroutineDispatchers.io()) {
					val videoListModel = runCatching {
						val map = HashMap<String, String>()
						map["classId"] = classId.toString()
						map["pageNo"] = index.toString()
						map["pageSize"] = pageCount.toString()
						getApiWallpaper().getVideoList(map)
					}
					videoListModel.onSuccess { listModel ->
						launch(CoroutineDispatchers.main()) {
							if (listModel.code == 200) {
								if (isMore) {
									pageIndex += 1
								}
								// The empty view is decided only for a first page, so an empty
								// later page leaves the grid as it was.
								if (!isMore) {
									val isHasNextPage = listModel.data.records.isNotEmpty()
									if (isHasNextPage) {
										nullDataView(false)
									} else {
										nullDataView(true)
									}
								}
								// isMore is passed through, so refresh and load-more differ only
								// in that flag and the requested page number.
								adapter?.addData(listModel.data.records, isMore)
							} else {
								if (!TextUtils.isEmpty(listModel.msg)) {
									ToastUtils.showShort(listModel.msg)
								} else {
									ToastUtils.showShort("请求服务失败！${listModel.code}")
								}
							}
						}
					}
					videoListModel.onFailure {
						launch(CoroutineDispatchers.main()) {
							ToastUtils.showShort("网络请求失败！")
						}
					}
				}
			} else {
				launch(CoroutineDispatchers.io()) {
					val enjoyListModel = runCatching {
						val map = HashMap<String, String>()
						map["classId"] = classId.toString()
						map["pageNo"] = index.toString()
						map["pageSize"] = pageCount.toString()
						getApiWallpaper().getWallpaperList(map)
					}
					enjoyListModel.onSuccess { listModel ->
						launch(CoroutineDispatchers.main()) {
							if (listModel.code == 200) {
								if (isMore) {
									pageIndex += 1
								}
								if (!isMore) {
									val isHasNextPage = listModel.data.records.isNotEmpty()
									if (isHasNextPage) {
										nullDataView(false)
									} else {
										nullDataView(true)
									}
								}
								// Each wallpaper becomes a VideoItemBean with its class id as the
								// first field and its URL in the fourth.
								val bean = mutableListOf<VideoItemBean>()
								listModel.data.records.forEach {
									bean.add(
										VideoItemBean(
											it.wallpaperClassId.toString(),
											it.id,
											"",
											it.url,
											"",
											""
										)
									)
								}
								adapter?.addData(bean, isMore)
							} else {
								if (!TextUtils.isEmpty(listModel.msg)) {
									ToastUtils.showShort(listModel.msg)
								} else {
									ToastUtils.showShort("请求服务失败！${listModel.code}")
								}
							}
						}
					}
					enjoyListModel.onFailure {
						launch(CoroutineDispatchers.main()) {
							ToastUtils.showShort("网络请求失败！")
						}
					}
				}
			}
		}
	}

	override fun onRefresh(refreshLayout: RefreshLayout) {
		pageIndex = 1
		postData(1, false)
		// The spinner stops after a 2000 ms delay whatever the request's outcome, because postData
		// returns before the coroutine finishes.
		refreshLayout.finishRefresh(2000)
	}

	override fun onLoadMore(refreshLayout: RefreshLayout) {
		// Requests the page after the last loaded one. Example: with pageIndex 3 it asks for page
		// 4, and pageIndex becomes 4 only on code 200.
		postData(pageIndex + 1, true)
		refreshLayout.finishLoadMore(2000)
	}

	companion object {
		private const val classId_key = "classId"
		private const val type_key = "type"
		private const val isWallpaper_key = "isWallpaper"

		/**
		 * Sets the fields directly and also in the arguments. Omitting type gives 1, so
		 * isWallpaper false plus type 1 leads to the two-column video grid and getVideoList.
		 */
		@JvmStatic
		fun newInstance(classId: Int, isWallpaper: Boolean = false, type: Int = 1): WallpaperVideoFragment {
			val fragment = WallpaperVideoFragment()
			fragment.type = type
			fragment.isWallpaper = isWallpaper
			val bundle = Bundle()
			bundle.putInt(classId_key, classId)
			// classId, type and isWallpaper go into the arguments Bundle, so onCreate restores them
			// when the system recreates the fragment.
			bundle.putInt(type_key, type)
			bundle.putBoolean(isWallpaper_key, isWallpaper)
			fragment.arguments = bundle
			return fragment
		}
	}
}
