/*
 * Chooses the mapper for each AmenityDetail variant and hands it that variant's payload; the
 * laundry mapper is the only one that also receives the price formatter this factory holds.
 */
package com.soldevik.guestapp.features.amenities.ui

import com.soldevik.amenities.models.AmenityDetail
import com.soldevik.guestapp.features.amenities.cooling.ui.CoolingAmenityDetailItemMapper
import com.soldevik.guestapp.features.amenities.detail.ui.items.OtherAmenityDetailItemMapper
import com.soldevik.guestapp.features.amenities.heating.ui.HeatingAmenityDetailItemMapper
import com.soldevik.guestapp.features.amenities.laundry.ui.LaundryAmenityDetailItemMapper
import com.soldevik.priceformatter.PriceFormatter

class AmenityDetailItemFactoryImpl(
    private val priceFormatter: PriceFormatter,
) : AmenityDetailItemFactory {

    override fun create(amenityDetail: AmenityDetail): AmenityDetailItemMapper {
        // Used as an expression without an else, so the is-branches must cover every subtype of
        // AmenityDetail; each of the four variants here yields exactly one mapper, and a new
        // variant will not compile until it gets a branch.
        return when (amenityDetail) {
            is AmenityDetail.Cooling -> CoolingAmenityDetailItemMapper(amenityDetail.cooling)
            is AmenityDetail.Heating -> HeatingAmenityDetailItemMapper(amenityDetail.heating)
            is AmenityDetail.Laundry -> LaundryAmenityDetailItemMapper(
                amenityDetail.laundry,
                priceFormatter
            )
            is AmenityDetail.Other -> OtherAmenityDetailItemMapper(amenityDetail.amenity)
        }
    }
}
