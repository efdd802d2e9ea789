/*
 * Holds what the self extension payment strategy needs to start a payment session: the chosen
 * method, the provider, the total, the term plan info and the new reservation end date.
 */
package com.soldevik.guestapp.features.selfextension.payment

import com.soldevik.enums.paymentproviders.PaymentMethodType
import com.soldevik.enums.paymentproviders.PaymentProvider
import com.soldevik.guestapp.features.selfextension.main.pricebreakdown.models.PaymentMethodTotal
import com.soldevik.guestapp.features.selfextension.paymentmethods.TermPlansPaymentMethodsInfo
import org.threeten.bp.LocalDate

/**
 * Only cardId and paymentMethodId are nullable, and every other field must be set.
 */
data class SelfExtensionPaymentDetails(
    val termPlansPaymentMethodsInfo: TermPlansPaymentMethodsInfo,
    val cardId: String?,
    val paymentMethodId: String?,
    val paymentMethodType: PaymentMethodType,
    val paymentProvider: PaymentProvider,
    val paymentMethodTotal: PaymentMethodTotal,
    val endDate: LocalDate
)
