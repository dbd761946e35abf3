/*
 * Declares an Error subclass that carries only a message and is visible within its module.
 */
package unnamed

internal class IntrinsicError(message: String) : Error(message)
