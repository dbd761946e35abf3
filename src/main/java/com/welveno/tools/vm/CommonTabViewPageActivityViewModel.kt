/*
 * Loads the meme class list and publishes it as tab models, each with its numeric id as a string
 * and its name as the title.
 */
package com.welveno.tools.vm

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.viewModelScope
import com.welveno.tools.base.BaseRepository
import com.welveno.tools.base.BaseViewModel
import com.welveno.tools.wallpaper.getApiWallpaper
import kotlinx.coroutines.launch

/** The tabs of CommonTabViewPageActivity: the meme and avatar classes. */
class CommonTabViewPageActivityViewModel : BaseViewModel<BaseRepository<*>>() {
    val listLiveData = MutableLiveData<List<BaseWallpaperListModel>>()

    fun getData() {
        viewModelScope.launch {
            // A thrown error becomes null. That case, like a non-200 code, posts nothing, so
            // listLiveData keeps its last value.
            val response = runCatching { getApiWallpaper().getMemeClassList(hashMapOf()) }.getOrNull()
            if (response?.code == 200) {
                listLiveData.value = response.data.records.map { BaseWallpaperListModel(it.id.toString(), it.name) }
            }
        }
    }
}
