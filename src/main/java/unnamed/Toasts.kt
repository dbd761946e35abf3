package unnamed

import android.widget.Toast
import com.welveno.wallpaper.App

/** Short toasts on the application context. */
object Toasts {
    fun show(text: String) {
        // Nothing is posted to the main looper here, so call this on the main thread.
        Toast.makeText(App.globalContext, text, Toast.LENGTH_SHORT).show()
    }
}
