/*
 * A titled entry: desc is fixed, content may be reassigned.
 */
package com.welveno.tools.model

class Characteristic(val title: String, val desc: List<String>, var content: String)
