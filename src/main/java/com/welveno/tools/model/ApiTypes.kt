package com.welveno.tools.model

// Answer types of ToolsApiService endpoints that no screen in the build reads yet: each gets its
// fields with the screen that reads it.
class Article
class BirthdayPasswordBean
class FlipCardModel
class GasPriceBean
class IpModel
class JokeResult
class LatelyFestivalResult
class LimitCityResult
class RateBean
class RateListBean
class ShakeInfo
class StarChatRead
class StarFateData
class TipsInfoBean
class TodayInHistoryBean
class TrafficRestrictionResult
class TranslateBean
class YearHolidayResult
class YesterdayWiningData
