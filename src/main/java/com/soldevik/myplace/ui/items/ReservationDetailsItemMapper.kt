/*
 * Builds the reservation details item from a reservation, its move-in record, the extension flow
 * state and the move-out rules. map reads the current time once and passes that same instant to
 * every time-based check, so they all agree. Dates are formatted in the property's timezone.
 * Move-in and move-out times appear only inside their time windows, with the zone's short name in
 * the current locale. Extension state combines the flow state with whether move-out has passed.
 */
package com.soldevik.myplace.ui.items

import com.soldevik.core.platform.resources.TextResource
import com.soldevik.enums.EDITABLE_MOVE_IN_STATES
import com.soldevik.extensibility.arch.ExtensionFlowState
import com.soldevik.guestapp.core.clock.date.CurrentZonedDateTimeProvider
import com.soldevik.guestapp.core.clock.ext.calculateDaysBetween
import com.soldevik.guestapp.core.clock.ext.isAfterOrEqualTo
import com.soldevik.guestapp.core.clock.ext.isBeforeOrEqualTo
import com.soldevik.guestapp.core.clock.ext.toZoneIdCompat
import com.soldevik.guestapp.core.formatter.date.DateFormat
import com.soldevik.guestapp.core.formatter.date.DateFormatter
import com.soldevik.guestapp.core.formatter.time.TimeFormatter
import com.soldevik.guestapp.features.myplace.R
import com.soldevik.localeprovider.LocaleProvider
import com.soldevik.logger.Logger
import com.soldevik.movein.models.MoveIn
import com.soldevik.movein.models.MoveOutRule
import com.soldevik.reservation.models.Reservation
import com.soldevik.reservation.models.moveInDate
import com.soldevik.reservation.models.moveOutDate
import org.threeten.bp.ZonedDateTime
import org.threeten.bp.format.TextStyle
import java.util.TimeZone

class ReservationDetailsItemMapper(
    private val localeProvider: LocaleProvider,
    private val dateFormatter: DateFormatter,
    private val timeFormatter: TimeFormatter,
    private val currentZonedDateTimeProvider: CurrentZonedDateTimeProvider,
    private val logger: Logger,
) {
    /**
     * Used as the logger tag when no move-out rule matches.
     */
    private val tag: String = this::class.java.simpleName

    /**
     * This message and the next are built once per mapper and reused for every pending extension
     * state.
     */
    private val pendingExtensionMessage = TextResource.fromStringId(
        R.string.my_place_reservation_details_pending_extension_inline_message
    )

    private val pendingBankTransferMessage = TextResource.fromStringId(
        R.string.my_place_reservation_details_pending_bank_transfer_inline_message
    )

    fun map(
        reservation: Reservation,
        moveIn: MoveIn?,
        extensionFlowState: ExtensionFlowState,
        moveOutRules: List<MoveOutRule>,
    ): MyPlaceItem.ReservationDetailsItem {
        // A single snapshot keeps the move-in, move-out and extension decisions consistent within
        // one mapping.
        val now = currentZonedDateTimeProvider.currentZonedDateTime
        return MyPlaceItem.ReservationDetailsItem(
            moveInDate = reservation.formatMoveInDate(),
            moveInTime = reservation.formatMoveInTime(now),
            canChangeMoveIn = EDITABLE_MOVE_IN_STATES.contains(moveIn?.state),
            moveOutDate = reservation.formatMoveOutDate(),
            moveOutTime = reservation.formatMoveOutTime(now, moveOutRules),
            extensionState = mapExtensionState(now, reservation, extensionFlowState),
            address = reservation.property.address,
            bookingCode = reservation.bookingCode,
        )
    }

    private fun Reservation.formatMoveInDate(): String = dateFormatter.formatDate(
        moveInDate,
        DateFormat.DAY_NUMBER_SHORT_MONTH_LONG_YEAR,
        property.timezone
    )

    private fun Reservation.formatMoveInTime(now: ZonedDateTime): TextResource? {
        // The window ends one calendar day after the move-in instant and includes that moment: a
        // 15:00 move-in on the 3rd shows its time until 15:00 on the 4th.
        val endOfCheckInDay = moveInDate.plusDays(1)
        return if (now.isBeforeOrEqualTo(endOfCheckInDay))
            TextResource.fromStringId(
                R.string.my_place_reservation_details_move_in_time,
                timeFormatter.formatTime(moveInDate, property.timezone),
                property.timezone.getAbbreviation(),
            ) else null
    }

    private fun Reservation.formatMoveOutDate(): String = dateFormatter.formatDate(
        moveOutDate,
        DateFormat.DAY_NUMBER_SHORT_MONTH_LONG_YEAR,
        property.timezone
    )

    private fun Reservation.formatMoveOutTime(
        now: ZonedDateTime,
        moveOutRules: List<MoveOutRule>
    ): TextResource? {
        val durationDays = moveInDate.calculateDaysBetween(moveOutDate)
        // The first rule wins, so list order matters if ranges overlap. Both bounds are inclusive,
        // and a null upper bound means open-ended: with rules 0–30 and 31–null, a 45-day stay
        // matches the second.
        val rule = moveOutRules.firstOrNull {
            with(it.reservationDurationToDays ?: Int.MAX_VALUE) {
                it.reservationDurationFromDays <= durationDays && durationDays <= this
            }
        }
        if (rule == null) {
            // With no matching rule, the move-out time is hidden rather than guessed.
            logger.warning(tag, "Failed to find move out rule")
            return null
        } else if (now.isBefore(moveOutDate.minusHours(rule.reminderHours.toLong())) ||
            now.toLocalDate().isAfter(moveOutDate.toLocalDate())
        ) {
            // The time shows only from reminderHours before move-out until the end of the move-out
            // date. With an 11:00 move-out and 24 reminder hours, it shows from 11:00 the day
            // before through the rest of move-out day.
            return null
        }
        return TextResource.fromStringId(
            R.string.my_place_reservation_details_move_out_time,
            timeFormatter.formatTime(moveOutDate, property.timezone),
            property.timezone.getAbbreviation(),
        )
    }

    private fun mapExtensionState(
        now: ZonedDateTime,
        reservation: Reservation,
        extensionFlowState: ExtensionFlowState
    ): ExtensionState = when (extensionFlowState) {
        is ExtensionFlowState.Disabled,
        is ExtensionFlowState.PropertyNotAvailable,
        ExtensionFlowState.Enabled -> when {
            // Disabled, PropertyNotAvailable and Enabled all reduce to this check, so extension is
            // offered only before the move-out instant.
            now.isAfterOrEqualTo(reservation.moveOutDate) -> ExtensionState.Disabled
            else -> ExtensionState.Enabled
        }
        // Both pending states map to Pending, differing only in the inline message.
        ExtensionFlowState.Pending -> ExtensionState.Pending(pendingExtensionMessage)
        ExtensionFlowState.PendingBankTransfer -> ExtensionState.Pending(pendingBankTransferMessage)
        // Undefined is disabled regardless of dates.
        ExtensionFlowState.Undefined -> ExtensionState.Disabled
    }

    /**
     * Converts the zone to a zone id and takes its short standalone name in the current locale,
     * appended after formatted times.
     */
    private fun TimeZone.getAbbreviation(): String = toZoneIdCompat().getDisplayName(
        TextStyle.SHORT_STANDALONE,
        localeProvider.currentLocale
    )
}
