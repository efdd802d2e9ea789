/*
 * Converts a laundry response into the Laundry model. toLaundry maps each item through
 * toLaundryDetail, which resolves type and location through enum mappers and converts an optional
 * price through toLaundryPrice.
 */
package com.soldevik.amenities.models

import com.soldevik.amenities.arch.remote.LaundryDetailResponse
import com.soldevik.amenities.arch.remote.LaundryPriceResponse
import com.soldevik.amenities.arch.remote.LaundryResponse
import com.soldevik.enums.amenity.LaundryLocationMapper
import com.soldevik.enums.amenity.LaundryTypeMapper
import com.soldevik.reservation.models.Laundry
import com.soldevik.reservation.models.LaundryDetail
import com.soldevik.reservation.models.LaundryPrice

class LaundryMapper {

    fun toLaundry(response: LaundryResponse): Laundry {
        return Laundry(response.items.map(::toLaundryDetail))
    }

    /**
     * charged is copied as received, and price is converted only when it is present, so a detail
     * can have charged set while its price is null.
     */
    private fun toLaundryDetail(response: LaundryDetailResponse): LaundryDetail {
        return LaundryDetail(
            type = LaundryTypeMapper.fromValue(response.type),
            location = LaundryLocationMapper.fromValue(response.location),
            charged = response.charged,
            price = response.price?.let(::toLaundryPrice)
        )
    }

    private fun toLaundryPrice(response: LaundryPriceResponse): LaundryPrice {
        return LaundryPrice(
            value = response.value,
            currency = response.currency
        )
    }
}
