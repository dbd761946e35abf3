/*
 * Holds one speed-test record; @Keep stops code shrinking from removing or renaming it.
 */
package com.welveno.tools.wifi.ui.adapter

import androidx.annotation.Keep

@Keep
data class SptFHHistoryModel(
    val dateTime:Long,
    val upSpeed:String,
    val dlSpeed:String,
    val ping:Int
)
