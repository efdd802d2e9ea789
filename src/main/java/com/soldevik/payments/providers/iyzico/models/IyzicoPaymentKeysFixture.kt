/*
 * Builders for payment keys and links. Each parameter has a placeholder default, so a caller
 * overrides only the fields it needs.
 */
package com.soldevik.payments.providers.iyzico.models

internal fun createIyzicoPaymentKeys(
    links: IyzicoPaymentLinks = createIyzicoPaymentLinks()
): IyzicoPaymentKeys = IyzicoPaymentKeys(links = links)

internal fun createIyzicoPaymentLinks(
    redirectUrl: String = "redirectUrl",
    successUrl: String = "successUrl",
    failureUrl: String = "failureUrl"
): IyzicoPaymentLinks =
    IyzicoPaymentLinks(
        redirectUrl = redirectUrl,
        successUrl = successUrl,
        failureUrl = failureUrl
    )
