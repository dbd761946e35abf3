package com.welveno.tools.model

// Answer types of ToolsApiService endpoints that no screen in the build reads yet: each gets its
// fields with the screen that reads it.
class Article(val type: String, val title: String, val date: String, val image: String, val content: String)
class BirthdayPasswordBean
class FlipCardModel
class GasPriceBean
class IpModel
/**
 * These answers nest their rows: jokes in list, holidays with dayCount days from startDay.
 */
class JokeResult(val list: List<Joke>) { class Joke(val content: String) }
class LatelyFestivalResult
class LimitCityResult
class RateBean
class RateListBean
class ShakeInfo
class StarChatRead
class StarFateData
class TipsInfoBean
class TodayInHistoryBean(val date: String, val title: String)
class TrafficRestrictionResult
class TranslateBean
class YearHolidayResult(val year: String, val list: List<Holiday>) { class Holiday(val name: String, val startDay: String, val dayCount: Int) }
class YesterdayWiningData
