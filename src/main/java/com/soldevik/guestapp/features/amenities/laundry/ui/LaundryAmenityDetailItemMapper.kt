/*
 * Turns a reservation's laundry details into amenity detail rows. Each row's title combines a
 * location string with a type string, and its optional subtitle describes the charge. The
 * getResources extensions supply both string ids, and PriceFormatter formats any price. Rows keep
 * the order in which knownTypes returns the details.
 */
package com.soldevik.guestapp.features.amenities.laundry.ui

import com.soldevik.core.platform.resources.TextResource
import com.soldevik.guestapp.features.amenities.laundry.models.getResources
import com.soldevik.guestapp.features.amenities.ui.AmenityDetailItem
import com.soldevik.guestapp.features.amenities.ui.AmenityDetailItemMapper
import com.soldevik.guestapp.features.home.myplace.details.amenities.R
import com.soldevik.priceformatter.PriceFormatter
import com.soldevik.reservation.models.Laundry
import com.soldevik.reservation.models.LaundryDetail
import com.soldevik.reservation.models.knownTypes

/**
 * Builds one detail item per LaundryDetail that knownTypes returns, with no leading icon or
 * header.
 */
data class LaundryAmenityDetailItemMapper(
    private val laundry: Laundry,
    private val priceFormatter: PriceFormatter
) : AmenityDetailItemMapper {

    override fun mapToItems(): List<AmenityDetailItem> {
        // The location title id is the outer string, and the type's titleForLocationResId goes in
        // as its argument; for a washer on the floor, the floor string receives the
        // washer-location string.
        return laundry.knownTypes.map { laundryDetail ->
            AmenityDetailItem(
                null,
                TextResource.fromStringId(
                    laundryDetail.location.getResources().titleResId,
                    TextResource.fromStringId(
                        laundryDetail
                            .type
                            .getResources()
                            .titleForLocationResId
                    )
                ),
                laundryDetail.mapCharges()
            )
        }
    }

    /**
     * Returns null when charged is false, so the row gets no charge text. A charged detail with a
     * price yields the price-specified string filled with the formatted amount and currency. A
     * charged detail with a null price yields the not-specified string.
     */
    private fun LaundryDetail.mapCharges(): TextResource? {
        return takeIf {
            charged
        }?.let {
            price?.let { price ->
                TextResource.fromStringId(
                    R.string.amenities_laundry_price_specified,
                    priceFormatter.format(price.value, price.currency)
                )
            } ?: TextResource.fromStringId(R.string.amenities_laundry_price_not_specified)
        }
    }
}
