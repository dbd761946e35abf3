/*
 * Loops one downloaded video on the live wallpaper's surface. Each engine owns a player and a
 * prepared flag. The player is built when the surface appears, follows visibility once prepared,
 * and is released when the surface goes away.
 */
package com.welveno.tools.wallpaper

import android.media.MediaPlayer
import android.service.wallpaper.WallpaperService
import android.view.SurfaceHolder
import com.welveno.tools.util.AriaDownloadManagement
import com.welveno.tools.util.MMKVUtil
import java.io.File

/** The app's live wallpaper: loops the video DynamicPicturesDownloadCallback saved, with sound if it asked for it. */
class VideoWallpaperService : WallpaperService() {
    override fun onCreateEngine(): Engine = object : Engine() {
        private var player: MediaPlayer? = null
        private var prepared = false

        override fun onSurfaceCreated(holder: SurfaceHolder) {
            super.onSurfaceCreated(holder)
            AriaDownloadManagement.getInstance().initDownload(this@VideoWallpaperService)
            val video = File(AriaDownloadManagement.getInstance().DOWNLOAD_SELECT_DYNAMIC_DIR_PATH, "video.mp4")
            // The stored voice setting selects full volume or silence for both channels.
            val volume = if (MMKVUtil.get("VOICE_WALLPAPER_KEY", false) as Boolean) 1f else 0f
            player = MediaPlayer().apply {
                setSurface(holder.surface)
                setDataSource(video.path)
                isLooping = true
                setVolume(volume, volume)
                // Preparation is asynchronous, and playback starts here even if the wallpaper
                // happens to be hidden at that moment.
                setOnPreparedListener { prepared = true; it.start() }
                prepareAsync()
            }
        }

        override fun onVisibilityChanged(visible: Boolean) {
            // Visibility changes before preparation are ignored, since start and pause are only
            // valid on a prepared player.
            if (!prepared) return
            if (visible) player?.start() else player?.pause()
        }

        override fun onSurfaceDestroyed(holder: SurfaceHolder) {
            player?.release()
            player = null
            // Cleared so that a later surface's player is not driven before it is prepared.
            prepared = false
            super.onSurfaceDestroyed(holder)
        }
    }
}
