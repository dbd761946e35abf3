/*
 * Loads four lists for a home screen from the remote API and publishes each one through its own
 * LiveData. Every loader launches a coroutine in viewModelScope, builds a map of string
 * parameters, wraps the API call in RequestHelper.safeCall, passes the result to
 * RequestHelper.onSuccess, and then hands what that returns to RequestHelper.handleError. A list
 * is written only when the response holds records, so an empty response leaves the previous value
 * in place. The loaders share no state and can be called in any order.
 */
package com.welveno.wallpaper.ui.viewmodel

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.viewModelScope
import com.welveno.base.base.BaseViewModel
import com.welveno.wallpaper.model.BeautifulDayWrapperRecord
import com.welveno.wallpaper.model.BeautifulHotClassRecord
import com.welveno.wallpaper.model.BeautifulHotHeadRecord
import kotlinx.coroutines.launch
import unnamed.BaseModel
import unnamed.RequestHelper

class MainAdViewModel : BaseViewModel<BaseModel<*>>() {

    val hotClassRecordList = MutableLiveData<List<BeautifulHotClassRecord>>()
    val hotHeadList = MutableLiveData<List<BeautifulHotHeadRecord>>()
    /**
     * Has the same element type as hotHeadList and is filled from the same endpoint; only the
     * "type" parameter differs ("5" here, "3" there).
     */
    val hotEmojiList = MutableLiveData<List<BeautifulHotHeadRecord>>()
    val hotWallpaperList = MutableLiveData<List<BeautifulDayWrapperRecord>>()

    // 获取热门壁纸
    fun getHotWallpaperClassList() {
        // viewModelScope cancels this coroutine when the ViewModel is cleared, and it runs on the
        // main thread, which assigning LiveData.value requires.
        viewModelScope.launch {
            val result = RequestHelper.safeCall {
                val map = hashMapOf<String, String>()
                map["classId"] = "114"
                map["childNum"] = "12"
                map["appClient"] = "100002"
                RequestHelper.api.getRandomWallpapersByClassAll(map)
            }
            val successResult = RequestHelper.onSuccess(result) {
                if (it.records.isNotEmpty()) {
                    hotWallpaperList.value = it.records
                }
            }
            // Receives the value returned by onSuccess rather than the raw result, so error
            // handling runs after the success branch.
            RequestHelper.handleError(successResult)
        }
    }

    // 获取热门表情包
    fun getHotEmojiClassList() {
        viewModelScope.launch {
            val result = RequestHelper.safeCall {
                val map = hashMapOf<String, String>()
                map["appClient"] = "100002"
                map["type"] = "5"
                map["pageSize"] = "6"
                RequestHelper.api.getRandomWallpapersByType(map)
            }
            val successResult = RequestHelper.onSuccess(result) {
                if (it.records.isNotEmpty()) {
                    hotEmojiList.value = it.records
                }
            }
            RequestHelper.handleError(successResult)
        }
    }

    // 获取热门分类
    fun getHotClassList() {
        viewModelScope.launch {
            val result = RequestHelper.safeCall {
                val map = hashMapOf<String, String>()
                map["appClient"] = "100002"
                // Sends six class ids as one comma-joined string under a single key, not as
                // separate entries.
                map["classId"] = "115,138,159,161,157,155"
                RequestHelper.api.getClassesByTypeIds(map)
            }
            val successResult = RequestHelper.onSuccess(result) {
                if (it.beautifulHotClassRecords.isNotEmpty()) {
                    hotClassRecordList.value = it.beautifulHotClassRecords
                }
            }
            RequestHelper.handleError(successResult)
        }
    }

    // 获取热门头像
    fun getHotHeadClassList() {
        viewModelScope.launch {
            val result = RequestHelper.safeCall {
                val map = hashMapOf<String, String>()
                map["pageSize"] = "6"
                map["type"] = "3"
                map["appClient"] = "100002"
                RequestHelper.api.getRandomWallpapersByType(map)
            }

            // Follows the same success-then-error sequence as the other loaders, filling
            // hotHeadList only when records is non-empty.
            val successResult = RequestHelper.onSuccess(result) {
                if (it.records.isNotEmpty()) {
                    hotHeadList.value = it.records
                }
            }
            RequestHelper.handleError(successResult)
        }
    }
}
