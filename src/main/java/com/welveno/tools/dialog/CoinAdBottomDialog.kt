/*
 * Centered dialog whose fixed layout holds a container; callers inflate their own layout into it
 * with setCustomView after construction, once init has set the content view.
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

class CoinAdBottomDialog(context: Context, @StyleRes themeResId: Int = R.style.CommonCloseDialogTheme) : CustomBaseDialog(context, themeResId) {
    init {
        setContentView(R.layout.ui_coin_ad_bottom_dialog)
        setWindowAnimations(AnimAction.ANIM_IOS)
        setGravity(Gravity.CENTER)
    }

    private val containerLayout: ViewGroup? by lazy {
        findViewById(R.id.ll_ui_container)
    }

    fun setCustomView(@LayoutRes layoutResId: Int) {
        // Inflating against the container keeps the root's layout attributes; if the container is
        // null, nothing is added.
        setCustomView(LayoutInflater.from(context).inflate(layoutResId, containerLayout, false))
    }

    private fun setCustomView(view: View) {
        containerLayout?.addView(view)
    }
}
