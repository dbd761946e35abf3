/*
 * Three display strings for one FoundCitySpAdapter row, shown in order.
 */
package com.welveno.tools.adapter

import androidx.annotation.Keep

@Keep
data class FoundCitySpModel(
    val str1: String,
    val str2: String,
    val str3: String
)
