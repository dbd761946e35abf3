package unnamed

import kotlin.coroutines.CoroutineContext

/** The context the tools view models send their claims from: the IO dispatcher. */
object Ou30078o00800 {
    fun `〇Ooo`(): CoroutineContext = CoroutineDispatchers.io()
}
