package com.soldevik.guestapp.features.selfextension.main.pricebreakdown.models

import com.soldevik.decimalprovider.DecimalProvider
import java.math.BigDecimal

class PercentageFormatterImpl(
    private val decimalProvider: DecimalProvider
) : PercentageFormatter {

  override fun format(amount: BigDecimal): String {
    // If decimal is ',', 2.50 becomes "2,5". Plain strings stop 100 from showing as
    // "1E+2".
    return amount.stripTrailingZeros().toPlainString().replace('.', decimalProvider.decimal)
  }
}
