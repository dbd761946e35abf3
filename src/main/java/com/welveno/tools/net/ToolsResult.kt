/*
 * Result of a tools call: data on success, a server message, or a thrown error.
 */
package com.welveno.tools.net

sealed class ToolsResult<out T> {
    class Success<T>(val data: T) : ToolsResult<T>()
    class Failure(val msg: String) : ToolsResult<Nothing>()
    class Error(val e: Throwable) : ToolsResult<Nothing>()
}
