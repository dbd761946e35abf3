package com.welveno.tools.util

import android.app.Application
import com.welveno.tools.Tools

/**
 * Delegates to Tools.app; no copy of the application is kept here.
 */
object Utils {
    /** The application the tools module was initialised with (Tools.init). */
    fun getApp(): Application = Tools.app
}
