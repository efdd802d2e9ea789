/*
 * Test factories that build each PaymentSession subtype from default argument values, so a test
 * passes only the fields it checks. The Iyzico factory takes its default links from
 * createIyzicoPaymentLinks, while the other factories take plain strings. None of these factories
 * builds NoPaymentSession.
 */
package com.soldevik.payments.session.models

import com.soldevik.payments.providers.iyzico.models.IyzicoPaymentLinks
import com.soldevik.payments.providers.iyzico.models.createIyzicoPaymentLinks

fun createPlaidPaymentSession(
    chargeRequestId: String = "chargeRequestId",
) = PlaidPaymentSession(
    chargeRequestId = chargeRequestId,
)

fun createStripePaymentSession(
    chargeRequestId: String = "chargeRequestId",
    clientSecret: String = "clientSecret",
) = StripePaymentSession(
    chargeRequestId = chargeRequestId,
    clientSecret = clientSecret,
)

fun createBankTransferPaymentSession(
    chargeRequestId: String = "chargeRequestId",
    bankTransferCode: String = "bankTransferCode",
) = BankTransferPaymentSession(
    chargeRequestId = chargeRequestId,
    bankTransferCode = bankTransferCode,
)

fun createIyzicoPaymentSession(
    chargeRequestId: String = "chargeRequestId",
    iyzicoLinks: IyzicoPaymentLinks = createIyzicoPaymentLinks(),
) = IyzicoPaymentSession(
    chargeRequestId = chargeRequestId,
    iyzicoLinks = iyzicoLinks,
)
