// For the host only: Robolectric 4.18.1's ShadowWallpaperManager names this Android 16 class in its
// methods, and SDK 35's android-all lacks it, so WallpaperManager could not initialise under
// Robolectric. This empty class lets the shadow load; nothing uses it.
package android.app.wallpaper;

/**
 * Must keep this package and name, or the shadow cannot resolve it.
 */
public final class WallpaperDescription {
}
