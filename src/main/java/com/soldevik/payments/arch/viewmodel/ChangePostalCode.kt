/*
 * Intent carrying postal code text, with no validity flag attached.
 */
package com.soldevik.payments.arch.viewmodel

internal data class ChangePostalCode(
    val postalCode: String,
) : AddCardIntent()
