/*
 * Stand-in for drake's Interval (com.drake.interval, not served): a counter on the main looper.
 * As its callers use it: Interval(end, period, unit, start, initialDelay) counts from start
 * towards end, one step each period (end -1: without end); subscribe gets each count, finish the
 * last one; life(owner) cancels it when the owner is destroyed; cancel() stops it without finish.
 */
package com.drake.interval

import android.os.Handler
import android.os.Looper
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleEventObserver
import androidx.lifecycle.LifecycleOwner
import java.util.concurrent.TimeUnit

class Interval(
    private val end: Long,
    private val period: Long,
    private val unit: TimeUnit,
    private val start: Long = 0,
    private val initialDelay: Long = 0
) {
    private val handler = Handler(Looper.getMainLooper())
    private var onTick: Interval.(Long) -> Unit = {}
    private var onFinish: Interval.(Long) -> Unit = {}
    private var count = start
    private val step = Runnable { tick() }

    fun subscribe(block: Interval.(Long) -> Unit) = apply { onTick = block }

    fun finish(block: Interval.(Long) -> Unit) = apply { onFinish = block }

    fun life(owner: LifecycleOwner) = apply {
        owner.lifecycle.addObserver(LifecycleEventObserver { _, event -> if (event == Lifecycle.Event.ON_DESTROY) cancel() })
    }

    fun start() = apply {
        count = start
        handler.postDelayed(step, unit.toMillis(initialDelay))
    }

    fun cancel() = handler.removeCallbacks(step)

    private fun tick() {
        onTick(this, count)
        if (end != -1L && count == end) return onFinish(this, count)
        count += if (end == -1L || end > count) 1 else -1
        handler.postDelayed(step, unit.toMillis(period))
    }
}
