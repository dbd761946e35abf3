package unnamed

import kotlinx.coroutines.CoroutineScope
import kotlin.coroutines.CoroutineContext

/** A holder of coroutines: the app's name for kotlinx's CoroutineScope. */
typealias ScopeHolder = CoroutineScope

/** The context a [ScopeHolder] runs its coroutines in. */
typealias ScopeContext = CoroutineContext

/** The job that createChannelFlow hands out, under the names FlowFactory gives it: kotlinx's Job. */
typealias FlowBlock = kotlinx.coroutines.Job
typealias FlowHandle = kotlinx.coroutines.CompletableJob

fun FlowBlockHandle(block: FlowBlock?): FlowHandle = kotlinx.coroutines.Job(block)

/** A job's completion handler (called with the cause, null when it completed normally), as ResumeOnCancel extends it. */
abstract class CancellationHandler : (Throwable?) -> Unit
