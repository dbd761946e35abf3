/*
 * Maps each of the twelve constellation names to its icon by position. zip pairs the nth name with
 * the nth drawable, so the two lists must stay in the same order.
 */
package com.welveno.tools.constants

import com.welveno.tools.R

object Constants {
    /** Each constellation's icon in the constellation picker, by name. */
    val dialogConstellationIcon: Map<String, Int> = listOf(
        "白羊座", "金牛座", "双子座", "巨蟹座", "狮子座", "处女座", "天秤座", "天蝎座", "射手座", "摩羯座", "水瓶座", "双鱼座",
    ).zip(listOf(R.drawable.ic_zodiac_1, R.drawable.ic_zodiac_2, R.drawable.ic_zodiac_3, R.drawable.ic_zodiac_4, R.drawable.ic_zodiac_5,
        R.drawable.ic_zodiac_6, R.drawable.ic_zodiac_7, R.drawable.ic_zodiac_8, R.drawable.ic_zodiac_9, R.drawable.ic_zodiac_10,
        R.drawable.ic_zodiac_11, R.drawable.ic_zodiac_12)).toMap()
}
