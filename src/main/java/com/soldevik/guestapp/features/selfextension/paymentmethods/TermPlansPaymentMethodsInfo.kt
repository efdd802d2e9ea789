/*
 * Parcelable value holding an id, a payment plan id, an Installments mode, a surcharge, the first
 * installment amount, a currency code and an installment count, so it can be put in a Bundle.
 */
package com.soldevik.guestapp.features.selfextension.paymentmethods

import android.os.Parcelable
import com.soldevik.enums.selfextension.Installments
import kotlinx.parcelize.Parcelize
import java.math.BigDecimal

@Parcelize
data class TermPlansPaymentMethodsInfo(
    val id: String,
    val paymentPlanId: String,
    val installments: Installments,
    val surcharge: BigDecimal,
    val firstInstallmentAmount: BigDecimal,
    val currency: String,
    val numberOfInstallments: Int,
) : Parcelable
