@file:JvmName("JobFactory")

package unnamed

import kotlinx.coroutines.CompletableJob
import kotlinx.coroutines.Job

/**
 * 以可选的 parent 创建实例，parent 默认为空
 */
fun createJob(parent: Job? = null): CompletableJob {
	// A null parent is passed through unchanged, so the job is built without one.
	return Job(parent)
}
