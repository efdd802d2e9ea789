/*
 * Builds a NotesToGuestResponse whose markdown defaults to a placeholder string.
 */
package com.soldevik.amenities.arch.remote

fun createNotesToGuestResponse(
  markdown: String = "markdown"
) = NotesToGuestResponse(markdown)
