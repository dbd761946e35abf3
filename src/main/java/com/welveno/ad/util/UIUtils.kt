/*
 * Detaches a view from its parent; a view without a ViewGroup parent is left alone.
 */
package com.welveno.ad.util

import android.view.View
import android.view.ViewGroup

object UIUtils {
    fun removeFromParent(view: View) {
        (view.parent as? ViewGroup)?.removeView(view)
    }
}
