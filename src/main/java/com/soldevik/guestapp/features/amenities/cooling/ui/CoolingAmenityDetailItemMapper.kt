/*
 * Turns a Cooling amenity into detail items for display. It makes one titled item per known
 * cooling type that has guest notes, or else a single untitled item from the general notes, or
 * else nothing. The empty case is passed to GALegacyLogger.d as an IllegalArgumentException
 * instead of being thrown, so the screen still receives a list.
 */
package com.soldevik.guestapp.features.amenities.cooling.ui

import com.soldevik.core.platform.resources.TextResource
import com.soldevik.guestapp.features.amenities.cooling.models.resources
import com.soldevik.guestapp.features.amenities.ui.AmenityDetailItem
import com.soldevik.guestapp.features.amenities.ui.AmenityDetailItemMapper
import com.soldevik.logger.GALegacyLogger
import com.soldevik.reservation.models.Cooling
import com.soldevik.reservation.models.CoolingDetail
import com.soldevik.reservation.models.hasGeneralNotes
import com.soldevik.reservation.models.knownTypesWithNotes

data class CoolingAmenityDetailItemMapper(
    private val cooling: Cooling,
) : AmenityDetailItemMapper {

    override fun mapToItems(): List<AmenityDetailItem> {
        return buildList {
            val knownTypesWithNotes: List<CoolingDetail> = cooling.knownTypesWithNotes
            // Per-type notes take precedence: when any exist, the general notes are not shown,
            // even if present.
            if (knownTypesWithNotes.isNotEmpty()) {
                addAll(knownTypesWithNotes.toItems())
            } else if (cooling.hasGeneralNotes) {
                addAll(cooling.generalNotesToItem())
            } else {
                addAll(toEmptyList())
            }
        }
    }

    private fun List<CoolingDetail>.toItems(): List<AmenityDetailItem> =
        this.map { coolingDetail ->
            AmenityDetailItem(
                title = coolingDetail.type.resources.titleResId,
                body = TextResource.fromText(coolingDetail.notesToGuest!!.markdown),
                subtitle = null,
            )
        }

    private fun Cooling.generalNotesToItem(): List<AmenityDetailItem> =
        listOf(
            AmenityDetailItem(
                title = null,
                body = TextResource.fromText(this.notesToGuest!!.markdown),
                subtitle = null,
            )
        )

    private fun toEmptyList(): List<AmenityDetailItem> {
        GALegacyLogger.d(IllegalArgumentException("Markdown on cooling $cooling is null or blank"))
        return emptyList()
    }
}
