/*
 * Detects the soft keyboard opening and closing on each global layout pass of a view and asks
 * LocalFeedManager to adjust tvTip. The open adjustment is sent once per opening, while the closed
 * one repeats on every pass without a keyboard.
 */
package com.welveno.ad.localfeed

import android.content.res.Resources
import android.graphics.Rect
import android.view.View
import android.view.ViewTreeObserver
import android.widget.TextView

class SuggestionGlobalLayoutListener(
    private val view: View,
    private val tvTip: TextView
) : ViewTreeObserver.OnGlobalLayoutListener {
    private val r = Rect()
    private var wasOpened = false

    override fun onGlobalLayout() {
        view.getWindowVisibleDisplayFrame(r)
        val screenHeight = Resources.getSystem().displayMetrics.heightPixels
        // For example, a screen height of 2000 and a frame bottom of 1200 give 800, which is above
        // the threshold of 300, so the keyboard counts as open.
        val keypadHeight = screenHeight - r.bottom
        // The keyboard counts as open when it covers more than 15% of the screen
        val isOpen = keypadHeight > screenHeight * 0.15

        if (isOpen) {
            if (!wasOpened) {
                wasOpened = true
                LocalFeedManager.adjustLayoutForKeyboard(true, tvTip, keypadHeight)
            }
        } else {
            wasOpened = false
            LocalFeedManager.adjustLayoutForKeyboard(false, tvTip, keypadHeight)
        }
    }
}
