/*
 * A view that animates falling red packets and reports taps on them. startRain posts a frame
 * runnable that re-posts itself every 20 ms while running is true. Each frame may spawn a packet,
 * moves every packet down by its speed, drops those past the bottom and redraws. onTouchEvent
 * removes the packet under a touch-down and passes it, or null, to the listener along with the
 * touch point. stopRainNow clears the flag, the pending frame and every packet.
 */
package com.welveno.tools.customview.redpacket

import android.annotation.SuppressLint
import android.content.Context
import android.graphics.Canvas
import android.graphics.Paint
import android.graphics.RectF
import android.util.AttributeSet
import android.view.MotionEvent
import android.view.View
import kotlin.random.Random

/** One falling packet: its top-left corner and its fall in px per frame. */
class RedPacket(var x: Float, var y: Float, val speed: Float, val size: Float) {
    /**
     * The hit box is size wide and 1.3 × size tall, matching the drawn rectangle; edges count as
     * inside.
     */
    fun contains(px: Float, py: Float) = px in x..x + size && py in y..y + size * 1.3f
}

/**
 * Red-packet rain: after startRain() packets fall from the top at random places and speeds until
 * stopRainNow(). A touch reports the packet it hit (which disappears), or null for a miss.
 */
class RedPacketRainView(context: Context, attrs: AttributeSet? = null) : View(context, attrs) {
    internal val packets = mutableListOf<RedPacket>()
    private var listener: ((RedPacket?, Float, Float) -> Unit)? = null
    private var running = false
    private var frames = 0
    private val density = resources.displayMetrics.density
    private val red = Paint(Paint.ANTI_ALIAS_FLAG).apply { color = 0xFFE53935.toInt() }
    private val gold = Paint(Paint.ANTI_ALIAS_FLAG).apply { color = 0xFFFFC107.toInt() }
    private val frame = object : Runnable {
        override fun run() {
            if (!running) return
            // A packet spawns on frames 0, 15, 30 and so on, roughly every 300 ms, and only once
            // the view has a width.
            if (frames++ % 15 == 0 && width > 0) {
                val size = 48 * density
                // x stays within 0 to width - size so the packet fits, the speed is 4 to 10 dp per
                // frame, and the packet starts one size above the top.
                packets += RedPacket(Random.nextFloat() * (width - size), -size, (4 + Random.nextFloat() * 6) * density, size)
            }
            packets.forEach { it.y += it.speed }
            // y is the top edge, so a packet is dropped only once it is wholly below the view.
            packets.removeAll { it.y > height }
            invalidate()
            postDelayed(this, 20)
        }
    }

    fun setOnRedPacketClickListener(listener: (RedPacket?, Float, Float) -> Unit) {
        this.listener = listener
    }

    fun startRain() {
        running = true
        post(frame)
    }

    fun stopRainNow() {
        running = false
        removeCallbacks(frame)
        packets.clear()
        invalidate()
    }

    override fun onDraw(canvas: Canvas) {
        packets.forEach {
            canvas.drawRoundRect(RectF(it.x, it.y, it.x + it.size, it.y + it.size * 1.3f), 6 * density, 6 * density, red)
            canvas.drawCircle(it.x + it.size / 2, it.y + it.size * 0.65f, it.size / 5, gold)
        }
    }

    @SuppressLint("ClickableViewAccessibility")
    override fun onTouchEvent(event: MotionEvent): Boolean {
        // While stopped, every event is declined. While running, events other than touch-down are
        // consumed and ignored.
        if (!running || event.action != MotionEvent.ACTION_DOWN) return running
        // lastOrNull takes the latest added packet, which is drawn last and so sits on top.
        val hit = packets.lastOrNull { it.contains(event.x, event.y) }
        if (hit != null) {
            packets.remove(hit)
            invalidate()
        }
        listener?.invoke(hit, event.x, event.y)
        return true
    }
}
