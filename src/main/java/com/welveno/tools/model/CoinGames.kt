package com.welveno.tools.model

/** Coins paid out: this time's [receivePoint], the user's total [point] and its worth [money] in yuan. */
class RedPacketCoinData(
    val receivePoint: Int, val point: Int, val money: String,
    val accessDoublePoint: Int = 0, val doublePointSecret: String = ""
)

/** A meal or sleep claim; with [accessDoublePoint] 1, [doublePointSecret] doubles it. */
class RewardBeans(
    val receivePoint: Int, val point: Int, val money: String,
    val accessDoublePoint: Int, val doublePointSecret: String
)

/** The 9 lottery packets: 0 open, 1 taken. */
class LotteryRedPacketData(val statusList: List<Int>)

/** Red-packet rain chances left, and how many more a reward video may add today. */
class RedPacketRainTimes(val leftCount: Int, val videoAddLeftCountNum: Int)

/** The server's time (ms) for the meal countdown. */
class LunchRewardBean(val systemTime: Long)

/** The day's meal slots. */
class LunchBeans : ArrayList<LunchBean>()

/** A meal slot [filed] (morning, noon, night, supper): status 0 missed, 1 claimed, 2 open now, 3 to come. */
class LunchBean(val type: Int, val filed: String, val status: Int, val startTime: String, val endTime: String)

/** The sleep slot (20:00): status 0 to come, 1 claimed, 2 open now; [systemTime] the server's time (ms). */
class SleepRewardBean(val systemTime: Long, val status: Int)

/** The scratch card: scratches [leftCount] left today; after a scratch, what it paid. */
class CarveUpPointInfo(
    val leftCount: Int, val receivePoint: Int, val point: Int, val money: Float,
    val accessDoublePoint: Int, val doublePointSecret: String
)

/** A currency of the exchange-rate chooser. */
class MoneyModel(val icon: Int, val name: String, val sName: String)
