/*
 * Stand-in for JumpingBeans (net.frakbot:jumpingbeans, not served): dots after a TextView's text that
 * appear one by one, one round per loop duration, until stopJumping() puts the text back.
 */
package net.frakbot.jumpingbeans

import android.widget.TextView

class JumpingBeans private constructor(private val textView: TextView, private val text: CharSequence, loopMs: Int) {
    private val step = object : Runnable {
        var dots = 0

        override fun run() {
            dots = (dots + 1) % 4
            textView.text = "$text${".".repeat(dots)}"
            textView.postDelayed(this, loopMs / 4L)
        }
    }

    init {
        step.run()
    }

    fun stopJumping() {
        textView.removeCallbacks(step)
        textView.text = text
    }

    class Builder(private val textView: TextView) {
        private var loopMs = 1300

        /**
         * No-op here; JumpingBeans adds its dots only through this call.
         */
        fun appendJumpingDots() = this

        fun setLoopDuration(ms: Int) = apply { loopMs = ms }

        fun build() = JumpingBeans(textView, textView.text, loopMs)
    }

    companion object {
        fun with(textView: TextView) = Builder(textView)
    }
}
