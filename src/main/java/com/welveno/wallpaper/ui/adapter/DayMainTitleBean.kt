package com.welveno.wallpaper.ui.adapter

import androidx.annotation.Keep

/*
* keep
* */
@Keep
data class DayMainTitleBean(
    val id: Int, val title: String, val idType: String = ""
)
