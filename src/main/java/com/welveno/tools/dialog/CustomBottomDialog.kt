/*
 * Full-width dialog anchored to the bottom of the window with a bottom animation; callers inflate
 * their layout into its container through setCustomView.
 */
package com.welveno.tools.dialog

import android.content.Context
import android.view.Gravity
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.annotation.LayoutRes
import androidx.annotation.StyleRes
import com.welveno.tools.R
import unnamed.ScreenMetrics

class CustomBottomDialog(context: Context, @StyleRes themeResId: Int = R.style.BaseDialogTheme) : CustomBaseDialog(context, themeResId) {
    init {
        setContentView(R.layout.dialog_bottom)
        setWindowAnimations(AnimAction.ANIM_BOTTOM)
        setGravity(Gravity.BOTTOM)
        // Runs after setContentView so setWidth can also resize the content root; the width comes
        // from ScreenMetrics.getScreenWidth().
        setWidth(ScreenMetrics.getScreenWidth())
    }

    private val containerLayout: ViewGroup? by lazy {
        findViewById(R.id.ll_bottom_container)
    }

    fun setCustomView(@LayoutRes layoutResId: Int) {
        setCustomView(LayoutInflater.from(context).inflate(layoutResId, containerLayout, false))
    }

    private fun setCustomView(view: View) {
        // Does nothing if the layout lacks the container id.
        containerLayout?.addView(view)
    }
}
