@file:JvmName("FlowFactory")

package unnamed

/**
 * 以可选的 block 创建实例，block 默认为空
 */
fun createChannelFlow(block: FlowBlock? = null): FlowHandle {
	// A null block is passed through unchanged, so the handle is built without one.
	return FlowBlockHandle(block)
}
