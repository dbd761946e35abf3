package unnamed

import android.app.Application

/** Gives the app-wide helpers here (toasts) the application they work in; Tools.init calls it. */
object AppInitializer {
    /**
     * Reading before init throws UninitializedPropertyAccessException.
     */
    lateinit var app: Application
        private set

    fun init(app: Application) {
        this.app = app
    }
}
