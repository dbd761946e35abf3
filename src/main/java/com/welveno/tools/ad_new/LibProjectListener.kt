/*
 * Holds the project callback set by init; it stays null until then.
 */
package com.welveno.tools.ad_new

object LibProjectListener {
    var listener: ProjectInterface? = null
        private set

    fun init(listener: ProjectInterface) {
        this.listener = listener
    }
}
