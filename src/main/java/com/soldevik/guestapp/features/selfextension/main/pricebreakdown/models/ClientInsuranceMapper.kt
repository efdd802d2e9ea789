/*
 * Converts a ClientInsuranceResponse into the ClientInsurance model, with no state of its own.
 */
package com.soldevik.guestapp.features.selfextension.main.pricebreakdown.models

import com.soldevik.guestapp.features.selfextension.main.pricebreakdown.arch.remote.ClientInsuranceResponse
import javax.inject.Inject

class ClientInsuranceMapper @Inject constructor() {
    /**
     * A straight field-by-field copy. Nothing is converted or checked here.
     */
    fun toClientInsurance(clientInsuranceResponse: ClientInsuranceResponse) = ClientInsurance(
        id = clientInsuranceResponse.id,
        currency = clientInsuranceResponse.currency,
        totalAmount = clientInsuranceResponse.totalAmount,
        includedInPayments = clientInsuranceResponse.includedInPayments,
    )
}
