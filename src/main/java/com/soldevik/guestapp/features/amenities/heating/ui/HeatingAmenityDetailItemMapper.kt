/*
 * Builds heating detail items in one of three ways. It gives one titled item per known heating
 * type that has notes, or else a single untitled item from the general notes, or else an empty
 * list after logging. Because of the order of the when branches, per-type notes take priority, and
 * general notes appear only when no type has notes.
 */
package com.soldevik.guestapp.features.amenities.heating.ui

import com.soldevik.core.platform.resources.TextResource
import com.soldevik.guestapp.features.amenities.heating.models.resources
import com.soldevik.guestapp.features.amenities.ui.AmenityDetailItem
import com.soldevik.guestapp.features.amenities.ui.AmenityDetailItemMapper
import com.soldevik.logger.GALegacyLogger
import com.soldevik.reservation.models.Heating
import com.soldevik.reservation.models.HeatingDetail
import com.soldevik.reservation.models.hasGeneralNotes
import com.soldevik.reservation.models.knownTypesWithNotes

data class HeatingAmenityDetailItemMapper(
    private val heating: Heating,
) : AmenityDetailItemMapper {

    override fun mapToItems(): List<AmenityDetailItem> = buildList {
        val typesWithDetail = heating.knownTypesWithNotes

        val transformedItems = when {
            typesWithDetail.isNotEmpty() -> {
                typesToItems(typesToMap = typesWithDetail)
            }

            heating.hasGeneralNotes -> {
                generalNotesToItem(heating = heating)
            }

            else -> {
                toEmptyList()
            }
        }

        addAll(transformedItems)
    }

    /**
     * The !! throws if a detail has no notesToGuest, so every detail passed in must carry notes.
     */
    private fun typesToItems(
        typesToMap: List<HeatingDetail>,
    ) = typesToMap.map { heating ->
        AmenityDetailItem(
            heating.type.resources.titleResId,
            TextResource.fromText(heating.notesToGuest!!.markdown),
            null,
        )
    }

    private fun generalNotesToItem(
        heating: Heating,
    ): List<AmenityDetailItem> {
        val notes = heating.notesToGuest!!.markdown
        return listOf(
            AmenityDetailItem(null, TextResource.fromText(notes), null),
        )
    }

    private fun toEmptyList(): List<AmenityDetailItem> {
        // The exception is only constructed and passed to the logger, not thrown here, and the
        // mapper then returns no items.
        GALegacyLogger.d(IllegalArgumentException("Markdown on heating $heating is null or blank"))
        return emptyList()
    }
}
