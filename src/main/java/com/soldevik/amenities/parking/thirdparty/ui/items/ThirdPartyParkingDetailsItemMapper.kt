/*
 * Turns a ThirdPartyParking into an ordered list of contact items and drops each field that is
 * null or blank. Each private helper returns one item or null, and map appends only the non-null
 * ones.
 */
package com.soldevik.amenities.parking.thirdparty.ui.items

import com.soldevik.collections.addIfNotNull
import com.soldevik.reservation.models.ThirdPartyParking

class ThirdPartyParkingDetailsItemMapper() {
    fun map(
        thirdPartyParking: ThirdPartyParking
    ) = buildList<ThirdPartyParkingDetailsItem> {
        // The order of these calls sets the display order: website, then phone, then email. If all
        // three are blank, the list is empty.
        addIfNotNull(mapWebsiteItem(thirdPartyParking))
        addIfNotNull(mapPhoneNumberItem(thirdPartyParking))
        addIfNotNull(mapEmailItem(thirdPartyParking))
    }

    /**
     * A value of only whitespace, such as "  ", counts as blank and produces no item.
     */
    private fun mapWebsiteItem(
        thirdPartyParking: ThirdPartyParking
    ) = thirdPartyParking.websiteUrl.takeUnless { it.isNullOrBlank() }?.let(ThirdPartyParkingDetailsItem::WebsiteItem)

    private fun mapPhoneNumberItem(
        thirdPartyParking: ThirdPartyParking
    ) = thirdPartyParking.phone.takeUnless { it.isNullOrBlank() }?.let(ThirdPartyParkingDetailsItem::PhoneNumberItem)

    private fun mapEmailItem(
        thirdPartyParking: ThirdPartyParking
    ) = thirdPartyParking.email.takeUnless { it.isNullOrBlank() }?.let(ThirdPartyParkingDetailsItem::EmailItem)
}
