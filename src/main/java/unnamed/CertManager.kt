package unnamed

import com.welveno.wallpaper.config.ConfigStore

/** Keeps the client certificate read from the app's assets. */
class CertManager private constructor() {
    private var cert: ByteArray? = null

    /** Reads the asset at [path]; an empty path loads nothing. */
    fun load(path: String) {
        if (path.isEmpty()) return
        // A missing asset throws IOException. A second load replaces the stored bytes.
        cert = ConfigStore.instance.get().application.assets.open(path).use { it.readBytes() }
    }

    companion object {
        val instance = CertManager()
    }
}
