package unnamed

import kotlinx.coroutines.MainScope
import kotlinx.coroutines.cancel
import java.util.concurrent.CancellationException

/** Creates and cancels [ScopeHolder]s. */
object Scopes {
    /** A holder whose coroutines run on the main thread under a SupervisorJob. */
    fun mainScope(): ScopeHolder = MainScope()

    fun cancel(holder: ScopeHolder, cause: CancellationException?) = holder.cancel(cause)
}
