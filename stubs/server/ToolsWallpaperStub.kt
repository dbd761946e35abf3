/*
 * Stand-in for the host of the Lottie animations the tools wallpaper browser loads by URL
 * (lottie-res.service.example): the files in server/data/lottie/.
 */
package server

import com.google.gson.Gson

object ToolsWallpaperStub {
    /** A Lottie animation of server/data/lottie/, or null. */
    fun animation(route: String, request: Request): Any? =
        StubServer::class.java.getResourceAsStream("data/lottie/$route")?.reader()?.use { Gson().fromJson(it, Map::class.java) }
}
