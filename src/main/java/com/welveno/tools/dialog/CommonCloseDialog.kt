/*
 * Centered dialog with a title, a close button and a container for caller content; setCustomView
 * inflates content into the container and wires the close button, and the title setters change or
 * hide the title afterwards.
 */
package com.welveno.tools.dialog

import android.content.Context
import android.view.Gravity
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.annotation.LayoutRes
import androidx.annotation.StringRes
import androidx.annotation.StyleRes
import com.welveno.tools.R
import com.welveno.tools.util.clickDelay

class CommonCloseDialog(context: Context, @StyleRes themeResId: Int = R.style.CommonCloseDialogTheme) : CustomBaseDialog(context, themeResId) {
    init {
        setContentView(R.layout.ui_common_close_dialog)
        setWindowAnimations(AnimAction.ANIM_IOS)
        setGravity(Gravity.CENTER)
    }

    private val containerLayout: ViewGroup? by lazy {
        findViewById(R.id.ll_ui_container)
    }

    private val titleView: TextView? by lazy {
        findViewById(R.id.tv_ui_title)
    }

    private val closeView: View? by lazy {
        findViewById(R.id.iv_close)
    }

    fun setCustomView(@LayoutRes layoutResId: Int) {
        setCustomView(LayoutInflater.from(context).inflate(layoutResId, containerLayout, false))
        // Registered on each setCustomView call, so the close button only dismisses once content
        // has been set; the handler goes through clickDelay.
        closeView?.clickDelay {
            dismiss()
        }
    }

    fun setDialogTitle(charSequence: CharSequence?) {
        titleView?.text = charSequence
    }

    fun setDialogTitle(@StringRes id: Int) {
        // Resolves the string resource, then reuses the CharSequence overload.
        setDialogTitle(context.getString(id))
    }

    fun setDialogTitleGone() {
        // GONE also frees the title's space in the layout.
        titleView?.visibility = View.GONE
    }

    private fun setCustomView(view: View) {
        containerLayout?.addView(view)
    }
}
