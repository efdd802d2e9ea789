/*
 * Intent carrying the typed CVV and whether the UI judged it valid.
 */
package com.soldevik.payments.arch.viewmodel

internal data class ChangeCVV(
    val cvv: String,
    val isValid: Boolean,
) : AddCardIntent()
