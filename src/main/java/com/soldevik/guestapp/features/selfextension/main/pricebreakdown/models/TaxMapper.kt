/*
 * Copies a TaxResponse field by field into a Tax. Only type is converted, through
 * TaxTypeMapper.fromValue; the amounts, currency and flag pass through unchanged.
 */
package com.soldevik.guestapp.features.selfextension.main.pricebreakdown.models

import com.soldevik.enums.selfextension.TaxTypeMapper
import com.soldevik.guestapp.features.selfextension.main.pricebreakdown.arch.remote.TaxResponse
import javax.inject.Inject

class TaxMapper @Inject constructor() {
    fun toTax(taxResponse: TaxResponse): Tax =
        taxResponse.let {
            Tax(
                id = it.id,
                type = TaxTypeMapper.fromValue(it.type),
                amount = it.amount,
                currency = it.currency,
                totalAmount = it.totalAmount,
                includedInPayments = it.includedInPayments
            )
        }
}
