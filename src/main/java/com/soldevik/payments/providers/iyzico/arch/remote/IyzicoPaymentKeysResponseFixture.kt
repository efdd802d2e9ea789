/*
 * Builds response instances for tests; every argument defaults to a placeholder, and the keys
 * response defaults to a default links response.
 */
package com.soldevik.payments.providers.iyzico.arch.remote

internal fun createIyzicoPaymentKeysResponse(
    links: IyzicoPaymentLinksResponse = createIyzicoPaymentLinksResponse()
) = IyzicoPaymentKeysResponse(links)

internal fun createIyzicoPaymentLinksResponse(
    redirectUrl: String = "redirectUrl",
    successUrl: String = "successUrl",
    failureUrl: String = "failureUrl"
) = IyzicoPaymentLinksResponse(redirectUrl, successUrl, failureUrl)
