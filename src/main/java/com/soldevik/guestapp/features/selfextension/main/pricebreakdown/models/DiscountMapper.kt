/*
 * Copies the amount and currency from a discount response into a Discount, with no conversion or
 * validation.
 */
package com.soldevik.guestapp.features.selfextension.main.pricebreakdown.models

import com.soldevik.guestapp.features.selfextension.main.pricebreakdown.arch.remote.DiscountResponse
import javax.inject.Inject

class DiscountMapper @Inject constructor() {

    fun toDiscount(
        response: DiscountResponse
    ): Discount {
        return Discount(
            amount = response.amount,
            currency = response.currency
        )
    }
}
