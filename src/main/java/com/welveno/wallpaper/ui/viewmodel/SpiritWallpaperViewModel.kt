/*
 * Turns paged wallpaper records from the API into list items and supplies fixed tab lists,
 * publishing both through LiveData for observers. getList fetches one page and maps each record
 * according to the type string, then sets videoList. loadTitles picks one of two hard-coded tab
 * lists by the same type string and sets titleList. The two methods share no state, so they can be
 * called in any order.
 */
package com.welveno.wallpaper.ui.viewmodel

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.viewModelScope
import com.welveno.base.base.BaseViewModel
import com.welveno.wallpaper.bean.VideoItemBean
import com.welveno.wallpaper.ui.fragment.spiritfragment.adapter.SpiritMainTitleBean
import kotlinx.coroutines.launch
import unnamed.BaseModel
import unnamed.apiService
import unnamed.reportError
import unnamed.onSuccess
import unnamed.safeCall

class SpiritWallpaperViewModel : BaseViewModel<BaseModel<*>>() {
    val videoList : MutableLiveData<List<VideoItemBean>> = MutableLiveData()

    val titleList : MutableLiveData<List<SpiritMainTitleBean>> = MutableLiveData()

    /**
     * The type parameter comes after the defaulted pageSize, so a caller that skips pageSize must
     * pass type by name. type is never sent to the server; it only chooses how each record is
     * mapped.
     */
    fun getList(classId:Int,pageNo :Int,pageSize :Int = 30,type:String){
        viewModelScope.launch {
            val result = safeCall {
                val map = HashMap<String, String>()
                map["classId"] = classId.toString()
                map["pageNo"] = pageNo.toString()
                map["pageSize"] = pageSize.toString()
                apiService.getWallpaperList(map)
            }
            // videoList is set only inside the success block. Each page replaces the whole value,
            // so appending pages is up to the observer. A type that matches neither string
            // publishes an empty list.
            reportError(onSuccess(result){
                val list = arrayListOf<VideoItemBean>()
                it.records.forEach { item->
                    if (type =="静态壁纸"){
                        // Static items carry the image address in coverUrl and leave urls
                        // empty. Dynamic ones put the cover in coverUrl and the video address
                        // in urls.
                        list.add(VideoItemBean(classId = item.classId.toString(), videoId = item.id, videoTitle = "", coverUrl = item.urls, urls = "", priseNum = item.collectNum.toString()))

                    }else if (type == "动态壁纸"){
                        // A null videoCoverImageUrl becomes an empty coverUrl.
                        list.add(VideoItemBean(classId = item.classId.toString(), videoId = item.id, videoTitle = item.name, coverUrl = item.videoCoverImageUrl?:"", urls = item.urls, priseNum = item.collectNum.toString()))
                    }
                }
                videoList.value = list
            })
        }

    }

    /**
     * Runs synchronously and makes no request. Any other type publishes an empty list.
     */
    fun loadTitles(type:String) {
        val list = if (type == "静态壁纸") {
            arrayListOf<SpiritMainTitleBean>(
                SpiritMainTitleBean(id = 19, title = "精选"),
                SpiritMainTitleBean(id = 21, title = "风景"),
                SpiritMainTitleBean(id = 15, title = "二次元"),
                SpiritMainTitleBean(id = 17, title = "游戏")
            )
        }else if (type == "动态壁纸"){
            arrayListOf<SpiritMainTitleBean>(
                SpiritMainTitleBean(id = 26, title = "精选"),
                SpiritMainTitleBean(id = 22, title = "二次元"),
                SpiritMainTitleBean(id = 24, title = "游戏"),
                SpiritMainTitleBean(id = 23, title = "影视")
            )
        }else{
            arrayListOf<SpiritMainTitleBean>()
        }
        titleList.value = list
    }
}
