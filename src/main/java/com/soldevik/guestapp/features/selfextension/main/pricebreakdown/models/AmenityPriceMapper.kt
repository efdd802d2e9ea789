/*
 * Turns an AmenityPriceResponse into the AmenityPrice model. The class can be injected, and it
 * keeps no state.
 */
package com.soldevik.guestapp.features.selfextension.main.pricebreakdown.models

import com.soldevik.enums.selfextension.AmenityTypeMapper
import com.soldevik.guestapp.features.selfextension.main.pricebreakdown.arch.remote.AmenityPriceResponse
import javax.inject.Inject

class AmenityPriceMapper @Inject constructor() {
    /**
     * Copies the response fields one to one. Only the type changes form:
     * AmenityTypeMapper.fromValue converts it from the raw response value.
     */
    fun toAmenity(amenityPriceResponse: AmenityPriceResponse) = AmenityPrice(
        id = amenityPriceResponse.id,
        type = AmenityTypeMapper.fromValue(amenityPriceResponse.type),
        currency = amenityPriceResponse.currency,
        totalAmount = amenityPriceResponse.totalAmount,
        monthlyAmount = amenityPriceResponse.monthlyAmount,
        includedInPayments = amenityPriceResponse.includedInPayments,
    )
}
