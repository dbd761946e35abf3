/*
 * Small helpers that parse a color string with a fallback, run a once-per-second countdown in a
 * coroutine scope, and read the device model.
 */
package com.welveno.ad.rewardvideo

import android.graphics.Color
import android.os.Build
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import kotlinx.coroutines.delay
import kotlinx.coroutines.flow.flow
import kotlinx.coroutines.flow.flowOn
import kotlinx.coroutines.flow.launchIn
import kotlinx.coroutines.flow.onCompletion
import kotlinx.coroutines.flow.onEach
import kotlinx.coroutines.isActive

fun String.toColor(defColor: Int = Color.WHITE): Int = try {
    Color.parseColor(this)
} catch (e: Exception) {
    defColor
}

fun countDownCoroutines(
    total: Int,
    onTick: (Int) -> Unit,
    onFinish: () -> Unit,
    scope: CoroutineScope
): Job {
    // Counts from total down to 0, waiting one second after each value, so total = 3 gives four
    // ticks over about four seconds.
    return flow {
        for (i in total downTo 0) {
            emit(i)
            delay(1000)
        }
    }
        .flowOn(Dispatchers.IO)
        .onCompletion {
            // A cancelled job completes with a cancellation exception, so onFinish runs only after
            // a normal finish in a scope that is still active.
            if (scope.isActive && it == null) {
                onFinish()
            }
        }
        .onEach { onTick(it) }
        .flowOn(Dispatchers.Main)
        .launchIn(scope)
}

fun getPhoneModel(): String {
    return Build.MODEL
}
