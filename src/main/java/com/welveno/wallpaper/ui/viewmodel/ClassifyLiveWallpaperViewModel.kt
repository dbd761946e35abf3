/*
 * Supplies a wallpaper browsing screen with four LiveData feeds: a fixed list of category tiles
 * built locally, and three lists fetched from apiService. Each fetch launches in viewModelScope,
 * wraps the request in safeCall, and publishes through onSuccess. It then passes the result to
 * reportError whether the call succeeded or not. Only the grouped feed keeps records between
 * calls; the hot-picture and avatar feeds publish just the records of the latest response. The two
 * page counters are plain fields advanced on success, and callers control paging through the
 * boolean they pass.
 */
package com.welveno.wallpaper.ui.viewmodel

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.viewModelScope
import com.welveno.base.base.BaseViewModel
import com.welveno.wallpaper.model.BaseWallpaperModel
import com.welveno.wallpaper.model.ComplimentHotPictureRecord
import com.welveno.wallpaper.model.ComplimentTouxiangRecord
import com.welveno.wallpaper.model.GroupLiveRecord
import com.zzxx.wallpaperelf.R
import kotlinx.coroutines.launch
import unnamed.BaseModel
import unnamed.GroupListItem
import unnamed.onSuccess
import unnamed.reportError
import unnamed.safeCall
import unnamed.apiService

class ClassifyLiveWallpaperViewModel:BaseViewModel<BaseModel<*>>() {

    /**
     * Receives the eight locally built category tiles; each call to getTopListData replaces the
     * whole list.
     */
    val categoryListLiveData = MutableLiveData<List<BaseWallpaperModel>>()

    //分类
    fun getTopListData() {
        // No request is made here: each tile gets an empty first argument, type "0" and a bundled
        // mipmap resource, and setting value directly relies on viewModelScope running on the main
        // thread.
        viewModelScope.launch {
            val dataList = arrayListOf<BaseWallpaperModel>()
            dataList.add(
                BaseWallpaperModel("",
                    name = "风景", resId = R.mipmap.wallpaper_static_scenery,
                    type = "0"
                )
            )
            dataList.add(
                BaseWallpaperModel("",
                    name = "动漫", resId = R.mipmap.wallpaper_static_comic,
                    type = "0"
                )
            )
            dataList.add(
                BaseWallpaperModel("",
                    name = "游戏", resId = R.mipmap.wallpaper_static_game,
                    type = "0"
                )
            )
            dataList.add(
                BaseWallpaperModel("",
                    name = "明星", resId = R.mipmap.wallpaper_static_star,
                    type = "0"
                )
            )
            dataList.add(
                BaseWallpaperModel("",
                    name = "情侣", resId = R.mipmap.wallpaper_static_lovers,
                    type = "0"
                )
            )
            dataList.add(
                BaseWallpaperModel("",
                    name = "宠物", resId = R.mipmap.wallpaper_static_pet,
                    type = "0"
                )
            )
            dataList.add(
                BaseWallpaperModel("",
                    name = "汽车体育", resId = R.mipmap.wallpaper_static_automobile,
                    type = "0"
                )
            )
            dataList.add(
                BaseWallpaperModel("",
                    name = "生活", resId = R.mipmap.wallpaper_static_life,
                    type = "0"
                )
            )
            categoryListLiveData.value = dataList
        }
    }

    //热点
    val hotPictureLiveData = MutableLiveData<List<ComplimentHotPictureRecord>?>()

    private val hotPictureBufferLiveData =
        MutableLiveData<List<ComplimentHotPictureRecord>?>()
    private var hotPictureRecords: MutableList<ComplimentHotPictureRecord> = mutableListOf()


    /**
     * Raised by one after every successful group fetch; the request built below does not send it.
     */
    var groupPage: Int = 1
    val groupListLiveData = MutableLiveData<List<GroupListItem>?>()
    /**
     * Spacing for the extra type 2 items; with 2, every second record is followed by one.
     */
    private var groupInsertInterval: Int = 2
    /**
     * Accumulates group records across calls, and the displayed list is rebuilt from all of them
     * each time.
     */
    private var groupRecords: MutableList<GroupLiveRecord> = mutableListOf()

    fun getBtmListData(isRefresh: Boolean) {
        viewModelScope.launch {
            val groupModelResult = safeCall {
                val request = hashMapOf<String, String>()
                request["classId"] = "1"
                request["childNum"] = "3"
                apiService.getRandomGroupChildPics(request)
            }.onSuccess {
                groupPage += 1
                // A false isRefresh replaces the stored records with this response, while true
                // appends to them, so repeated true calls keep growing the list.
                if (!isRefresh) {
                    groupRecords.clear()
                    groupRecords.addAll(it.records)
                } else {
                    groupRecords.addAll(it.records)
                }
                val galleryItemList = mutableListOf<GroupListItem>()
                // Positions are 1-based. Five stored records give seven items: r1, r2, r2 as type
                // 2, r3, r4, r4 as type 2, r5. Each type 2 item reuses the record it follows.
                groupRecords.forEachIndexed { index, galleryRecord ->
                    val position = index + 1
                    val galleryItem =
                        GroupListItem(galleryRecord, 1)
                    galleryItemList.add(galleryItem)
                    // every groupInsertInterval records an extra item of type 2 follows
                    if (position % groupInsertInterval == 0) {
                        galleryItemList.add(
                            GroupListItem(
                                galleryRecord,
                                2
                            )
                        )
                    }
                }
                // Posts a newly built list holding the entire accumulated feed, not only the
                // records from this response.
                groupListLiveData.value = galleryItemList
            }
            //全局处理异常
            reportError(groupModelResult)
        }
    }

    fun getComplimentHotPictureListData() {
        viewModelScope.launch {
            val hotPictureModelResult = safeCall {
                val request = hashMapOf<String, String>()
                request["childNum"] = "2"
                request["appClient"] = "100002"
                request["classId"] = "108"
                apiService.getClassChildWallpapersByParentId(request)
            }.onSuccess {
                // Copies the records into a new list and replaces the previous value, so nothing
                // carries over between calls.
                val records: MutableList<ComplimentHotPictureRecord> = mutableListOf()
                records.addAll(it.records)
                hotPictureLiveData.value = records
            }
            //全局处理异常
            reportError(hotPictureModelResult)
        }
    }

    //头像
    val avatarLiveData = MutableLiveData<List<ComplimentTouxiangRecord>?>()
    private var avatarPageLimit: Int = 6
    private var avatarRecords: MutableList<ComplimentTouxiangRecord> = mutableListOf()
    /**
     * Next page number to request; it is public, so code outside this class can read or reset it.
     */
    var avatarPage: Int = 1

    fun getComplimentClassListData(isRefresh: Boolean, classId: Int) {
        viewModelScope.launch {
            val avatarModelResult = safeCall {
                val request = hashMapOf<String, String>()
                // Because the reset happens inside safeCall, a false isRefresh always requests
                // page 1. The counter moves forward only in onSuccess, so a failed request leaves
                // the same page to be asked for again.
                if (!isRefresh) {
                    avatarPage = 1
                }
                request["pageNo"] = "$avatarPage"
                request["appClient"] = "100002"
                request["classId"] = "$classId"
                request["pageSize"] = "20"
                apiService.getComplimentClassesByParentId(request)
            }.onSuccess {
                // Advances the page even when the response holds no records.
                avatarPage += 1
                val records: MutableList<ComplimentTouxiangRecord> = mutableListOf()
                records.addAll(it.records)
                // Only this page's records are posted; earlier pages are not included in the
                // value.
                avatarLiveData.value = records
            }
            //全局处理异常
            reportError(avatarModelResult)
        }
    }
}
