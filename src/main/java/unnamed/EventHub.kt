package unnamed

import org.greenrobot.eventbus.EventBus

/** The app's event bus: EventBus's default instance. */
object EventHub {
    fun instance(): EventBus = EventBus.getDefault()
}
