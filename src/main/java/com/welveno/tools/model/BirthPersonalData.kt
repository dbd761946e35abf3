/*
 * A block of text with a title and its content.
 */
package com.welveno.tools.model

class BirthPersonalData(val title: String, val content: String)
