/*
 * Builds the fixed set of static wallpaper category tiles from bundled mipmap images and publishes
 * them as one list through wallpaperList. getData reads display flags from DisplaySettings at call
 * time to drop certain entries. A change to those flags therefore shows up only after getData is
 * called again.
 */
package com.welveno.wallpaper.ui.viewmodel

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.viewModelScope
import com.welveno.base.base.BaseViewModel
import com.welveno.wallpaper.model.BaseWallpaperModel
import com.zzxx.wallpaperelf.R
import kotlinx.coroutines.launch
import unnamed.DisplaySettings
import unnamed.BaseModel

class StaticWallpaperFragmentViewModel : BaseViewModel<BaseModel<*>>() {

    val wallpaperList : MutableLiveData<List<BaseWallpaperModel>> = MutableLiveData()

    /**
     * Nothing in the coroutine suspends, and it runs on the viewModelScope main dispatcher, so
     * wallpaperList.value can be set directly. The list holds 16 entries, or 18 when neither
     * conditional entry is dropped. Observers receive the entries in the order they are added.
     */
    fun getData(){
        viewModelScope.launch {
            val list = arrayListOf<BaseWallpaperModel>()
            // Every entry passes the same arguments apart from its label string and mipmap
            // resource. A new category is added by copying one line and changing those two.
            list.add(BaseWallpaperModel("", null, "动漫", null, null, R.mipmap.wallpaper_static_comic, false, false, null,"0"))
            list.add(BaseWallpaperModel("", null, "可爱", null, null, R.mipmap.wallpaper_static_lovely, false, false, null,"0"))
            // This entry is left out whenever either isMinorMode or isRestricted is true.
            if(!DisplaySettings.isMinorMode&&!DisplaySettings.isRestricted)list.add(BaseWallpaperModel("", null, "美女", null, null, R.mipmap.wallpaper_static_beauty, false, false, null,"0"))
            list.add(BaseWallpaperModel("", null, "游戏", null, null, R.mipmap.wallpaper_static_game, false, false, null,"0"))
            list.add(BaseWallpaperModel("", null, "风景", null, null, R.mipmap.wallpaper_static_scenery, false, false, null,"0"))
            list.add(BaseWallpaperModel("", null, "明星", null, null, R.mipmap.wallpaper_static_star, false, false, null,"0"))
            list.add(BaseWallpaperModel("", null, "电影", null, null, R.mipmap.wallpaper_static_movies, false, false, null,"0"))
            list.add(BaseWallpaperModel("", null, "情侣", null, null, R.mipmap.wallpaper_static_lovers, false, false, null,"0"))
            list.add(BaseWallpaperModel("", null, "潮图", null, null, R.mipmap.wallpaper_static_tidachart, false, false, null,"0"))
            list.add(BaseWallpaperModel("", null, "古风", null, null, R.mipmap.wallpaper_static_gufeng, false, false, null,"0"))
            list.add(BaseWallpaperModel("", null, "汽车体育", null, null, R.mipmap.wallpaper_static_automobile, false, false, null,"0"))
            list.add(BaseWallpaperModel("", null, "宠物", null, null, R.mipmap.wallpaper_static_pet, false, false, null,"0"))
            // The logo entry is left out when isHideLogo is true.
            if (!DisplaySettings.isHideLogo)list.add(BaseWallpaperModel("", null, "logo", null, null, R.mipmap.wallpaper_static_logo, false, false, null,"0"))
            list.add(BaseWallpaperModel("", null, "非主流", null, null, R.mipmap.wallpaper_static_fashionstyle, false, false, null,"0"))
            list.add(BaseWallpaperModel("", null, "搞笑", null, null, R.mipmap.wallpaper_static_funny, false, false, null,"0"))
            list.add(BaseWallpaperModel("", null, "节日", null, null, R.mipmap.wallpaper_static_festivel, false, false, null,"0"))
            list.add(BaseWallpaperModel("", null, "生活", null, null, R.mipmap.wallpaper_static_life, false, false, null,"0"))
            list.add(BaseWallpaperModel("", null, "植物", null, null, R.mipmap.wallpaper_static_plants, false, false, null,"0"))

            wallpaperList.value = list
        }
    }

}
