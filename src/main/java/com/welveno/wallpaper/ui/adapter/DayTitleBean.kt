package com.welveno.wallpaper.ui.adapter

import androidx.annotation.Keep

/*
* keep
* */
@Keep
data class DayTitleBean(
    val id: Int,
    val title: String,
    val idType:String = ""
)
