/*
 * Holds a bank's display name and whether it is selected.
 */
package com.soldevik.guestapp.features.selfextension.paymentproviders.banktransfer.details.arch.viewmodel

data class AvailableBank(
    val bankName: String,
    val isSelected: Boolean
)
