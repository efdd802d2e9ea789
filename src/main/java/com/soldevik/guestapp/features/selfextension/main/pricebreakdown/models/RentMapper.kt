/*
 * Copies every field of a RentResponse unchanged into a Rent, with no defaults or validation. The
 * @Inject constructor lets a dependency injector supply the mapper.
 */
package com.soldevik.guestapp.features.selfextension.main.pricebreakdown.models

import com.soldevik.guestapp.features.selfextension.main.pricebreakdown.arch.remote.RentResponse
import javax.inject.Inject

class RentMapper @Inject constructor() {
    fun toRent(rentResponse: RentResponse): Rent =
        rentResponse.let {
            Rent(
                id = it.id,
                currency = it.currency,
                totalAmount = it.totalAmount,
                monthlyAmount = it.monthlyAmount,
                includedInPayments = it.includedInPayments
            )
        }
}
