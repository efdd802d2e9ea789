/*
 * Holds the extension and property-availability flags, a nullable availability end date and a
 * contact phone.
 */
package com.soldevik.extensibility.models

import org.threeten.bp.LocalDate

data class Extensibility(
    val isExtensionEnabled: Boolean,
    val isPropertyAvailable: Boolean,
    val propertyAvailableUntil: LocalDate?,
    val contactPhone: String
)
