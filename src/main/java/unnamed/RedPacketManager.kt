package unnamed

import com.google.gson.Gson
import com.google.gson.reflect.TypeToken
import com.tencent.mmkv.MMKV
import com.welveno.startover_lib.repository.bean.RewardHistoryModel
import com.welveno.startover_lib.repository.bean.SignBean
import java.math.BigDecimal
import java.math.RoundingMode
import java.util.Calendar
import java.util.Locale

/**
 * The sign-in red packet's state, kept in MMKV: the sign-in week (from the new-user claim on) and the
 * award history. The money reaches toward 100, where it could be withdrawn.
 */
object RedPacketManager {
    private const val KEY_SIGN = "red_packet_sign_list"
    private const val KEY_HISTORY = "red_packet_history"
    private val gson = Gson()
    /**
     * A getter, so each use fetches the default MMKV, which must already be initialised.
     */
    private val mmkv get() = MMKV.defaultMMKV()

    fun getCurrentCalendar(): Calendar = Calendar.getInstance()

    fun getSignList(): List<SignBean> =
        mmkv.decodeString(KEY_SIGN)?.let { gson.fromJson(it, Array<SignBean>::class.java).toList() } ?: emptyList()

    /** Today's day of the week, or null outside the week. */
    fun getLatestSign(list: List<SignBean>): SignBean? = list.find { it.date == midnight(0) }

    /**
     * Sums every day's award, whether signed or not.
     */
    fun getTotalMoney(): Double = getSignList().sumOf { it.awardSize }

    /**
     * Null when nothing is saved yet, rather than an empty list.
     */
    fun getRewardHistory(): ArrayList<RewardHistoryModel>? = mmkv.decodeString(KEY_HISTORY)
        ?.let { gson.fromJson(it, object : TypeToken<ArrayList<RewardHistoryModel>>() {}.type) }

    /** The next award: a fifth of what is still missing to 100, floored to cents. */
    fun getSignAward(list: List<SignBean>): Double =
        BigDecimal(100).subtract(BigDecimal.valueOf(list.sumOf { it.awardSize }).setScale(2, RoundingMode.HALF_UP))
            .divide(BigDecimal(5), 2, RoundingMode.FLOOR).toDouble()

    /** Counts [money] as one more sign-in of [bean]'s day and saves [list], which holds it. */
    fun saveSignAward(money: Double, bean: SignBean, list: List<SignBean>) {
        // Adds to the day's total, so repeat sign-ins on one day accumulate.
        bean.awardSize += money
        bean.signCount++
        bean.isSign = true
        // list must hold bean itself, or the change is not saved.
        mmkv.encode(KEY_SIGN, gson.toJson(list))
    }

    fun saveRewardHistory(list: List<RewardHistoryModel>) {
        mmkv.encode(KEY_HISTORY, gson.toJson(list))
    }

    /** The new-user red packet is claimed: the sign-in week starts today, unless it has already. */
    fun onRewardClaimed() {
        // Day n is dated n-1 days after today's midnight; day 1 is today. A non-empty list is
        // kept, however old.
        if (getSignList().isEmpty()) mmkv.encode(KEY_SIGN, gson.toJson((1..7).map { SignBean(it, midnight(it - 1)) }))
    }

    /**
     * Locale.ROOT keeps a dot as the separator, e.g. 3.5 gives "3.50".
     */
    fun formatMoney(money: Double): String = String.format(Locale.ROOT, "%.2f", money)

    /** [money] floored to cents, as the history keeps it. */
    fun floorToCents(money: Double): Double = BigDecimal.valueOf(money).setScale(2, RoundingMode.FLOOR).toDouble()

    /**
     * Local midnights, which getLatestSign matches exactly against the stored dates.
     */
    private fun midnight(days: Int): Long = Calendar.getInstance().apply {
        add(Calendar.DAY_OF_MONTH, days)
        set(Calendar.HOUR_OF_DAY, 0)
        set(Calendar.MINUTE, 0)
        set(Calendar.SECOND, 0)
        set(Calendar.MILLISECOND, 0)
    }.timeInMillis
}
