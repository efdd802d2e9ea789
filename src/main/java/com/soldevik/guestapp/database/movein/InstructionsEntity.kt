/*
 * Instruction content in HTML and markdown, an optional code, and a type string.
 */
package com.soldevik.guestapp.database.movein

data class InstructionsEntity(
    val showSensitiveData: Boolean,
    val code: String?,
    val html: String,
    val markdown: String,
    val type: String
)
