/*
 * Intent carrying the expiry text, later read as month-first and year-last, with its validity.
 */
package com.soldevik.payments.arch.viewmodel

internal data class ChangeExpiry(
    val expiry: String,
    val isValid: Boolean,
) : AddCardIntent()
