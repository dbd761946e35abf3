/*
 * Immutable record of five strings; @Keep stops code shrinking from removing or renaming it.
 */
package com.welveno.tools.adapter

import androidx.annotation.Keep

@Keep
data class LoanModel(
    val str1: String,
    val str2: String,
    val str3: String,
    val str4: String,
    val str5: String
)
