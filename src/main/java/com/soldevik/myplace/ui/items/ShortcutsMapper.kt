/*
 * Builds the shortcuts card of the "my place" screen from a reservation: a property subtitle,
 * photo URLs and up to four time-dependent items. `map` drives everything. It computes the current
 * UTC time once and passes it to each item builder. The move-in and move-out items are built first
 * because later builders depend on them: move-out is suppressed while a move-in item exists, and
 * the stay-guide item is suppressed while a move-out item exists. Each builder returns null when
 * its item does not apply, and only non-null results are kept, in a fixed order.
 */
package com.soldevik.myplace.ui.items

import com.soldevik.collections.addIfNotNull
import com.soldevik.core.platform.resources.TextResource
import com.soldevik.densityurl.DynamicUrlCreator
import com.soldevik.designsystem.compose.icon.Icons
import com.soldevik.guestapp.core.clock.date.CurrentZonedDateTimeProvider
import com.soldevik.guestapp.core.clock.ext.inRange
import com.soldevik.guestapp.core.clock.ext.isAfterOrEqualTo
import com.soldevik.guestapp.core.clock.ext.isSameDay
import com.soldevik.guestapp.features.myplace.R
import com.soldevik.listformatter.BgListFormatter
import com.soldevik.logger.Logger
import com.soldevik.movein.models.MoveOutRule
import com.soldevik.myplace.moveout.models.MoveOut
import com.soldevik.reservation.models.Property
import com.soldevik.reservation.models.Reservation
import com.soldevik.reservation.models.moveInDate
import com.soldevik.support.cleaning.models.CleaningConfiguration
import com.soldevik.support.cleaning.models.CleaningService
import com.soldevik.support.cleaning.models.sorted
import com.soldevik.support.cleaning.schedulecleaning.form.arch.viewmodel.CleaningBoundsCalculator
import com.soldevik.support.cleaning.schedulecleaning.ui.titleLowercaseTextResource
import java.util.TimeZone
import org.threeten.bp.ZonedDateTime
import org.threeten.bp.temporal.ChronoUnit

class ShortcutsMapper(
    private val currentZonedDateTimeProvider: CurrentZonedDateTimeProvider,
    private val dynamicUrlCreator: DynamicUrlCreator,
    private val cleaningBoundsCalculator: CleaningBoundsCalculator,
    private val bgListFormatter: BgListFormatter,
    private val logger: Logger,
) {

    /**
     * Logger tag; it is the runtime class's simple name, used when no move-out rule matches.
     */
    private val tag = javaClass.simpleName

    fun map(
        reservation: Reservation,
        moveOut: MoveOut?,
        moveOutRules: List<MoveOutRule>,
        cleaningConfiguration: CleaningConfiguration,
    ): MyPlaceItem.Shortcuts {
        val details = mapPropertyDetailsText(reservation.property)
        val photoUrls = with(reservation.property.photos) {
            imageIds.map { dynamicUrlCreator.createUrl(baseUrl, it) }
        }
        val today = currentZonedDateTimeProvider.currentDateTimeUtc
        val moveIn = reservation.moveInDate
        val moveOutDate = reservation.end
        val items = mutableListOf<ShortcutsItem>()
        // Order matters: the move-in result is fed into the move-out builder, whose result is in
        // turn fed into the stay-guide builder.
        val moveInItem = mapMoveInItem(today, moveIn).also { items.addIfNotNull(it) }
        val moveOutItem = mapMoveOutItem(moveInItem, today, moveIn, moveOutDate, moveOut, moveOutRules).also { items.addIfNotNull(it) }
        mapEssentialStayGuideItem(today, moveIn, moveOutDate, moveOutItem).also { items.addIfNotNull(it) }
        mapScheduleCleaningItem(today, moveIn, moveOutDate, cleaningConfiguration, reservation.property.timezone).also { items.addIfNotNull(it) }

        return MyPlaceItem.Shortcuts(
            propertyName = reservation.property.name,
            propertyDetails = details,
            photoUrls = photoUrls,
            items = items.toList(),
        )
    }

    /**
     * Joins the floor part and the apartment-code part with " • ". Either part is skipped when
     * empty or blank, so a property with neither yields a builder with nothing appended. The floor
     * plural is chosen by the number of floors, and the floors are joined with `joinToString`'s
     * default ", ".
     */
    private fun mapPropertyDetailsText(property: Property): TextResource {
        val builder = TextResource.builder(" • ")
        val floorsEmpty = property.floors.isEmpty()
        val apartmentCodeEmpty = property.apartmentCode.isNullOrBlank()

        if (!floorsEmpty) {
            builder.append(
                R.plurals.my_place_shortcuts_floor,
                property.floors.size,
                property.floors.joinToString { floor ->
                    floor
                },
            )
        }

        if (!apartmentCodeEmpty) {
            builder.append(
                R.string.my_place_shortcuts_apartment,
                property.apartmentCode.orEmpty().trim(),
            )
        }

        return builder
    }

    /**
     * Compares move-in against a window of 24 hours either side of now. For example, now at 10:00
     * on day D and move-in at D+1 15:00 gives "tomorrow". Move-in at D+3 09:00 gives the future
     * title with 3 days, counted by calendar date.
     */
    private fun mapMoveInItem(today: ZonedDateTime, moveIn: ZonedDateTime): ShortcutsItem.MoveIn? {
        val daysUntilMoveIn = ChronoUnit.DAYS.between(today.toLocalDate(), moveIn.toLocalDate()).toInt()
        val moveInFrom = today.plusHours(24)
        val moveInTo = today.minusHours(24)

        return when {
            // The "tomorrow" case only applies when move-in is more than 24 hours ahead but still
            // on the same date as now plus 24 hours. Otherwise the next branch shows a day count.
            moveInFrom.isBefore(moveIn) && moveInFrom.isSameDay(moveIn) -> ShortcutsItem.MoveIn(
                icon = Icons.Illustrations.realEstateActionHouseCheck,
                title = TextResource.fromStringId(R.string.my_place_shortcuts_move_in_tomorrow_title),
                description = R.string.my_place_shortcuts_move_in_future_description,
                button = null,
            )

            moveInFrom.isBefore(moveIn) -> ShortcutsItem.MoveIn(
                icon = Icons.Illustrations.realEstateActionHouseCheck,
                title = TextResource.fromStringId(
                    R.string.my_place_shortcuts_move_in_future_title,
                    daysUntilMoveIn,
                ),
                description = R.string.my_place_shortcuts_move_in_future_description,
                button = null,
            )
            // Move-in within 24 hours either way unlocks the key illustration and the button. A
            // move-in more than 24 hours in the past yields no item.
            moveIn.inRange(moveInTo, moveInFrom) -> ShortcutsItem.MoveIn(
                icon = Icons.Illustrations.realEstateActionHouseKey,
                title = TextResource.fromStringId(R.string.my_place_shortcuts_move_in_available_title),
                description = R.string.my_place_shortcuts_move_in_available_description,
                button = R.string.my_place_shortcuts_move_in_available_button,
            )
            else -> null
        }
    }

    private fun mapEssentialStayGuideItem(
        today: ZonedDateTime,
        moveInDate: ZonedDateTime,
        moveOutDate: ZonedDateTime,
        moveOutItem: ShortcutsItem.MoveOut?,
    ): ShortcutsItem.EssentialStayGuide? {
        // Shown only while now lies between move-in and move-out inclusive, and only when no
        // move-out card took its place.
        return ShortcutsItem.EssentialStayGuide.takeIf {
            !today.isBefore(moveInDate) && !today.isAfter(moveOutDate) && moveOutItem == null
        }
    }

    private fun mapMoveOutItem(
        moveInItem: ShortcutsItem.MoveIn?,
        today: ZonedDateTime,
        moveInDate: ZonedDateTime,
        moveOutDate: ZonedDateTime,
        moveOut: MoveOut?,
        rules: List<MoveOutRule>,
    ): ShortcutsItem.MoveOut? {
        // Move-out never shows alongside a move-in card.
        if (moveInItem != null) {
            return null
        }
        val reservationDuration = ChronoUnit.DAYS.between(moveInDate.toLocalDate(), moveOutDate.toLocalDate()).toInt()
        val daysUntilMoveOut = ChronoUnit.DAYS.between(today.toLocalDate(), moveOutDate.toLocalDate()).toInt()
        // Compared by date, so the card still shows for the whole move-out day. It follows that
        // `daysUntilMoveOut` is never negative below.
        if (today.toLocalDate().isAfter(moveOutDate.toLocalDate())) {
            return null
        }

        // The first rule whose duration range covers the stay wins, so list order breaks overlaps.
        // A null upper bound means open-ended. For example, a 10-day stay matches a rule with a
        // lower bound of 7 and no upper bound.
        val rule = rules.firstOrNull { rule ->
            val max = rule.reservationDurationToDays ?: Int.MAX_VALUE
            reservationDuration in rule.reservationDurationFromDays..max
        }
        if (rule == null) {
            logger.warning(tag, "Failed to find move out rule")
            return null
        }

        // Both thresholds count back from the reservation end. The card appears only once the
        // reminder threshold is reached, and switches to the "available" text at the instructions
        // threshold.
        val reminderDate = moveOutDate.minusHours(rule.reminderHours.toLong())
        val checkInDate = moveOutDate.minusHours(rule.instructionsHours.toLong())
        if (today.isBefore(reminderDate)) {
            return null
        }

        val description = when {
            today.isAfterOrEqualTo(checkInDate) -> TextResource.fromStringId(
                R.string.my_place_shortcuts_move_out_available_description,
            )

            // From 48 hours up, the wait is shown in whole days using integer division, so 60
            // hours reads as 2 days. Below 48 hours it is shown in hours.
            rule.instructionsHours >= 48 -> TextResource.fromStringId(
                R.string.my_place_shortcuts_move_out_not_available_description_days,
                rule.instructionsHours / 24,
            )

            else -> TextResource.fromStringId(
                R.string.my_place_shortcuts_move_out_not_available_description_hours,
                rule.instructionsHours,
            )
        }

        // The button needs both the instructions time to have arrived and an inbox item to open.
        val buttonRes = if (!today.isBefore(checkInDate) && moveOut?.inboxItemId != null) {
            R.string.my_place_shortcuts_move_out_button
        } else {
            null
        }

        return ShortcutsItem.MoveOut(
            inboxItemId = moveOut?.inboxItemId,
            title = buildMoveOutTitle(daysUntilMoveOut),
            description = description,
            button = buttonRes,
        )
    }

    /**
     * 0 and 1 get dedicated titles; any other count is passed into the generic title.
     */
    private fun buildMoveOutTitle(daysUntil: Int) = when (daysUntil) {
        0 -> TextResource.fromStringId(R.string.my_place_shortcuts_move_out_today_title)
        1 -> TextResource.fromStringId(R.string.my_place_shortcuts_move_out_tomorrow_title)
        else -> TextResource.fromStringId(R.string.my_place_shortcuts_move_out_future_title, daysUntil)
    }

    private fun mapScheduleCleaningItem(
        today: ZonedDateTime,
        moveInDate: ZonedDateTime,
        moveOutDate: ZonedDateTime,
        cleaningConfiguration: CleaningConfiguration,
        propertyTimeZone: TimeZone,
    ): ShortcutsItem.ScheduleCleaning? {

        // Nothing is offered until a full day after move-in.
        if (today.isBefore(moveInDate.plusDays(1))) {
            return null
        }

        // The calculator decides, from the stay bounds, the property time zone and the
        // configuration, whether any day can be booked. If none can, the item is hidden.
        if (!cleaningBoundsCalculator.checkIfValidCleaningDaysExists(
                moveInDate = moveInDate,
                moveOutDate = moveOutDate,
                propertyTimeZone = propertyTimeZone,
                cleaningConfiguration = cleaningConfiguration,
            )
        ) {
            return null
        }

        // The description lists the services, with cleaning included, in the order given by
        // `sorted`. Their lowercase titles are combined into one phrase by `bgListFormatter`.
        return ShortcutsItem.ScheduleCleaning(
            description = TextResource.fromStringId(
                R.string.my_place_shortcuts_schedule_cleaning_description,
                bgListFormatter.format(
                    cleaningConfiguration.configuration!!.services.sorted(includeCleaning = true)
                        .map(CleaningService::titleLowercaseTextResource),
                ),
            ),
        )
    }
}
