/*
 * Fetches paged wallpaper records from the meme-list API for one category and publishes them
 * through listLiveData. onRefresh resets paging to page 1 and replaces the list, while loadMore
 * requests pageIndex and appends to it. pageIndex advances only on a code-200 response, so after a
 * failed request the next loadMore asks for the same page again.
 */
package com.welveno.tools.vm

import android.text.TextUtils
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.viewModelScope
import com.welveno.tools.base.BaseRepository
import com.welveno.tools.base.BaseViewModel
import com.welveno.tools.model.MemeModel
import com.welveno.tools.net.BaseResponse
import com.welveno.tools.wallpaper.BaseWallpaperModel
import com.welveno.tools.wallpaper.getApiWallpaper
import com.didichuxing.doraemonkit.util.ToastUtils
import kotlinx.coroutines.launch

class CommonTabViewPageFragmentViewModel : BaseViewModel<BaseRepository<*>>() {

    val pageCount = 20
    /**
     * Next page to request; onRefresh and loadMore share it.
     */
    var pageIndex = 1

    val listLiveData = MutableLiveData<MutableList<BaseWallpaperModel>>()

    fun loadMore(classId: Int){
        getData(pageIndex,classId)
    }

    fun onRefresh(classId: Int){
        pageIndex = 1
        getData(pageIndex,classId)
    }

    private fun getData(pageNum:Int,classId: Int){
        viewModelScope.launch {
            // Building the map and the API call both sit inside runCatching, so a thrown exception
            // becomes a failed Result and reaches the toast further down.
            val result = runCatching {
                val map = hashMapOf<String,String>()
                map["classId"] = classId.toString()
                map["pageNo"] = pageNum.toString()
                map["pageSize"] = pageCount.toString()
                getApiWallpaper().getMemeList(map)
            }
            if (result.isSuccess){
                // 请求成功处理
                val response = result.getOrNull() as BaseResponse<*>
                if (response.code == 200){
                    // After a refresh loads page 1, this sets pageIndex to 2 for the next
                    // loadMore.
                    pageIndex = pageIndex+1
                    // Data that is not a MemeModel counts as no records, so page 1 then publishes
                    // an empty list.
                    val model = response.data as? MemeModel ?: MemeModel(emptyList())
                    val list = mutableListOf<BaseWallpaperModel>()
                    if (pageNum == 1){
                        if (model.records.isNotEmpty()){
                            model.records.forEach {
                                // Records that are null or have an empty url are skipped.
                                if (it != null && !TextUtils.isEmpty(it.url)){
                                    list.add(BaseWallpaperModel(url = it.url, id = it.id.toString()))
                                }
                            }
                        }
                        listLiveData.value = list
                    }else{
                        model.records.forEach {
                            if (it!=null && !TextUtils.isEmpty(it.url)){
                                list.add(BaseWallpaperModel(url = it.url, id = it.id.toString()))
                            }
                        }
                        // New items go into the list already held, and the same list is set again
                        // so observers are told; if nothing has been set yet, the page is dropped.
                        val value = listLiveData.value
                        value?.addAll(list)
                        if (value != null) listLiveData.value = value
                    }
                }else{
                    ToastUtils.showShort(response.msg)
                }
            }
            if (result.exceptionOrNull() != null){
                // 请求异常监听
                ToastUtils.showShort("网络请求失败，请重试")
            }
        }
    }
}
