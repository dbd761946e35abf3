/*
 * Stand-in for the Aria downloader (not served): Aria.download(listener).load(url).setFilePath(path).create()
 * downloads the URL into the file over HTTP on a background thread and tells the listener, on the main thread,
 * of each step of progress, then of completion or failure.
 */
package com.arialyy.aria.core

import android.os.Handler
import android.os.Looper
import java.io.File
import java.net.HttpURLConnection
import java.net.URL
import kotlin.concurrent.thread

object Aria {
    fun download(listener: DownloadListener) = DownloadReceiver(listener)
}

class DownloadReceiver(private val listener: DownloadListener) {
    fun load(url: String) = HttpBuilderTarget(url, listener)
}

class HttpBuilderTarget(private val url: String, private val listener: DownloadListener) {
    private var path = ""

    fun setFilePath(path: String) = apply { this.path = path }

    /** Starts the download; returns its task id. */
    fun create(): Long {
        val task = DownloadTask(url, path)
        val main = Handler(Looper.getMainLooper())
        thread {
            val ok = runCatching {
                val connection = URL(url).openConnection() as HttpURLConnection
                check(connection.responseCode == HttpURLConnection.HTTP_OK) { "HTTP ${connection.responseCode}" }
                val total = connection.contentLengthLong
                val start = System.nanoTime()
                File(path).apply { parentFile?.mkdirs() }.outputStream().use { out ->
                    connection.inputStream.use { input ->
                        val buffer = ByteArray(8192)
                        var done = 0L
                        while (true) {
                            val n = input.read(buffer)
                            if (n < 0) break
                            out.write(buffer, 0, n)
                            done += n
                            val percent = if (total > 0) (done * 100 / total).toInt() else 0
                            val speed = done * 1_000_000_000 / (System.nanoTime() - start).coerceAtLeast(1)
                            // Reports after every buffer read; Aria reports running tasks at its
                            // update interval, one second by default.
                            main.post { task.percent = percent; task.speed = speed; listener.onTaskRunning(task) }
                        }
                    }
                }
            }.isSuccess
            main.post { if (ok) listener.onTaskComplete(task) else listener.onTaskFail(task) }
        }
        return task.id
    }
}

/** One download: its URL (key), its file, and its progress (percent, bytes per second). */
class DownloadTask(val key: String, val filePath: String) {
    val id = System.nanoTime()
    var percent = 0
    var speed = 0L
}

interface DownloadListener {
    fun onTaskRunning(task: DownloadTask)

    fun onTaskComplete(task: DownloadTask)

    fun onTaskFail(task: DownloadTask)
}
