/*
 * Builds the know-your-place section from a reservation. Property details come first, sorted by a
 * fixed ranking of their types. A move-in details row is added last, but only once a full day has
 * passed since move-in, measured against the injected clock.
 */
package com.soldevik.myplace.ui.items

import com.soldevik.enums.DetailType
import com.soldevik.guestapp.core.clock.date.CurrentZonedDateTimeProvider
import com.soldevik.guestapp.core.clock.ext.isBeforeOrEqualTo
import com.soldevik.reservation.models.PropertyDetail
import com.soldevik.reservation.models.Reservation
import com.soldevik.reservation.models.moveInDate

class KnowYourPlaceItemMapper(
    private val currentZonedDateTimeProvider: CurrentZonedDateTimeProvider,
) {

    /**
     * Sort rank for each detail type, where lower ranks come first; for example GARBAGE (1) comes
     * before CONTRACT (5).
     */
    private val propertyDetailsOrder = mapOf(
        DetailType.GARBAGE to 1,
        DetailType.PACKAGE_INFORMATION to 2,
        DetailType.RULES to 3,
        DetailType.DEFECTS to 4,
        DetailType.CONTRACT to 5,
        DetailType.UNDEFINED to 6,
    )

    fun map(reservation: Reservation): MyPlaceItem.KnowYourPlaceSectionItem {
        return MyPlaceItem.KnowYourPlaceSectionItem(items = mapItems(reservation))
    }

    private fun mapItems(reservation: Reservation): List<KnowYourPlaceItem> {
        return buildList {
            // Types missing from the map get rank 6, the map size, and so tie with UNDEFINED.
            // Because sortedWith is stable, tied details keep their original order.
            addAll(
                reservation.property
                    .details
                    .sortedWith { o1, o2 ->
                        compareValues(
                            propertyDetailsOrder.getOrDefault(o1.type, propertyDetailsOrder.size),
                            propertyDetailsOrder.getOrDefault(o2.type, propertyDetailsOrder.size),
                        )
                    }
                    .map { propertyDetail -> propertyDetail.toPropertyDetailsItem() },
            )

            val currentTime = currentZonedDateTimeProvider.currentZonedDateTime
            // This is true once 24 hours have passed, counting the exact moment. A move-in at
            // 10:00 Monday shows the row from 10:00 Tuesday onward.
            val canShowMoveInDetails = reservation.moveInDate.plusHours(24).isBeforeOrEqualTo(currentTime)
            if (canShowMoveInDetails) {
                add(element = KnowYourPlaceItem.MoveInDetailsItem)
            }
        }
    }

    private fun PropertyDetail.toPropertyDetailsItem(): KnowYourPlaceItem.PropertyDetailsItem {
        return KnowYourPlaceItem.PropertyDetailsItem(propertyDetail = this)
    }
}
