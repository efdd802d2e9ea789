/*
 * Builds a TermPlansPaymentMethodsInfo with a default for every argument: strings equal to their
 * parameter names, UPFRONT, zero amounts and zero installments. A caller names only the fields
 * that must differ.
 */
package com.soldevik.guestapp.features.selfextension.paymentmethods

import com.soldevik.enums.selfextension.Installments
import java.math.BigDecimal

fun createTermPlansPaymentMethodsInfo(
    id: String = "id",
    paymentPlanId: String = "paymentPlanId",
    installments: Installments = Installments.UPFRONT,
    surcharge: BigDecimal = BigDecimal.ZERO,
    firstInstallmentAmount: BigDecimal = BigDecimal.ZERO,
    currency: String = "currency",
    numberOfInstallments: Int = 0,
) = TermPlansPaymentMethodsInfo(
    id,
    paymentPlanId,
    installments,
    surcharge,
    firstInstallmentAmount,
    currency,
    numberOfInstallments,
)
