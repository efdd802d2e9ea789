/*
 * Builds SelfExtensionPaymentDetails with a fixed default for every field, so a test overrides
 * only the values it checks and the rest stay stable.
 */
package com.soldevik.guestapp.features.selfextension.payment

import com.soldevik.enums.paymentproviders.PaymentMethodType
import com.soldevik.enums.paymentproviders.PaymentProvider
import com.soldevik.guestapp.features.selfextension.main.pricebreakdown.models.PaymentMethodTotal
import com.soldevik.guestapp.features.selfextension.main.pricebreakdown.models.createPaymentMethodTotal
import com.soldevik.guestapp.features.selfextension.paymentmethods.TermPlansPaymentMethodsInfo
import com.soldevik.guestapp.features.selfextension.paymentmethods.createTermPlansPaymentMethodsInfo
import org.threeten.bp.LocalDate

/**
 * Both ids default to non-null strings, so a case with no card or method id must pass null
 * explicitly. Method type and provider default to UNDEFINED, and the nested info and total come
 * from their own fixture builders.
 */
fun createSelfExtensionPaymentDetails(
    termPlansPaymentMethodsInfo: TermPlansPaymentMethodsInfo = createTermPlansPaymentMethodsInfo(),
    cardId: String? = "cardId",
    paymentMethodId: String? = "paymentMethodId",
    paymentMethodType: PaymentMethodType = PaymentMethodType.UNDEFINED,
    paymentProvider: PaymentProvider = PaymentProvider.UNDEFINED,
    paymentMethodTotal: PaymentMethodTotal = createPaymentMethodTotal(),
    endDate: LocalDate = LocalDate.of(1989, 1, 23)
) = SelfExtensionPaymentDetails(
    termPlansPaymentMethodsInfo = termPlansPaymentMethodsInfo,
    cardId = cardId,
    paymentMethodId = paymentMethodId,
    paymentMethodType = paymentMethodType,
    paymentProvider = paymentProvider,
    paymentMethodTotal = paymentMethodTotal,
    endDate = endDate
)
