package com.welveno.tools.constants

import com.welveno.tools.R

object Constants {
    /** Each constellation's icon in the constellation picker, by name. */
    val dialogConstellationIcon: Map<String, Int> = listOf(
        "白羊座", "金牛座", "双子座", "巨蟹座", "狮子座", "处女座", "天秤座", "天蝎座", "射手座", "摩羯座", "水瓶座", "双鱼座",
    ).associateWith { R.drawable.ic_constellation }
}
