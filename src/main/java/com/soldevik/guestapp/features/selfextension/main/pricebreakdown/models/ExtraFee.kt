/*
 * A parcelable extra fee with an id, a typed category, a currency and total, plus flags for
 * inclusion in payments and withholding from the security deposit.
 */
package com.soldevik.guestapp.features.selfextension.main.pricebreakdown.models

import android.os.Parcelable
import com.soldevik.enums.selfextension.ExtraFeeType
import kotlinx.parcelize.Parcelize
import java.math.BigDecimal

@Parcelize
data class ExtraFee(
    val id: String,
    val type: ExtraFeeType,
    val currency: String,
    val totalAmount: BigDecimal,
    val includedInPayments: Boolean,
    val withholdFromSecurityDeposit: Boolean
) : Parcelable
