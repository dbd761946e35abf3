/*
 * Starts looping animations that turn or pulse a view about its own centre, and stops them by
 * clearing the view's animation.
 */
package com.welveno.tools.util

import android.view.View
import android.view.animation.Animation
import android.view.animation.LinearInterpolator
import android.view.animation.RotateAnimation
import android.view.animation.ScaleAnimation

/** The reward dialogs' endless animations: the light turning, the button breathing. */
object MyAnimationUtils {
    fun rotate(view: View) = view.startAnimation(
        RotateAnimation(0f, 360f, Animation.RELATIVE_TO_SELF, 0.5f, Animation.RELATIVE_TO_SELF, 0.5f).apply {
            // One full turn every 4 s. The linear interpolator keeps the speed even, so the loop
            // does not slow at each turn.
            duration = 4000
            repeatCount = Animation.INFINITE
            interpolator = LinearInterpolator()
        })

    fun scaleAnimation(view: View) = view.startAnimation(
        ScaleAnimation(1f, 1.1f, 1f, 1.1f, Animation.RELATIVE_TO_SELF, 0.5f, Animation.RELATIVE_TO_SELF, 0.5f).apply {
            duration = 800
            repeatCount = Animation.INFINITE
            // REVERSE grows the view to 110% over 800 ms, then shrinks it back, so the size never
            // jumps.
            repeatMode = Animation.REVERSE
        })

    /**
     * Both animations repeat forever, so they run until cleared here.
     */
    fun removeAnimation(view: View) = view.clearAnimation()
}
