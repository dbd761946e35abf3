package com.welveno.tools.util

/** What a download of AriaDownloadManagement reports: progress (percent, bytes per second), then the result. */
interface AriaDownloadCallback {
    /**
     * isOK is false when the task failed rather than completed.
     */
    fun onDownloadComplete(isOK: Boolean)

    fun onDownloadProgress(progress: Int, speed: Long)
}
