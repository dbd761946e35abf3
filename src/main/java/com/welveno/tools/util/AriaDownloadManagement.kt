package com.welveno.tools.util

import android.content.Context
import android.os.Environment
import com.arialyy.aria.core.Aria
import com.arialyy.aria.core.DownloadListener
import com.arialyy.aria.core.DownloadTask
import java.io.File

/**
 * The wallpaper browser's download manager; initDownload readies it with the app's context. Files go
 * to the app's download folder (the user page lists it); a live wallpaper's video is kept in its own.
 */
class AriaDownloadManagement private constructor() {
    /**
     * Holds the application context only, so the singleton keeps no Activity alive.
     */
    private var context: Context? = null

    /**
     * Throws until initDownload has run, and when external storage is unavailable (null folder).
     */
    val DOWNLOAD_DIR_PATH: String
        get() = context!!.getExternalFilesDir(Environment.DIRECTORY_DOWNLOADS)!!.path

    /**
     * The folder is made on each read, so callers can write into it directly.
     */
    val DOWNLOAD_SELECT_DYNAMIC_DIR_PATH: String
        get() = File(context!!.filesDir, "dynamic").apply { mkdirs() }.path

    fun initDownload(context: Context) {
        this.context = context.applicationContext
    }

    /** Downloads [url] into DOWNLOAD_DIR_PATH/[fileName], telling [callback] of its progress and result. */
    fun startDownload(url: String, fileName: String, callback: AriaDownloadCallback) {
        // Aria's task events are forwarded one to one to the callback.
        Aria.download(object : DownloadListener {
            override fun onTaskRunning(task: DownloadTask) = callback.onDownloadProgress(task.percent, task.speed)

            override fun onTaskComplete(task: DownloadTask) = callback.onDownloadComplete(true)

            override fun onTaskFail(task: DownloadTask) = callback.onDownloadComplete(false)
        }).load(url).setFilePath(DOWNLOAD_DIR_PATH + File.separator + fileName).create()
    }

    companion object {
        private val shared by lazy { AriaDownloadManagement() }

        fun getInstance(): AriaDownloadManagement = shared
    }
}
