package com.welveno.startover_lib.repository.bean

/** Day [indexDate] (1..7) of the sign-in week, starting at local midnight [date]: its sign-ins and the money they gave. */
data class SignBean(
    val indexDate: Int,
    val date: Long,
    var isSign: Boolean = false,
    var signCount: Int = 0,
    var awardSize: Double = 0.0
)
