/*
 * Sealed set of rows the My Place list can hold: six data classes, each carrying one section's
 * content, plus a data-free Divider object. Because the hierarchy is sealed, a consumer can match
 * every row type exhaustively with when.
 */
package com.soldevik.myplace.ui.items

import com.soldevik.core.platform.resources.TextResource

sealed class MyPlaceItem {
    data class Shortcuts(
        val propertyName: String,
        val propertyDetails: TextResource?,
        val photoUrls: List<String>,
        val items: List<ShortcutsItem>
    ) : MyPlaceItem()

    /**
     * Dates arrive as ready-made strings, while the times are nullable text resources, so either
     * time can be absent while its date is present.
     */
    data class ReservationDetailsItem(
        val moveInDate: String,
        val moveInTime: TextResource?,
        val canChangeMoveIn: Boolean,
        val moveOutDate: String,
        val moveOutTime: TextResource?,
        val extensionState: ExtensionState,
        val address: String,
        val bookingCode: String
    ) : MyPlaceItem()

    data class AmenitiesItem(
        val items: List<AmenitySectionItem>
    ) : MyPlaceItem()

    data class KnowYourPlaceSectionItem(
        val items: List<KnowYourPlaceItem>
    ) : MyPlaceItem()

    /**
     * amountItem is nullable, so this section can exist with no amount to show.
     */
    data class PaymentInfoSectionItem(
        val amountItem: AmountItem?
    ) : MyPlaceItem()

    data class AffiliatesSectionItem(
        val items: List<AffiliateItem>
    ) : MyPlaceItem()

    /**
     * A singleton with no data, which MyPlaceItemMapper inserts between neighbouring sections.
     */
    data object Divider : MyPlaceItem()
}
