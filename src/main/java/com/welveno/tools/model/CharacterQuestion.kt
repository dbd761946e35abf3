/*
 * Question q with answers a and b, plus ia and ib.
 */
package com.welveno.tools.model

class CharacterQuestion(val q: String, val a: String, val b: String, val ia: String, val ib: String)
