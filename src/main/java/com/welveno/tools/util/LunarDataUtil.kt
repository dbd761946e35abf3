/*
 * Turns a LunarCalendar's numbers into words by indexing fixed character tables.
 */
package com.welveno.tools.util

import com.welveno.tools.model.LunarDate
import unnamed.LunarCalendar

/** Lunar dates in words: the year's stem-branch and zodiac, the month and the day names. */
object LunarDataUtil {
    private const val STEMS = "甲乙丙丁戊己庚辛壬癸"
    private const val BRANCHES = "子丑寅卯辰巳午未申酉戌亥"
    private const val ZODIACS = "鼠牛虎兔龙蛇马羊猴鸡狗猪"
    private const val DIGITS = "一二三四五六七八九十"
    private val MONTHS = listOf("正", "二", "三", "四", "五", "六", "七", "八", "九", "十", "冬", "腊")

    fun lunarToLunarDate(lunar: LunarCalendar): LunarDate {
        // Year 4 starts the sixty-year cycle. 2026 gives 42, so stem 42%10=2 (丙) and branch and
        // zodiac 42%12=6 (午, 马).
        val cycle = (lunar.year - 4).mod(60)
        val year = "${STEMS[cycle % 10]}${BRANCHES[cycle % 12]}${ZODIACS[cycle % 12]}年"
        val month = (if (lunar.isLeapMonth) "闰" else "") + MONTHS[lunar.month - 1] + "月"
        // 10, 20 and 30 are named whole because day%10-1 would be -1. 24 gives 廿 (24/10=2) plus 四
        // (index 3).
        val day = when (lunar.day) {
            10 -> "初十"
            20 -> "二十"
            30 -> "三十"
            else -> listOf("初", "十", "廿")[lunar.day / 10] + DIGITS[lunar.day % 10 - 1]
        }
        return LunarDate(year, month, day)
    }
}
