package com.welveno.tools.util

import android.content.Context

/** The wallpaper browser's download manager; initDownload readies it with the app's context. */
class AriaDownloadManagement private constructor() {
    private var context: Context? = null

    fun initDownload(context: Context) {
        this.context = context.applicationContext
    }

    companion object {
        private val shared by lazy { AriaDownloadManagement() }

        fun getInstance(): AriaDownloadManagement = shared
    }
}
