package unnamed

import kotlinx.coroutines.CoroutineScope
import kotlin.coroutines.CoroutineContext

/** A holder of coroutines: the app's name for kotlinx's CoroutineScope. */
typealias ScopeHolder = CoroutineScope

/** The context a [ScopeHolder] runs its coroutines in. */
typealias ScopeContext = CoroutineContext
