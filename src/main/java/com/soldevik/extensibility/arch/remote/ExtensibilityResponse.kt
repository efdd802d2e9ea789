/*
 * Holds the decoded availability answer: only the available-until date may be null, and the other
 * three fields are required.
 */
package com.soldevik.extensibility.arch.remote

import com.squareup.moshi.JsonClass
import org.threeten.bp.LocalDate

@JsonClass(generateAdapter = true)
data class ExtensibilityResponse(
    val isExtensionEnabled: Boolean,
    val isPropertyAvailable: Boolean,
    val propertyAvailableUntil: LocalDate?,
    val contactPhone: String
)
