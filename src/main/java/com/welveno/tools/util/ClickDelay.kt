package com.welveno.tools.util

import android.view.View
import unnamed.clickNoRepeat

/** Runs [block] on a click, ignoring further clicks within [duration] ms of the last one it ran. */
fun View.clickDelay(duration: Long = 1000, block: (View) -> Unit) = clickNoRepeat(duration, block)
