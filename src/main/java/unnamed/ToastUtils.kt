package unnamed

import android.os.Handler
import android.os.Looper
import android.widget.Toast

/** Short toasts on the application AppInitializer was given; may be called from any thread. */
object ToastUtils {
    fun show(text: CharSequence) {
        // Posted to the main looper, so it may be called off the main thread.
        Handler(Looper.getMainLooper()).post { Toast.makeText(AppInitializer.app, text, Toast.LENGTH_SHORT).show() }
    }
}
