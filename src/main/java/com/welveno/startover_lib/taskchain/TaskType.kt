package com.welveno.startover_lib.taskchain

/** The app's start-up tasks. */
enum class TaskType {
    /**
     * The red-packet library's start-up task.
     */
    RED_PACKET
}
