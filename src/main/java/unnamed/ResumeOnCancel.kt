/*
 * A cancellation handler that resumes the held continuation with Unit whenever it is invoked,
 * whatever the cause.
 */
package unnamed

import kotlin.coroutines.Continuation
import kotlin.coroutines.resume

/*
 * 取消监听
 */
internal class ResumeOnCancel(private val continuation: Continuation<Unit>) : CancellationHandler() {
	override fun invoke(cause: Throwable?) {
		continuation.resume(Unit)
	}
}
