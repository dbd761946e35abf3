package unnamed

import android.content.Context
import com.welveno.wallpaper.receiver.MyBroadReceiver

/** Registers the app's broadcast receiver at start. */
class ReceiverRegistrar private constructor() {
    fun registerReceiver(context: Context) {
        MyBroadReceiver.instance.register(context)
    }

    companion object {
        /**
         * Created with the companion; the private constructor keeps it to one instance.
         */
        val instance = ReceiverRegistrar()
    }
}
