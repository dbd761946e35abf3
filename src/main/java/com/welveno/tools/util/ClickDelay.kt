package com.welveno.tools.util

import android.view.View
import unnamed.clickNoRepeat

/** Runs [block] on a click, ignoring further clicks within [delay] ms of the last one it ran. */
fun View.clickDelay(delay: Long = 1000, block: (View) -> Unit) = clickNoRepeat(delay, block)
