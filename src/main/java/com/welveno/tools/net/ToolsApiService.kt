package com.welveno.tools.net

import com.welveno.tools.model.Article
import com.welveno.tools.model.BirthPersonalData
import com.welveno.tools.model.BirthdayPasswordBean
import com.welveno.tools.model.BloodMatchData
import com.welveno.tools.model.CarveUpPointInfo
import com.welveno.tools.model.CharacterAnalysisData
import com.welveno.tools.model.CharacterQuestion
import com.welveno.tools.model.FlipCardModel
import com.welveno.tools.model.GasPriceBean
import com.welveno.tools.model.IpModel
import com.welveno.tools.model.JokeResult
import com.welveno.tools.model.LatelyFestivalResult
import com.welveno.tools.model.LimitCityResult
import com.welveno.tools.model.LotteryRedPacketData
import com.welveno.tools.model.LunchBeans
import com.welveno.tools.model.LunchRewardBean
import com.welveno.tools.model.PhoneNumberModel
import com.welveno.tools.model.RateBean
import com.welveno.tools.model.RateListBean
import com.welveno.tools.model.RedPacketCoinData
import com.welveno.tools.model.RedPacketRainTimes
import com.welveno.tools.model.RewardBeans
import com.welveno.tools.model.ShakeInfo
import com.welveno.tools.model.SleepRewardBean
import com.welveno.tools.model.StarChatRead
import com.welveno.tools.model.StarFateData
import com.welveno.tools.model.StarInfo
import com.welveno.tools.model.StarTips
import com.welveno.tools.model.TipsInfoBean
import com.welveno.tools.model.TodayInHistoryBean
import com.welveno.tools.model.TrafficRestrictionResult
import com.welveno.tools.model.TranslateBean
import com.welveno.tools.model.WeatherDailyBeanV2
import com.welveno.tools.model.WeatherHomeBean
import com.welveno.tools.model.YearHolidayResult
import com.welveno.tools.model.YesterdayWiningData
import com.welveno.tools.model.ZipCodeModel
import com.welveno.tools.model.ZodiacMatch
import com.welveno.tools.model.ZodiacQueryData

import java.util.ArrayList
import java.util.HashMap

import retrofit2.http.Headers
import retrofit2.http.FieldMap
import retrofit2.http.FormUrlEncoded
import retrofit2.http.POST

interface ToolsApiService {

    /**
     * 通过生日解析星座
     * */
    @FormUrlEncoded
    @POST("https://quickapp-api.service.example/constellation-api/constellation/zodiac")
    suspend fun zodiacQuery(@FieldMap params: HashMap<String, String>): BaseResponse<ZodiacQueryData>

    /**
     * 英语翻译\连词翻译
     * */
    @FormUrlEncoded
    @POST("https://report-api.service.example/tools/charConvert")
    suspend fun charConvert(@FieldMap params: HashMap<String, String>): BaseResponse<TranslateBean>

    /**
     * 解析生日密码
     * */
    @FormUrlEncoded
    @POST("https://report-api.service.example/tools/birthdayPassword")
    suspend fun birthdayPassword(@FieldMap params: HashMap<String, String>): BaseResponse<BirthdayPasswordBean>

    /**
     * 随机段子
     * */
    @FormUrlEncoded
    @POST("https://report-api.service.example/tools/randJoke")
    suspend fun getJoke(@FieldMap params: HashMap<String, String>): BaseResponse<JokeResult>

    /**
     * 邮编查询
     * */
    @FormUrlEncoded
    @POST("https://report-api.service.example/tools/postcodeQuery")
    suspend fun postCodeQuery(@FieldMap params: HashMap<String, String>): BaseResponse<ZipCodeModel>

    /**
     * 当日油价
     * */
    @FormUrlEncoded
    @POST("https://report-api.service.example/tools/todayOilPrice")
    suspend fun todayOilPrice(@FieldMap params: HashMap<String, String>): BaseResponse<GasPriceBean>

    /**
     * ip得到所在城市
     * */
    @FormUrlEncoded
    @POST("https://wifi-api.service.example/tools/ipGetCity")
    suspend fun ipGetCity(@FieldMap params: HashMap<String, String>): BaseResponse<IpModel>

    /**
     * 手机号获取运营商
     * */
    @FormUrlEncoded
    @POST("https://wifi-api.service.example/tools/getMobileInfo")
    suspend fun getMobileInfo(@FieldMap params: HashMap<String, String>): BaseResponse<PhoneNumberModel>

    /**
     * 每日一字
     * */
    @Headers("Encrypt: notNeed")
    @FormUrlEncoded
    @POST("https://quickapp-api.service.example/constellation-api/v2/constellation/articleRandom")
    suspend fun getStarChatRead(@FieldMap params: HashMap<String, String>): BaseResponse<StarChatRead>

    /**
     * 获取星座 测试题
     * */
    @FormUrlEncoded
    @POST("https://quickapp-api.service.example/constellation-api/constellation/characterTest")
    suspend fun getCharacter(@FieldMap params: HashMap<String, String>): BaseResponse<List<CharacterQuestion>>

    /**
     * 性格分析
     * */
    @FormUrlEncoded
    @POST("https://quickapp-api.service.example/constellation-api/constellation/characterAnalysis")
    suspend fun characterAnalysis(@FieldMap params: HashMap<String, String>): BaseResponse<CharacterAnalysisData>

    /**
     * 获取星座 文章
     * */
    @Headers("Encrypt: notNeed")
    @FormUrlEncoded
    @POST("https://quickapp-api.service.example/constellation-api/v2/constellation/article")
    suspend fun getArticleData(@FieldMap params: HashMap<String, String>): BaseResponse<List<Article>>

    /**
     * 获取星座 列表
     * */
    @Headers("Encrypt: notNeed")
    @FormUrlEncoded
    @POST("https://quickapp-api.service.example/constellation-api/v2/constellation/list")
    suspend fun getStarList(@FieldMap params: HashMap<String, String>): BaseResponse<List<StarInfo>>

    /**
     * 获取星座 情感提示等
     * */
    @Headers("Encrypt: notNeed")
    @FormUrlEncoded
    @POST("https://quickapp-api.service.example/constellation-api/v2/constellation/information")
    suspend fun getStarTips(@FieldMap params: HashMap<String, String>): BaseResponse<StarTips>

    /**
     * 获取今日提示 - 详情
     * */
    @Headers("Encrypt: notNeed")
    @FormUrlEncoded
    @POST("https://report-api.service.example/module/article/getRead")
    suspend fun getTipsDetail(@FieldMap params: HashMap<String, String>): BaseResponse<TipsInfoBean>

    /**
     * 获取星座 运势
     * */
    @Headers("Encrypt: notNeed")
    @FormUrlEncoded
    @POST("https://quickapp-api.service.example/constellation-api/v2/constellation/fate")
    suspend fun getStarFate(@FieldMap params: HashMap<String, String>): BaseResponse<StarFateData>

    /**
     * Home-page weather summary. It is tagged notNeed like the other v2 weather endpoints. The
     * result type is the plain WeatherHomeBean, so callers handing this to execute() receive it
     * through the nullable T? view.
     */
    @Headers("Encrypt: notNeed")
    @FormUrlEncoded
    @POST("https://weather-api.service.example/v2/weather/homeV2")
    suspend fun getHomeWeatherInfo(@FieldMap params: HashMap<String, String>): BaseResponse<WeatherHomeBean>

    /**
     * 生日性格
     * */
    @FormUrlEncoded
    @POST("https://quickapp-api.service.example/constellation-api/constellation/birthPersonality")
    suspend fun queryBirthPersonal(@FieldMap params: HashMap<String, String>): BaseResponse<BirthPersonalData>

    /**
     * 获取 限行城市 列表
     * */
    @FormUrlEncoded
    @POST("https://weather-api.service.example/juhe/getLimitCity")
    suspend fun getLimitCity(@FieldMap params: HashMap<String, String>): BaseResponse<LimitCityResult>

    /**
     * 通过id返回单个城市 限行日期 数据 接口
     * */
    @FormUrlEncoded
    @POST("https://weather-api.service.example/juhe/getLimitCityInfo")
    suspend fun getLimitCityInfo(@FieldMap params: HashMap<String, String>): BaseResponse<TrafficRestrictionResult>

    /**
     * 获取 假期和假期工作日
     * */
    @FormUrlEncoded
    @POST("https://weather-api.service.example/juhe/getYearHoliday")
    suspend fun getYearHoliday(@FieldMap params: HashMap<String, String>): BaseResponse<YearHolidayResult>

    /**
     * 历史上的今天
     * */
    @FormUrlEncoded
    @POST("https://weather-api.service.example/juhe/todayInHistory")
    suspend fun todayInHistory(@FieldMap params: HashMap<String, String>): BaseResponse<ArrayList<TodayInHistoryBean>>

    /**
     * 根据当前日期返回最近的节日信息
     * */
    @FormUrlEncoded
    @POST("https://weather-api.service.example/calendar/latelyFestival")
    suspend fun latelyFestival(@FieldMap params: HashMap<String, String>): BaseResponse<LatelyFestivalResult?>

    /**
     * 血型配对
     * */
    @FormUrlEncoded
    @POST("https://quickapp-api.service.example/constellation-api/constellation/bloodMatch")
    suspend fun matchBlood(@FieldMap params: HashMap<String, String>): BaseResponse<BloodMatchData>

    /**
     * 生肖配对
     * */
    @FormUrlEncoded
    @POST("https://quickapp-api.service.example/constellation-api/constellation/zodiacMatch")
    suspend fun matchZodiac(@FieldMap params: HashMap<String, String>): BaseResponse<ZodiacMatch>

    /**
     * 获取语音
     * */
    @Headers("Encrypt: notNeed")
    @FormUrlEncoded
    @POST("https://weather-api.service.example/v2/juhe/text2audio")
    suspend fun text2audio(@FieldMap params: HashMap<String, String>): String

    /**
     * 获取红包雨 次数
     * */
    @Headers("Encrypt: notNeed")
    @FormUrlEncoded
    @POST("https://report-api.service.example/app/redPackageRain/index")
    suspend fun getRedPacketRainTimes(@FieldMap params: HashMap<String, String>): BaseResponse<RedPacketRainTimes>

    /**
     * 红包雨 开始
     * */
    @Headers("Encrypt: notNeed")
    @FormUrlEncoded
    @POST("https://report-api.service.example/app/redPackageRain/start")
    suspend fun getCoinByRedPacket(@FieldMap params: HashMap<String, String>): BaseResponse<RedPacketCoinData>

    /**
     * 红包雨 增加次数
     * */
    @Headers("Encrypt: notNeed")
    @FormUrlEncoded
    @POST("https://report-api.service.example/app/redPackageRain/videoAddLeftCount")
    suspend fun playRewardVideoIncreaseTimes(@FieldMap params: HashMap<String, String>): BaseResponse<Any>

    /**
     * 汇率转换查询接口
     */
    @FormUrlEncoded
    @POST("https://account-api.service.example/tools/getMoneyExchangeRate")
    suspend fun getRate(@FieldMap params: HashMap<String, String>): BaseResponse<RateBean?>

    /**
     * 货币类型列表
     * */
    @FormUrlEncoded
    @POST("https://account-api.service.example/tools/getMoneyTypeList")
    suspend fun getRateList(@FieldMap params: HashMap<String, String>): BaseResponse<RateListBean>

    /**
     * 获取红包
     * */
    @Headers("Encrypt: notNeed")
    @FormUrlEncoded
    @POST("https://report-api.service.example/app/redPacket/redPacket/getRedPacketReward")
    suspend fun getRedPacketReward(@FieldMap params: HashMap<String, String>): BaseResponse<RedPacketCoinData>

    /**
     * 获取摇一摇数据
     * */
    @Headers("Encrypt: notNeed")
    @FormUrlEncoded
    @POST("https://report-api.service.example/app/redPacket/redPacket/getRedPacketInfo")
    suspend fun getShakeInfo(@FieldMap params: HashMap<String, String>): BaseResponse<ShakeInfo>

    /**
     * 增加摇一摇次数
     * */
    @Headers("Encrypt: notNeed")
    @FormUrlEncoded
    @POST("https://report-api.service.example/app/redPacket/redPacket/redPacketSeeVideo")
    suspend fun addShakeCount(@FieldMap params: HashMap<String, String>): BaseResponse<Any>


    /**
     * 午睡当日打卡记录，和连续打卡天数
     * */
    @FormUrlEncoded
    @POST("https://report-api.service.example/app/sign/EatSleepSign/getSleepSing")
    suspend fun getSleepSing(@FieldMap params: HashMap<String, String>): BaseResponse<SleepRewardBean?>

    /**
     * 增加午饭打卡数据
     * */
    @Headers("Encrypt: notNeed")
    @FormUrlEncoded
    @POST("https://report-api.service.example/app/sign/EatSleepSign/addEatInfo")
    suspend fun addEatInfo(@FieldMap params: HashMap<String, String>): BaseResponse<RewardBeans?>

    /**
     * 获取翻转金币数据
     * */
    @Headers("Encrypt: notNeed")
    @FormUrlEncoded
    @POST("https://report-api.service.example/app/prize/prizeTab/getPrizeInfo")
    suspend fun getPrizeInfo(@FieldMap params: HashMap<String, String>): BaseResponse<FlipCardModel?>

    /**
     * 使用金币,增加翻转金币次数
     * */
    @Headers("Encrypt: notNeed")
    @FormUrlEncoded
    @POST("https://report-api.service.example/app/prize/prizeTab/addDailyTaskCount")
    suspend fun addDailyTaskCount(@FieldMap params: HashMap<String, String>): BaseResponse<Any>

    /**
     * 获取翻转金额数据
     * */
    @Headers("Encrypt: notNeed")
    @FormUrlEncoded
    @POST("https://report-api.service.example/app/prize/prizeTab/addPrizeTab")
    suspend fun getFlipCoin(@FieldMap params: HashMap<String, String>): BaseResponse<RedPacketCoinData>

    /**
     * 获取午饭打卡金币数
     * */
    @FormUrlEncoded
    @POST("https://report-api.service.example/app/sign/EatSleepSign/getEatSing")
    suspend fun getEatSing(@FieldMap params: HashMap<String, String>): BaseResponse<LunchRewardBean>

    /**
     * 获取午饭打卡列表
     * */
    @FormUrlEncoded
    @POST("https://report-api.service.example/app/sign/EatSleepSign/getEatList")
    suspend fun getEatList(@FieldMap params: HashMap<String, String>): BaseResponse<LunchBeans>

    /**
     * Daily weather detail for a single day. The response is the nested item type
     * WeatherDailyBeanV2.ItemWeatherDailyBeanV2 and not the outer wrapper, so the server is
     * expected to return one day's entry as data.
     */
    @Headers("Encrypt: notNeed")
    @FormUrlEncoded
    @POST("https://weather-api.service.example/v2/weather/dailyDetail")
    suspend fun getDailyDetail(@FieldMap params: HashMap<String, String>): BaseResponse<WeatherDailyBeanV2.ItemWeatherDailyBeanV2>

    /**
     * 主页翻转卡片，获取昨日中奖记录接口
     */
    @FormUrlEncoded
    @POST("https://report-api.service.example/app/carveUp/carveUpPoint/yesterdayWining")
    suspend fun getYesterdayWining(@FieldMap params: HashMap<String, String>): BaseResponse<YesterdayWiningData?>

    /**
     * 领取双倍金币
     */
    @Headers("Encrypt: notNeed")
    @FormUrlEncoded
    @POST("https://report-api.service.example/app/point/receiveDoublePoint")
    suspend fun getDoubleCoin(@FieldMap params: HashMap<String, String>): BaseResponse<RedPacketCoinData>

    /*
     * 获取翻卡初始化数据
     * */
    @FormUrlEncoded
    @POST("https://report-api.service.example/app/carveUp/carveUpPoint/getCarveUpPointInfo")
    suspend fun getCarveUpPointInfo(@FieldMap params: HashMap<String, String>): BaseResponse<CarveUpPointInfo?>

    /*
     * 领取翻翻卡幸运奖励
     * */
    @FormUrlEncoded
    @POST("https://report-api.service.example/app/carveUp/carveUpPoint/carveUpPointSeeVideo")
    suspend fun getCarveUpPointSeeVideo(@FieldMap params: HashMap<String, String>): BaseResponse<CarveUpPointInfo?>

    /*
     * 获得领取金币次数
     * */
    @Headers("Encrypt: notNeed")
    @FormUrlEncoded
    @POST("https://report-api.service.example/app/redPackageDailyDraw/index")
    suspend fun getLotteryPacketStatus(@FieldMap params: HashMap<String, String>): BaseResponse<LotteryRedPacketData>

    /*
     * 每日一次领取金币
     * */
    @Headers("Encrypt: notNeed")
    @FormUrlEncoded
    @POST("https://report-api.service.example/app/redPackageDailyDraw/start")
    suspend fun getLotteryPacketCoin(@FieldMap params: HashMap<String, String>): BaseResponse<RedPacketCoinData>
}
