/*
 * An analysis result; its three list fields may be null.
 */
package com.welveno.tools.model

class CharacterAnalysisData(
    val occupation: String,
    val alphabet: String,
    val summarize: List<String>?,
    val desc: List<String>?,
    val characteristic: List<Characteristic>?,
)
