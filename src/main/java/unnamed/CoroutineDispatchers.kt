package unnamed

import kotlinx.coroutines.Dispatchers
import kotlin.coroutines.CoroutineContext

/** The dispatchers the app runs its work on: io() for blocking work, main() for the UI. */
object CoroutineDispatchers {
    fun io(): CoroutineContext = Dispatchers.IO

    /**
     * Dispatchers.Main needs the Android main dispatcher. Plain JVM tests must replace it with
     * Dispatchers.setMain.
     */
    fun main(): CoroutineContext = Dispatchers.Main
}
