/*
 * Base dialog exposing window tweaks (dim, animations, gravity, size) that the subclasses here
 * call from init after setting content. Every window call is skipped if the window is null.
 * setWidth and setHeight also resize the content root found by contentView, so they take full
 * effect only after setContentView.
 */
package com.welveno.tools.dialog

import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.WindowManager
import android.widget.FrameLayout
import androidx.annotation.FloatRange
import androidx.annotation.LayoutRes
import androidx.annotation.StyleRes
import androidx.appcompat.app.AppCompatDialog
import com.welveno.tools.R

open class CustomBaseDialog(context: Context, @StyleRes themeResId: Int = R.style.BaseDialogTheme) : AppCompatDialog(context, themeResId) {

    /**
     * Toggles FLAG_DIM_BEHIND; the dim level itself is set with setBackgroundDimAmount.
     */
    open fun setBackgroundDimEnabled(enabled: Boolean) {
        if (enabled) {
            window?.addFlags(WindowManager.LayoutParams.FLAG_DIM_BEHIND)
        } else {
            window?.clearFlags(WindowManager.LayoutParams.FLAG_DIM_BEHIND)
        }
    }

    open fun setBackgroundDimAmount(@FloatRange(from = 0.0, to = 1.0) dimAmount: Float) {
        window?.setDimAmount(dimAmount)
    }

    open fun setWindowAnimations(@StyleRes resId: Int) {
        window?.setWindowAnimations(resId)
    }

    open fun setGravity(gravity: Int) {
        window?.setGravity(gravity)
    }

    open fun setWidth(width: Int) {
        window?.let {
            val params = it.attributes
            params?.width = width
            // Reassigning attributes is what pushes the changed width to the window.
            it.attributes = params

            contentView?.let { view ->
                view.layoutParams?.let { layoutParams ->
                    layoutParams.width = width
                    view.layoutParams = layoutParams
                }
            }
        }
    }

    open fun setHeight(height: Int) {
        window?.let {
            val params = it.attributes
            params?.height = height
            it.attributes = params

            contentView?.let { view ->
                view.layoutParams?.let { layoutParams ->
                    layoutParams.height = height
                    view.layoutParams = layoutParams
                }
            }
        }
    }

    override fun setContentView(@LayoutRes layoutResId: Int) {
        // A throwaway FrameLayout parent lets the root keep its layout_width and layout_height; it
        // is not attached, and the view then goes through setContentView(View).
        setContentView(LayoutInflater.from(context).inflate(layoutResId, FrameLayout(context), false))
    }

    open val contentView: View?
        get() {
            var view = findViewById<View>(android.R.id.content)
            // With exactly one child, returns that child, the inflated layout root; with zero or
            // several children the content container itself is returned, or null if it is absent.
            if (view is ViewGroup && view.childCount == 1) {
                view = view.getChildAt(0)
            }
            return view
        }
}
