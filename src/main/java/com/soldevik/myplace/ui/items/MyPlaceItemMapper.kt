/*
 * Builds the ordered row list for the My Place screen from reservation-related data. Each section
 * comes from its own injected mapper. The sections are then put in one of two orders, chosen by
 * comparing the current UTC time with the move-in date. Null sections are dropped, and a Divider
 * is placed between each neighbouring pair. No state is kept between calls beyond the injected
 * collaborators.
 */
package com.soldevik.myplace.ui.items

import com.soldevik.amenities.models.Amenity
import com.soldevik.extensibility.arch.ExtensionFlowState
import com.soldevik.guestapp.core.clock.date.CurrentZonedDateTimeProvider
import com.soldevik.movein.models.MoveIn
import com.soldevik.movein.models.MoveOutRule
import com.soldevik.myplace.moveout.models.MoveOut
import com.soldevik.paymenttimeline.models.PaymentTimeline
import com.soldevik.reservation.models.Reservation
import com.soldevik.reservation.models.moveInDate
import com.soldevik.support.cleaning.models.CleaningConfiguration

class MyPlaceItemMapper(
    private val shortcutsMapper: ShortcutsMapper,
    private val reservationDetailsItemMapper: ReservationDetailsItemMapper,
    private val amenitySectionItemMapper: AmenitySectionItemMapper,
    private val knowYourPlaceItemMapper: KnowYourPlaceItemMapper,
    private val paymentInfoSectionItemMapper: PaymentInfoSectionItemMapper,
    private val affiliateItemMapper: AffiliateItemMapper,
    private val currentZonedDateTimeProvider: CurrentZonedDateTimeProvider
) {

    /**
     * All six section mappers run on every call, whichever order is chosen later. Their results
     * are collected as nullable, so a null from any of them removes that section from the output.
     */
    fun map(
        reservation: Reservation,
        amenities: List<Amenity>,
        moveIn: MoveIn?,
        moveOut: MoveOut?,
        moveOutRules: List<MoveOutRule>,
        extensionFlowState: ExtensionFlowState,
        cleaningConfiguration: CleaningConfiguration,
        paymentTimeline : PaymentTimeline?
    ): List<MyPlaceItem> {
        val currentDate = currentZonedDateTimeProvider.currentDateTimeUtc
        // This is the threshold for ordering. With move-in on the 10th it becomes the 9th, and
        // only a current time earlier than that selects the first order below.
        val oneDayBeforeMoveInDate = reservation.moveInDate.minusDays(1)
        val shortcutsItem =
            shortcutsMapper.map(
                reservation,
                moveOut,
                moveOutRules,
                cleaningConfiguration
            )
        val reservationDetailsItem = reservationDetailsItemMapper.map(
            reservation,
            moveIn,
            extensionFlowState,
            moveOutRules
        )
        val amenitiesItem = amenitySectionItemMapper.map(reservation.property, amenities)
        val knowYourPlaceItem = knowYourPlaceItemMapper.map(reservation)
        val amountItem = paymentInfoSectionItemMapper.map(paymentTimeline)
        val affiliateItem = affiliateItemMapper.map()

        // Well before move-in, the affiliates section sits right after shortcuts. From one day
        // before move-in onward, it moves below the reservation details.
        val items: List<MyPlaceItem?> = if (currentDate.isBefore(oneDayBeforeMoveInDate)) {
            listOf(
                shortcutsItem,
                affiliateItem,
                reservationDetailsItem,
                amenitiesItem,
                knowYourPlaceItem,
                amountItem
            )
        } else {
            listOf(
                shortcutsItem,
                reservationDetailsItem,
                affiliateItem,
                amenitiesItem,
                knowYourPlaceItem,
                amountItem
            )
        }

        // Nulls are filtered before dividers are added, so dividers only ever sit between sections
        // that exist.
        return items.filterNotNull().addDividers()
    }

    /**
     * Appends a Divider after every item and then drops the trailing one: [A, B, C] becomes [A,
     * Divider, B, Divider, C]. An empty list stays empty, and a single item gets no divider.
     */
    private fun List<MyPlaceItem>.addDividers(): List<MyPlaceItem> {
        val items = mutableListOf<MyPlaceItem>()
        for (item in this) {
            items.addAll(listOf(item, MyPlaceItem.Divider))
        }
        return items.dropLast(1)
    }
}
