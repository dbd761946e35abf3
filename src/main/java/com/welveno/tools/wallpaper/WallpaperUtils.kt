package com.welveno.tools.wallpaper

import android.app.Activity
import android.app.WallpaperManager
import android.graphics.BitmapFactory
import androidx.appcompat.app.AppCompatActivity
import com.welveno.tools.util.AriaDownloadCallback
import com.welveno.tools.util.AriaDownloadManagement
import java.io.File
import java.security.MessageDigest

/** dp to px on the screen's density. */
typealias SizeUtil = unnamed.DimenUtils

/** A picture set as the desktop wallpaper, or a video played by the app's live wallpaper. */
enum class WallpaperType { DesktopWallpaper, DynamicWallpaper }

object WallpaperUtils {
    fun copyFile(src: String, dst: String): Boolean = runCatching { File(src).copyTo(File(dst), overwrite = true) }.isSuccess

    /**
     * Downloads [url] into the app's download folder and sets it as [type]; [backErrorResult] gets ""
     * once it is set, else what went wrong.
     */
    fun setDesktopImage(activity: Activity, url: String, type: WallpaperType, backErrorResult: (errStr: String) -> Unit) {
        // The MD5 hex of the URL names the file, so the same URL always maps to the same file
        // name.
        val md5 = MessageDigest.getInstance("MD5").digest(url.toByteArray()).joinToString("") { "%02x".format(it) }
        // ".../pic.jpg?x=1" gives "<md5>.jpg", and a last segment with no dot gives "<md5>.png".
        val fileName = md5 + "." + url.substringAfterLast('/').substringAfterLast('.', "png").substringBefore('?')
        val callback = if (type == WallpaperType.DynamicWallpaper) {
            // A dynamic wallpaper needs an AppCompatActivity. Any other activity fails this cast.
            DynamicPicturesDownloadCallback(md5, backErrorResult, false, activity as AppCompatActivity, fileName)
        } else object : AriaDownloadCallback {
            override fun onDownloadComplete(isOK: Boolean) {
                // A failed download reports once and leaves the wallpaper unchanged.
                if (!isOK) return backErrorResult("下载失败！")
                val file = File(AriaDownloadManagement.getInstance().DOWNLOAD_DIR_PATH, fileName)
                // FLAG_SYSTEM sets only the home screen. The lock screen keeps its wallpaper.
                runCatching { WallpaperManager.getInstance(activity).setBitmap(BitmapFactory.decodeFile(file.path), null, true, WallpaperManager.FLAG_SYSTEM) }
                    .onSuccess { backErrorResult("") }.onFailure { backErrorResult("设置失败！") }
            }

            override fun onDownloadProgress(progress: Int, speed: Long) {}
        }
        AriaDownloadManagement.getInstance().startDownload(url, fileName, callback)
    }
}
