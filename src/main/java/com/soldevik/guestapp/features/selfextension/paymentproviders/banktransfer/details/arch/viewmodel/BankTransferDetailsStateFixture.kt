/*
 * Builds AvailableBank test data with defaults, so callers override only needed fields.
 */
package com.soldevik.guestapp.features.selfextension.paymentproviders.banktransfer.details.arch.viewmodel

fun createAvailableBank(
    bankName: String = "bankName",
    isSelected: Boolean = false,
) = AvailableBank(
    bankName = bankName,
    isSelected = isSelected,
)
