/*
 * Gathers developer values into state when a Load intent arrives: reservation id, booking code,
 * property code, user id, push token and sample time and date formats. On request it copies text
 * to the clipboard and then signals the copy with a UI event. handleIntent routes each intent.
 * handleLoad reads its sources one after another, logs each item and then replaces the state's
 * list in a single step.
 */
package com.soldevik.guestapp.features.home.more.devtools.arch.viewmodel

import com.soldevik.clipboard.Clipboard
import com.soldevik.guestapp.core.clock.date.CurrentZonedDateTimeProvider
import com.soldevik.guestapp.core.formatter.date.DateFormat
import com.soldevik.guestapp.core.formatter.date.DateFormatter
import com.soldevik.guestapp.core.formatter.time.TimeFormatter
import com.soldevik.guestapp.core.notifications.register.arch.local.PNTokenLocalRepo
import com.soldevik.interactor.produce
import com.soldevik.logger.GALegacyLogger
import com.soldevik.reservation.arch.GetReservationUseCase
import com.soldevik.user.arch.GetUserUseCase
import com.soldevik.viewmodel.BaseViewModel
import java.util.TimeZone
import javax.inject.Inject
import kotlinx.coroutines.flow.first

class DevToolsViewModel @Inject constructor(
    private val getReservationUseCase: GetReservationUseCase,
    private val getUserUseCase: GetUserUseCase,
    private val pnTokenLocalRepo: PNTokenLocalRepo,
    private val clipboard: Clipboard,
    private val timeFormatter: TimeFormatter,
    private val dateFormatter: DateFormatter,
    private val currentZonedDateTimeProvider: CurrentZonedDateTimeProvider,
) : BaseViewModel<DevToolsState, DevToolsIntent, DevToolsUIEvent>() {
    override fun initialState() = DevToolsState(
        items = emptyList(),
    )

    override suspend fun handleIntent(intent: DevToolsIntent) {
        when (intent) {
            is DevToolsIntent.Load -> handleLoad()
            is DevToolsIntent.CopyToClipboard -> handleCopyToClipboard(intent.label, intent.text)
        }
    }

    /**
     * Throws if the reservation result is a failure, before any state change, so the items stay as
     * they were. first() waits only for the user flow's first value.
     */
    private suspend fun handleLoad() {
        val reservation = getReservationUseCase(Unit).getOrThrow()
        val userId = getUserUseCase.produce().first().userId
        val token = pnTokenLocalRepo.getToken()
        // The item order is fixed here and differs from the enum's declaration order.
        val devItems = listOf(
            DevItem(DevItemType.RESERVATION_ID, reservation.id),
            DevItem(DevItemType.BOOKING_CODE, reservation.bookingCode),
            DevItem(DevItemType.PROPERTY_CODE, reservation.property.code),
            DevItem(DevItemType.USER_ID, userId),
            DevItem(DevItemType.NOTIFICATION_TOKEN, token),
            formatItem(),
        )
        logItems(devItems)

        // Replaces the whole list, so a repeated Load produces no duplicates.
        emitStateSafe { currentState ->
            currentState.copy(
                items = devItems,
            )
        }
    }

    /**
     * Builds one multi-line value: the current time, then, for each DateFormat entry, its name,
     * its formatted date and a blank line. With entries A and B the tail is
     * "A:\n<date>\n\nB:\n<date>\n". Both the time and the dates use the device's default time
     * zone, read at each call.
     */
    private fun formatItem(): DevItem {
        val currentZonedDateTime = currentZonedDateTimeProvider.currentZonedDateTime
        val value = buildString {
            append("Time format:\n")
            append(timeFormatter.formatTime(currentZonedDateTime, TimeZone.getDefault()))
            append("\n\n")
            append("Date formats:\n")
            append(
                DateFormat.entries.joinToString("\n") {
                    """
                        ${it.name}:
                        ${dateFormatter.formatDate(currentZonedDateTime, it, TimeZone.getDefault())}
                        
                    """.trimIndent()
                }
            )
        }
        return DevItem(DevItemType.FORMATS, value)
    }

    /**
     * The event is emitted only after copy returns, so a copy that throws produces no event.
     */
    private fun handleCopyToClipboard(label: String, text: String) {
        clipboard.copy(label, text)
        emitUIEvent(DevToolsUIEvent.CopiedToClipboard)
    }

    /**
     * Logs each item at debug level as the enum constant's name, then ": ", then the value, and
     * not its string resource title.
     */
    private fun logItems(devItems: List<DevItem>) {
        devItems.forEach { info ->
            GALegacyLogger.d(message = info.devItemType.toString() + ": " + info.value)
        }
    }
}
