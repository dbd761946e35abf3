package com.welveno.startover_lib.repository.bean

import androidx.annotation.DrawableRes

/** One line of the red-packet page's marquee: an avatar, a text and how long ago. */
data class RedPacketMarqueeModel(@DrawableRes val icon: Int, val name: String, val time: String)
