/*
 * Handles the end of a wallpaper video download. On success it copies the file into the dynamic
 * wallpaper folder when needed, stores the voice flag, reports back, and opens the live wallpaper
 * chooser. On failure it only reports the error. The MMKV key SAVE_VIDEO_MD5 records which
 * download the folder's video.mp4 came from, so a repeat request for the same video skips the
 * copy.
 */
package com.welveno.tools.wallpaper

import android.app.WallpaperManager
import android.content.ComponentName
import android.content.Intent
import androidx.appcompat.app.AppCompatActivity
import com.welveno.tools.util.AriaDownloadCallback
import com.welveno.tools.util.AriaDownloadManagement
import com.welveno.tools.util.LogUtil
import com.welveno.tools.util.MMKVUtil
import java.io.File
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.async
import kotlinx.coroutines.launch

/**
 * Copies the downloaded video into the dynamic wallpaper folder when needed
 * and then opens the system live wallpaper chooser.
 */
class DynamicPicturesDownloadCallback(
    private val md5Str: String,
    private val backErrorResult: (errStr: String) -> Unit,
    private val isVoice: Boolean,
    private val context: AppCompatActivity,
    private val fileName: String
) : AriaDownloadCallback {

    override fun onDownloadComplete(isOK: Boolean) {
        // The callback and every UI step run on the main dispatcher. Only the file copy moves to
        // IO.
        CoroutineScope(Dispatchers.Main).launch {
            if (!isOK) {
                backErrorResult("下载失败！")
                return@launch
            }
            val videoPath =
                "${AriaDownloadManagement.getInstance().DOWNLOAD_SELECT_DYNAMIC_DIR_PATH}${File.separator}video.mp4"
            val videoFile = File(videoPath)
            val videoMd5 = MMKVUtil.get("SAVE_VIDEO_MD5", "") as String
            // The copy is needed when the target file is missing or came from a different
            // download. A missing stored hash reads as the empty default, so it never matches
            // md5Str.
            if (!videoFile.exists() || videoMd5 != md5Str) {
                val isOK = async(Dispatchers.IO) {
                    WallpaperUtils.copyFile(
                        AriaDownloadManagement.getInstance().DOWNLOAD_DIR_PATH + File.separator + fileName,
                        videoPath
                    )
                }.await()
                if (!isOK) {
                    backErrorResult("文件操作失败！")
                    return@launch
                }
                // The hash is saved only after a successful copy. A failed copy therefore leaves
                // the old marker, and the next attempt copies again.
                MMKVUtil.save("SAVE_VIDEO_MD5", md5Str)
            }
            MMKVUtil.save("VOICE_WALLPAPER_KEY", isVoice)
            // An empty string tells the caller that the file work succeeded. The error paths above
            // pass a non-empty message instead.
            backErrorResult("")
            // Any exception while clearing the current wallpaper is swallowed, so the chooser
            // still opens.
            runCatching {
                WallpaperManager.getInstance(context).clear()
            }
            // The extra preselects VideoWallpaperService in the system live wallpaper chooser.
            val intent = Intent(WallpaperManager.ACTION_CHANGE_LIVE_WALLPAPER).apply {
                putExtra(
                    WallpaperManager.EXTRA_LIVE_WALLPAPER_COMPONENT,
                    ComponentName(context, VideoWallpaperService::class.java)
                )
            }
            context.startActivityForResult(intent, 1102)
        }
    }

    override fun onDownloadProgress(progress: Int, speed: Long) {
        LogUtil.d("download", "$fileName: $progress% at $speed B/s")
    }


}
