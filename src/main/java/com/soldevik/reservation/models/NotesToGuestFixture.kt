/*
 * Builds a NotesToGuest, defaulting markdown to the literal text markdown.
 */
package com.soldevik.reservation.models

fun createNotesToGuest(
    markdown: String = "markdown"
): NotesToGuest {
    return NotesToGuest(markdown)
}
