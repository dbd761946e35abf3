/*
 * Each class declares only the fields read from an answer. Most wrap a records list, holding
 * either the shared Records or a record type of their own, and the classes without a body read
 * nothing.
 */
package com.welveno.wallpaper.model

// The wallpaper API's answers (the data of its BaseResponse), with the fields the app reads.

class WallpaperListModel(val records: List<Records>)
class ThemeWallPaperModel(val records: List<Records>)
class MemeClassModel(val records: List<Records>)
class WallpaperBeautifulListModel(val records: List<Records>)

class BeautifulDayWrapperModel(val records: List<BeautifulDayWrapperRecord>)
class BeautifulDayWrapperRecord(val id: Int, val urls: String)
class BeautifulHotHeadModel(val records: List<BeautifulHotHeadRecord>)
class BeautifulHotHeadRecord(val id: Int, val urls: String)
/**
 * Unlike its neighbours, this list is named beautifulHotClassRecords, not records.
 */
class BeautifulHotClassModel(val beautifulHotClassRecords: List<BeautifulHotClassRecord>)
class BeautifulHotClassRecord(val id: Int, val name: String, val url: String)

class ComplimentHotPictureModel(val records: List<ComplimentHotPictureRecord>)
/**
 * One hot picture: its own cover url and text, plus a nested list of wallpapers, each with an id
 * and urls.
 */
class ComplimentHotPictureRecord(val id: Int, val name: String, val intro: String, val url: String, val wallpaperList: List<ComplimentHotPictureWallpaper>)
class ComplimentHotPictureWallpaper(val id: Int, val urls: String)
class ComplimentTouxiangModel(val records: List<ComplimentTouxiangRecord>)
class ComplimentTouxiangRecord(val id: Int, val name: String, val url: String)
class GroupLiveWallpaperBean(val records: List<GroupLiveRecord>)
/**
 * A group whose wallpapers reuse the shared Records shape.
 */
class GroupLiveRecord(val id: Int, val name: String, val wallpaperList: List<Records>)

/**
 * From here down, classes without a body carry no fields; BaseSearchModel, CopyWritingList and
 * GroupChildrenModel still wrap records lists.
 */
class AvartsModel
class BaseSearchModel(val records: List<Records>)
class CopyWritingClassList
class CopyWritingList(val records: List<CopyWritingRecord>)
class CopyWritingRecord(val content: String)
class FreewallpaperClassifyTabModel
class FreewallpaperDiscoverTabModel
class GroupChildrenModel(val records: List<Records>)
class GroupListModel
class GuessLikeBean
class MemeModel
class MomentsBean
class RingGetRingCategoryBean
class RingGetRingListBean
class VideoNewestListModel
class WallpaperListDataModel
class WallpaperNewestListModel
