/*
 * Carries one match result as a single string field.
 */
package com.welveno.tools.model

class ZodiacMatch(val data: String)
