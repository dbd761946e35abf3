/*
 * Turns on remove-on-cancel for a ScheduledThreadPoolExecutor so that cancelled tasks leave its
 * queue. The setter is looked up once by reflection. The method returns false instead of throwing
 * when the executor is another type, the lookup failed or the call fails.
 */
package unnamed

import java.lang.reflect.Method
import java.util.concurrent.Executor
import java.util.concurrent.ScheduledThreadPoolExecutor

object RemoveOnCancelCompat {
    private val setRemoveOnCancelPolicyMethod: Method? = runCatching {
        ScheduledThreadPoolExecutor::class.java.getMethod(
            "setRemoveOnCancelPolicy",
            java.lang.Boolean.TYPE
        )
    }.getOrNull()

    @JvmStatic
    fun trySetRemoveOnCancel(executor: Executor): Boolean {
        return runCatching {
            val scheduledExecutor = executor as? ScheduledThreadPoolExecutor ?: return false
            val method = setRemoveOnCancelPolicyMethod ?: return false
            method.invoke(scheduledExecutor, true)
            true
        }.getOrDefault(false)
    }
}
