/*
 * A named record with seven further fields, each a required string.
 */
package com.welveno.tools.model

class ZodiacQueryData(
    val name: String,
    val fw: String,
    val sz: String,
    val xyh: String,
    val sc: String,
    val ys: String,
    val sy: String,
    val aq: String,
)
