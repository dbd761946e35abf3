package com.welveno.tools.dialog

import com.welveno.tools.R

/** Window animations of the tools dialogs. */
object AnimAction {
    /**
     * Style resources to set as a dialog window's animations.
     */
    val ANIM_IOS = R.style.ToolsAnimIos
    val ANIM_BOTTOM = R.style.ToolsAnimBottom
}
