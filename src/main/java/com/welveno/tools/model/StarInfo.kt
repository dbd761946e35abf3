/*
 * Pairs a name with a date, both kept as plain strings.
 */
package com.welveno.tools.model

class StarInfo(val name: String, val date: String)
