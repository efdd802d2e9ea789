/*
 * Contract for turning a BigDecimal percentage into display text.
 */
package com.soldevik.guestapp.features.selfextension.main.pricebreakdown.models

import java.math.BigDecimal

interface PercentageFormatter {

  fun format(amount: BigDecimal): String
}
