/*
 * Holds FlowCollector.emit as a plain three-argument function of collector, value and
 * continuation, and returns it unchanged.
 */
@file:JvmName("EmitterHolder")

package unnamed

import kotlinx.coroutines.flow.FlowCollector
import kotlin.coroutines.Continuation

@Suppress("UNCHECKED_CAST")
private val emitter =
	FlowCollector<Any?>::emit as Function3<FlowCollector<Any?>, Any?, Continuation<Unit>, Any?>

/**
 * 获取emitter
 */
fun getEmitter() = emitter
