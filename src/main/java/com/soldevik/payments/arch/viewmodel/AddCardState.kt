/*
 * Add-card state pairing the card input with the save-card choice; as a data class it can be
 * copied with either field changed.
 */
package com.soldevik.payments.arch.viewmodel

import com.soldevik.payments.ui.card.CreditCardInputState

data class AddCardState(
    val creditCardInputState: CreditCardInputState,
    val shouldSaveCard: Boolean
)
