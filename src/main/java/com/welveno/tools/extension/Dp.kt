/*
 * Converts dp to pixels with the system display density. The Int forms add 0.5 and truncate, so 3
 * dp at density 2.75 gives 8.25 + 0.5, which is 8 px.
 */
package com.welveno.tools.extension

import android.content.res.Resources

/** [value] dp in pixels, rounded. */
fun getDp(value: Int): Int = (value * Resources.getSystem().displayMetrics.density + 0.5f).toInt()

fun getDp(value: Float): Float = value * Resources.getSystem().displayMetrics.density

@JvmName("intGetDp")
fun Int.getDp(): Int = getDp(this)

val Int.dp: Int
    @JvmName("intDp") get() = getDp(this)
