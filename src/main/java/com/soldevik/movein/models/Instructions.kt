/*
 * Holds the access instructions for one area, with its photos and an optional code.
 */
package com.soldevik.movein.models

data class Instructions(
    val showSensitiveData: Boolean,
    val code: String?,
    val html: String,
    val markdown: String,
    val type: AccessMethodType,
    val photos: List<Photo>,
)
