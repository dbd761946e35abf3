/*
 * Holds a single content string, its only field.
 */
package com.welveno.tools.model

class BloodMatchData(val content: String)
