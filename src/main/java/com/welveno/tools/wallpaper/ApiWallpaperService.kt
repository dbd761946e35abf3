package com.welveno.tools.wallpaper

import com.welveno.tools.model.MemeClassModel
import com.welveno.tools.model.MemeModel
import com.welveno.tools.net.BaseResponse

import java.util.HashMap

import retrofit2.http.FieldMap
import retrofit2.http.FormUrlEncoded
import retrofit2.http.Headers
import retrofit2.http.POST

/**
 * 壁纸API接口定义
 */
interface ApiWallpaperService {
    /**
     * 壁纸列表
     */
    @Headers("Encrypt: notNeed")
    @FormUrlEncoded
    @POST("v2/wallpaper/getList")
    suspend fun getWallpaperList(@FieldMap params: HashMap<String, String>): BaseResponse<WallpaperListModel>

    /**
     * 壁纸分类
     */
    @Headers("Encrypt: notNeed")
    @FormUrlEncoded
    @POST("v2/wallpaper/getClassList")
    suspend fun getWallpaperClassList(@FieldMap params: HashMap<String, String>): BaseResponse<WallpaperListModel>

    /**
     * 表情列表
     */
    @Headers("Encrypt: notNeed")
    @FormUrlEncoded
    @POST("v2/emots/getList")
    suspend fun getMemeList(@FieldMap params: HashMap<String, String>): BaseResponse<MemeModel>


    /**
     * 表情分类
     */
    @Headers("Encrypt: notNeed")
    @FormUrlEncoded
    @POST("v2/emots/getClassList")
    suspend fun getMemeClassList(@FieldMap params: HashMap<String, String>): BaseResponse<MemeClassModel>


    /**
     * 视频列表
     */
    @Headers("Encrypt: notNeed")
    @FormUrlEncoded
    @POST("v2/video/getList")
    suspend fun getVideoList(@FieldMap params: HashMap<String, String>): BaseResponse<VideoBean>
}
