/*
 * Wraps a single piece of tip text as an immutable string.
 */
package com.welveno.tools.model

class StarTips(val text: String)
