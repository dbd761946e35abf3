/*
 * Fetches the classes of one kind and publishes them through listLiveData as tab models (id as
 * text, name), which the tab screen observes.
 */
package com.welveno.wallpaper.ui.viewmodel

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.viewModelScope
import com.welveno.base.base.BaseViewModel
import com.welveno.wallpaper.model.BaseWallpaperListModel
import com.welveno.wallpaper.ui.activity.CommonTabVPEnum
import kotlinx.coroutines.launch
import unnamed.BaseModel
import unnamed.apiService
import unnamed.reportError
import unnamed.safeCall

class CommonTabViewPageActivityViewModel : BaseViewModel<BaseModel<*>>() {
    /**
     * This stays unset when the call fails, because a failure is only logged.
     */
    val listLiveData = MutableLiveData<MutableList<BaseWallpaperListModel>>()

    /** Loads the classes of [type] (emoji packs: class type 5, avatars: 3) as tabs. */
    @Suppress("UNUSED_PARAMETER")
    fun loadTabList(type: CommonTabVPEnum, classId: Int) {
        viewModelScope.launch {
            // Every type other than BIAOQINGBAO asks for class type 3.
            val classType = if (type == CommonTabVPEnum.BIAOQINGBAO) "5" else "3"
            // classId is not used in the request. Failures go to reportError, and success replaces
            // the whole list.
            reportError(safeCall { apiService.getClassesByType(hashMapOf("appClient" to "100002", "type" to classType)) }
                .onSuccess { data -> listLiveData.value = data.records.map { BaseWallpaperListModel(it.id.toString(), it.name) }.toMutableList() })
        }
    }
}
