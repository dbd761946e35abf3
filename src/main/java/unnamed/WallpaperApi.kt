/*
 * Declares the Retrofit service for the wallpaper backend. Each suspend method posts a
 * form-encoded body built from the caller's map and decodes the reply into BaseResponse, typed by
 * the model in its signature. Relative paths resolve against the base URL given to the Retrofit
 * instance, while the absolute ones for the ring and IP-report calls replace it. Several server
 * paths are declared more than once with different models, so the method a caller picks decides
 * how the same JSON is read. The interface keeps no state and needs no call order.
 */
package unnamed

import com.welveno.base.data.bean.CollectListBean
import com.welveno.base.data.bean.IsCollectBean
import com.welveno.base.data.bean.UserBean
import com.welveno.base.data.bean.UserRingBean
import com.welveno.base.data.net.BaseResponse
import com.welveno.wallpaper.bean.AliyunOssBean
import com.welveno.wallpaper.bean.VideoBean
import com.welveno.wallpaper.bean.VideoTypeBean
import com.welveno.wallpaper.model.AvartsModel
import com.welveno.wallpaper.model.BaseSearchModel
import com.welveno.wallpaper.model.BeautifulDayWrapperModel
import com.welveno.wallpaper.model.BeautifulHotClassModel
import com.welveno.wallpaper.model.BeautifulHotHeadModel
import com.welveno.wallpaper.model.ComplimentHotPictureModel
import com.welveno.wallpaper.model.ComplimentTouxiangModel
import com.welveno.wallpaper.model.CopyWritingClassList
import com.welveno.wallpaper.model.CopyWritingList
import com.welveno.wallpaper.model.FreewallpaperClassifyTabModel
import com.welveno.wallpaper.model.FreewallpaperDiscoverTabModel
import com.welveno.wallpaper.model.GroupChildrenModel
import com.welveno.wallpaper.model.GroupListModel
import com.welveno.wallpaper.model.GroupLiveWallpaperBean
import com.welveno.wallpaper.model.GuessLikeBean
import com.welveno.wallpaper.model.MemeClassModel
import com.welveno.wallpaper.model.MemeModel
import com.welveno.wallpaper.model.MomentsBean
import com.welveno.wallpaper.model.RingGetRingCategoryBean
import com.welveno.wallpaper.model.RingGetRingListBean
import com.welveno.wallpaper.model.ThemeWallPaperModel
import com.welveno.wallpaper.model.VideoNewestListModel
import com.welveno.wallpaper.model.WallpaperBeautifulListModel
import com.welveno.wallpaper.model.WallpaperListDataModel
import com.welveno.wallpaper.model.WallpaperListModel
import com.welveno.wallpaper.model.WallpaperNewestListModel
import retrofit2.http.FieldMap
import retrofit2.http.FormUrlEncoded
import retrofit2.http.POST

interface WallpaperApi {

    @FormUrlEncoded
    @POST("v2/wallpaper/getListByClassId")
    suspend fun getWallpapersByClassId(@FieldMap params: Map<String, String?>): BaseResponse<WallpaperListDataModel>

    /**
     * This is the v2 collect listing; its v1 counterpart, getCollectWallpaperList, decodes the
     * same kind of list into CollectListBean instead.
     */
    @FormUrlEncoded
    @POST("v2/collect/getWallpaperList")
    suspend fun getCollectedWallpaperList(@FieldMap params: Map<String, String?>): BaseResponse<WallpaperListDataModel>

    /**
     * Uses the same path as getNewestWallpaperList; this one binds the reply to the discover-tab
     * model, that one to WallpaperNewestListModel.
     */
    @FormUrlEncoded
    @POST("wallpaper/getNewList")
    suspend fun getNewWallpaperList(@FieldMap params: Map<String, String?>): BaseResponse<FreewallpaperDiscoverTabModel>

    @FormUrlEncoded
    @POST("find/wallpaper/guessYouLikeWallpaper")
    suspend fun getGuessLikeWallpaperList(@FieldMap params: Map<String, String?>): BaseResponse<FreewallpaperDiscoverTabModel>

    @FormUrlEncoded
    @POST("v2/groups/getRandAllChildPic")
    suspend fun getRandomGroupChildPics(@FieldMap params: Map<String, String?>): BaseResponse<GroupLiveWallpaperBean>

    @FormUrlEncoded
    @POST("v2/wallpaperClass/getAllByParentId")
    suspend fun getComplimentClassesByParentId(@FieldMap params: Map<String, String?>): BaseResponse<ComplimentTouxiangModel>

    /**
     * Shares groups/getGroupList with getGroupList, which reads the reply as GroupListModel
     * instead of the classify-tab model.
     */
    @FormUrlEncoded
    @POST("groups/getGroupList")
    suspend fun getGroupTabList(@FieldMap params: Map<String, String?>): BaseResponse<FreewallpaperClassifyTabModel>

    @FormUrlEncoded
    @POST("v2/collect/getWallpaperListV2")
    suspend fun getCollectedWallpaperListV2(@FieldMap params: Map<String, String?>): BaseResponse<WallpaperListDataModel>

    @FormUrlEncoded
    @POST("v2/wallpaper/getRandListByClassAll")
    suspend fun getRandomWallpapersByClassAll(@FieldMap params: Map<String, String?>): BaseResponse<BeautifulDayWrapperModel>

    /**
     * Uses the same endpoint as getWallpaperList; only the declared model differs, the
     * classify-tab model here against WallpaperListModel there.
     */
    @FormUrlEncoded
    @POST("wallpaper/getList")
    suspend fun getWallpaperTabList(@FieldMap params: Map<String, String?>): BaseResponse<FreewallpaperClassifyTabModel>

    //铃声的接口需要加一下前缀手动

    @FormUrlEncoded
    @POST("https://ring-api.example/login/doRegisterTourist")
    suspend fun registerRingTourist(@FieldMap params: Map<String, String?>): BaseResponse<UserRingBean>

    /**
     * Because the URL is absolute, Retrofit sends this call to its own host rather than the base
     * URL; registerRingTourist above and getRingCategoryList do the same.
     */
    @FormUrlEncoded
    @POST("https://ring-api.example/ring/getRingList")
    suspend fun getRingList(@FieldMap params: Map<String, String?>): BaseResponse<RingGetRingListBean>


    /**
     * This v1 collect listing decodes into CollectListBean, as do getCollectedVideoList,
     * getCollectedAvatarList and getCollectedGroupItems for their v1 paths.
     */
    @FormUrlEncoded
    @POST("collect/getWallpaperList")
    suspend fun getCollectWallpaperList(@FieldMap maps: Map<String, String?>): BaseResponse<CollectListBean>

    /**
     * The URL is absolute, outside the base host. The out projection lets a ReportIpBean be read
     * from the response but not assigned into it.
     */
    @FormUrlEncoded
    @POST("https://report-api.example/reportIp/report")
    suspend fun reportIp(@FieldMap params: Map<String, String?>): BaseResponse<out ReportIpBean>

    @FormUrlEncoded
    @POST("find/wallpaper/hotAvatarList")
    suspend fun getHotAvatarList(@FieldMap params: Map<String, String?>): BaseResponse<FreewallpaperDiscoverTabModel>

    @FormUrlEncoded
    @POST("video/getNewList")
    suspend fun getNewVideoList(@FieldMap params: Map<String, String?>): BaseResponse<VideoNewestListModel>

    @FormUrlEncoded
    @POST("collect/isCollect")
    suspend fun isWallpaperCollected(@FieldMap params: Map<String, String?>): BaseResponse<IsCollectBean>

    @FormUrlEncoded
    @POST("copywriting/getCopywritingList")
    suspend fun getCopywritingList(@FieldMap params: Map<String, String?>): BaseResponse<CopyWritingList>

    @FormUrlEncoded
    @POST("avatar/getList")
    suspend fun getAvatarList(@FieldMap params: Map<String, String?>): BaseResponse<AvartsModel>

    /**
     * The star projection gives callers no static type for the response's type argument, so any
     * payload must be cast before use; collectWallpaper, submitFeedback and collectWallpaperV2
     * return the same way.
     */
    @FormUrlEncoded
    @POST("center/updateInfo")
    suspend fun updateUserInfo(@FieldMap params: Map<String, String?>): BaseResponse<*>

    @FormUrlEncoded
    @POST("v2/collect/getGroupList")
    suspend fun getCollectedGroupListV2(@FieldMap params: Map<String, String?>): BaseResponse<WallpaperListDataModel>

    /**
     * Shares BeautifulHotHeadModel with getRandomWallpapersByType; which selection the server
     * applies depends on the path and the keys in the map.
     */
    @FormUrlEncoded
    @POST("v2/wallpaper/getRandAllByClassId")
    suspend fun getRandomWallpapersByClassId(@FieldMap params: Map<String, String?>): BaseResponse<BeautifulHotHeadModel>
    /**
     * Like doRegisterTourist and logoutUser, this returns BaseResponse<out UserBean>, from which a
     * UserBean can be read but not written back.
     */
    @FormUrlEncoded
    @POST("login/doBindWechat")
    suspend fun doBindWechat(@FieldMap map: Map<String, String?>): BaseResponse<out UserBean>

    /**
     * The path is relative, so this registration goes to the base host, whereas
     * registerRingTourist posts the same path to the ring host.
     */
    @FormUrlEncoded
    @POST("login/doRegisterTourist")
    suspend fun doRegisterTourist(@FieldMap map: Map<String, String?>): BaseResponse<out UserBean>

    @FormUrlEncoded
    @POST("emots/getClassList")
    suspend fun getMemeClassList(@FieldMap map: Map<String, String?>): BaseResponse<MemeClassModel>

    /**
     * Shares emots/getList with getEmotTabList, which reads the reply as the classify-tab model
     * instead of MemeModel.
     */
    @FormUrlEncoded
    @POST("emots/getList")
    suspend fun getMemeList(@FieldMap map: Map<String, String?>): BaseResponse<MemeModel>
    @FormUrlEncoded
    @POST("video/getList")
    suspend fun getVideoList(@FieldMap map: Map<String, String?>): BaseResponse<VideoBean>

    @FormUrlEncoded
    @POST("wallpaper/getClassList")
    suspend fun getWallpaperClassList(@FieldMap map: Map<String, String?>): BaseResponse<WallpaperListModel>
    @FormUrlEncoded
    @POST("wallpaper/getList")
    suspend fun getWallpaperList(@FieldMap map: Map<String, String?>): BaseResponse<WallpaperListModel>

    /**
     * Uses the same path as getComplimentClassesByParentId; this one decodes into
     * WallpaperBeautifulListModel, that one into ComplimentTouxiangModel.
     */
    @FormUrlEncoded
    @POST("v2/wallpaperClass/getAllByParentId")
    suspend fun getBeautifulClassesByParentId(@FieldMap map: Map<String, String?>): BaseResponse<WallpaperBeautifulListModel>

    /**
     * Uses the same path as getNewVideoList, which decodes into VideoNewestListModel rather than
     * the discover-tab model.
     */
    @FormUrlEncoded
    @POST("video/getNewList")
    suspend fun getNewVideoTabList(@FieldMap map: Map<String, String?>): BaseResponse<FreewallpaperDiscoverTabModel>

    @FormUrlEncoded
    @POST("groups/getGroupClassList")
    suspend fun getGroupClassList(@FieldMap map: Map<String, String?>): BaseResponse<MemeClassModel>

    @FormUrlEncoded
    @POST("v2/wallpaperClass/getAllByParentIdChildWallpaper")
    suspend fun getClassChildWallpapersByParentId(@FieldMap map: Map<String, String?>): BaseResponse<ComplimentHotPictureModel>

    @FormUrlEncoded
    @POST("ranking/wallpaper/getRankingList")
    suspend fun getWallpaperRankingList(@FieldMap map: Map<String, String?>): BaseResponse<FreewallpaperClassifyTabModel>
    /**
     * 用于文件上传前先获取签名和密钥
     */
    @FormUrlEncoded
    @POST("common/getPutObjectSts")
    suspend fun getOssUploadSts(@FieldMap map: Map<String, String?>): BaseResponse<AliyunOssBean>

    //获取猜你喜欢的列表
    @FormUrlEncoded
    @POST("v2/wallpaper/getRandList")
    suspend fun getRandomGuessLikeList(@FieldMap map: Map<String, String?>): BaseResponse<GuessLikeBean>

    /**
     * This is the second binding of v2/wallpaper/getListByClassId, after getWallpapersByClassId
     * and before getAvatarsByClassId, each with its own model.
     */
    @FormUrlEncoded
    @POST("v2/wallpaper/getListByClassId")
    suspend fun getThemeWallpapersByClassId(@FieldMap map: Map<String, String?>): BaseResponse<ThemeWallPaperModel>

    @FormUrlEncoded
    @POST("momentsImage/getMomentsImageList")
    suspend fun getMomentsImageList(@FieldMap params: Map<String, String?>): BaseResponse<MomentsBean>

    @FormUrlEncoded
    @POST("v2/collect/getNetworkHotList")
    suspend fun getCollectedNetworkHotList(@FieldMap params: Map<String, String?>): BaseResponse<WallpaperListDataModel>

    @FormUrlEncoded
    @POST("video/getClassList")
    suspend fun getVideoClassList(@FieldMap map: Map<String, String?>): BaseResponse<VideoTypeBean>

    @FormUrlEncoded
    @POST("groups/getGroupList")
    suspend fun getGroupList(@FieldMap params: Map<String, String?>): BaseResponse<GroupListModel>

    @FormUrlEncoded
    @POST("collect/collect")
    suspend fun collectWallpaper(@FieldMap params: Map<String, String?>): BaseResponse<*>

    @FormUrlEncoded
    @POST("collect/getVideoList")
    suspend fun getCollectedVideoList(@FieldMap maps: Map<String, String?>): BaseResponse<CollectListBean>

    @FormUrlEncoded
    @POST("collect/getAvatarList")
    suspend fun getCollectedAvatarList(@FieldMap maps: Map<String, String?>): BaseResponse<CollectListBean>

    /**
     * collect/getGroupList is declared twice: here it is read as WallpaperListDataModel, and in
     * getCollectedGroupItems as CollectListBean.
     */
    @FormUrlEncoded
    @POST("collect/getGroupList")
    suspend fun getCollectedGroupList(@FieldMap params: Map<String, String?>): BaseResponse<WallpaperListDataModel>

    @FormUrlEncoded
    @POST("v2/wallpaperClass/getTypeByIds")
    suspend fun getClassesByTypeIds(@FieldMap params: Map<String, String?>): BaseResponse<BeautifulHotClassModel>

    @FormUrlEncoded
    @POST("emots/getList")
    suspend fun getEmotTabList(@FieldMap params: Map<String, String?>): BaseResponse<FreewallpaperClassifyTabModel>

    /**
     * Uses the same path as getAvatarList, which decodes into AvartsModel instead of the
     * classify-tab model.
     */
    @FormUrlEncoded
    @POST("avatar/getList")
    suspend fun getAvatarTabList(@FieldMap params: Map<String, String?>): BaseResponse<FreewallpaperClassifyTabModel>

    @FormUrlEncoded
    @POST("wallpaper/getNewList")
    suspend fun getNewestWallpaperList(@FieldMap params: Map<String, String?>): BaseResponse<WallpaperNewestListModel>

    @FormUrlEncoded
    @POST("v2/wallpaper/getRandListByParentId")
    suspend fun getRandomAvatarsByParentId(@FieldMap params: Map<String, String?>): BaseResponse<AvartsModel>

    /**
     * Every v2 collect listing (wallpaper, group, network-hot, video and avatar) decodes into
     * WallpaperListDataModel, while the v1 listings use CollectListBean.
     */
    @FormUrlEncoded
    @POST("v2/collect/getVideoList")
    suspend fun getCollectedVideoListV2(@FieldMap params: Map<String, String?>): BaseResponse<WallpaperListDataModel>

    @FormUrlEncoded
    @POST("copywriting/getCopywritingClassList")
    suspend fun getCopywritingClassList(@FieldMap params: Map<String, String?>): BaseResponse<CopyWritingClassList>

    /**
     * This is the v2 counterpart of isWallpaperCollected; both return IsCollectBean.
     */
    @FormUrlEncoded
    @POST("v2/collect/isCollect")
    suspend fun isWallpaperCollectedV2(@FieldMap maps: Map<String, String?>): BaseResponse<IsCollectBean>

    @FormUrlEncoded
    @POST("collect/getGroupList")
    suspend fun getCollectedGroupItems(@FieldMap maps: Map<String, String?>): BaseResponse<CollectListBean>

    @FormUrlEncoded
    @POST("v2/wallpaper/getListByClassId")
    suspend fun getAvatarsByClassId(@FieldMap params: Map<String, String?>): BaseResponse<ComplimentTouxiangModel>

    @FormUrlEncoded
    @POST("feedback/submit")
    suspend fun submitFeedback(@FieldMap map: Map<String, String?>): BaseResponse<*>
    @FormUrlEncoded
    @POST("avatar/getClassList")
    suspend fun getAvatarClassList(@FieldMap map: Map<String, String?>): BaseResponse<MemeClassModel>


    @FormUrlEncoded
    @POST("groups/getGroupPicList")
    suspend fun getGroupPicList(@FieldMap params: Map<String, String?>): BaseResponse<GroupChildrenModel>

    @FormUrlEncoded
    @POST("v2/wallpaperClass/getAllByType")
    suspend fun getClassesByType(@FieldMap params: Map<String, String?>): BaseResponse<MemeClassModel>

    @FormUrlEncoded
    @POST("find/wallpaper/hotEmotsList")
    suspend fun getHotEmotsList(@FieldMap params: Map<String, String?>): BaseResponse<FreewallpaperDiscoverTabModel>

    @FormUrlEncoded
    @POST("search/search")
    suspend fun searchContent(@FieldMap params: Map<String, String?>): BaseResponse<BaseSearchModel>

    @FormUrlEncoded
    @POST("v2/collect/getAvatarList")
    suspend fun getCollectedAvatarListV2(@FieldMap params: Map<String, String?>): BaseResponse<WallpaperListDataModel>
    @FormUrlEncoded
    @POST("center/logout")
    suspend fun logoutUser(@FieldMap map: Map<String, String?>): BaseResponse<out UserBean>

    /**
     * This is the third absolute-URL call to the ring host, after registerRingTourist and
     * getRingList.
     */
    @FormUrlEncoded
    @POST("https://ring-api.example/ring/getRingCategory")
    suspend fun getRingCategoryList(@FieldMap params: Map<String, String?>): BaseResponse<RingGetRingCategoryBean>

    /**
     * This is the v2 counterpart of collectWallpaper; like it, it leaves the reply's data type
     * unknown.
     */
    @FormUrlEncoded
    @POST("v2/collect/collect")
    suspend fun collectWallpaperV2(@FieldMap params: Map<String, String?>): BaseResponse<*>

    @FormUrlEncoded
    @POST("v2/wallpaper/getRandListByType")
    suspend fun getRandomWallpapersByType(@FieldMap params: Map<String, String?>): BaseResponse<BeautifulHotHeadModel>

}
