/*
 * Holds one tab's id, display title and type key, which defaults to empty.
 */
package com.welveno.wallpaper.ui.fragment.spiritfragment.adapter

import androidx.annotation.Keep

@Keep
data class SpiritMainTitleBean(
    val id:Int,
    val title: String,
    val idType:String = ""
)
