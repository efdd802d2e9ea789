/*
 * Copies amount and currency from a remote GrandTotalResponse into a GrandTotal unchanged; its
 * no-argument constructor lets the injector create it.
 */
package com.soldevik.guestapp.features.selfextension.main.pricebreakdown.models

import com.soldevik.guestapp.features.selfextension.main.pricebreakdown.arch.remote.GrandTotalResponse
import javax.inject.Inject

class GrandTotalMapper @Inject constructor() {

    fun toGrandTotal(grandTotalResponse: GrandTotalResponse) = GrandTotal(
        amount = grandTotalResponse.amount,
        currency = grandTotalResponse.currency
    )
}
