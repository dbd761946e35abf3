package com.welveno.tools.model

// Answer types of ToolsApiService endpoints that no screen in the build reads yet: each gets its
// fields with the screen that reads it.
class Article
class BirthdayPasswordBean
class CarveUpPointInfo
class FlipCardModel
class GasPriceBean
class IpModel
class JokeResult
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
class TodayInHistoryBean
class TrafficRestrictionResult
class TranslateBean
class YearHolidayResult
class YesterdayWiningData
