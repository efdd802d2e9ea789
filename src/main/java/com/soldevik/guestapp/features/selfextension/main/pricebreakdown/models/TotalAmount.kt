/*
 * Pairs an amount with its currency string and is visible only inside this module.
 */
package com.soldevik.guestapp.features.selfextension.main.pricebreakdown.models

import java.math.BigDecimal

internal data class TotalAmount(
    val amount: BigDecimal,
    val currency: String
)
