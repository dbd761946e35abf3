package com.welveno.tools.model

// Answer types of ToolsApiService endpoints that no screen in the build reads yet: each gets its
// fields with the screen that reads it.
class Article(val type: String, val title: String, val date: String, val image: String, val content: String)
class BirthdayPasswordBean
class CarveUpPointInfo
class FlipCardModel
class GasPriceBean
class IpModel
class JokeResult(val list: List<Joke>) { class Joke(val content: String) }
class LatelyFestivalResult
class LimitCityResult
class LotteryRedPacketData
class LunchBeans
class LunchRewardBean
class PhoneNumberModel
class RateBean
class RateListBean
class RedPacketCoinData
class RedPacketRainTimes
class RewardBeans
class ShakeInfo
class SleepRewardBean
class StarChatRead
class StarFateData
class TipsInfoBean
class TodayInHistoryBean(val date: String, val title: String)
class TrafficRestrictionResult
class TranslateBean
class WeatherDailyBeanV2 {
    class ItemWeatherDailyBeanV2
}
class WeatherHomeBean
class YearHolidayResult(val year: String, val list: List<Holiday>) { class Holiday(val name: String, val startDay: String, val dayCount: Int) }
class YesterdayWiningData
