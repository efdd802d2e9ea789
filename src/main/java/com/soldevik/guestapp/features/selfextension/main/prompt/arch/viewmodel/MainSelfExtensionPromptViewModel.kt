/*
 * Drives the self-extension prompt screen. Each intent handler either emits a copied state or
 * emits a one-off UI event, such as opening the calendar or starting a call. Loading runs two
 * independent coroutines: one fetches the sales contact phone, and the other reads the extension
 * flow state and then either blocks the extension or opens the calendar and shows the current
 * move-out date. A picked date replaces the prompt items with a selected-date item. While that
 * item is present, later loads return early and the move-out label cannot overwrite it.
 */
package com.soldevik.guestapp.features.selfextension.main.prompt.arch.viewmodel

import androidx.lifecycle.viewModelScope
import com.soldevik.core.platform.resources.TextResource
import com.soldevik.extensibility.arch.ExtensionFlowState
import com.soldevik.extensibility.arch.GetExtensionFlowStateUseCase
import com.soldevik.guestapp.core.formatter.date.DateFormat
import com.soldevik.guestapp.core.formatter.date.DateFormatter
import com.soldevik.guestapp.features.selfextension.R
import com.soldevik.guestapp.features.selfextension.main.prompt.adapter.items.EmptyDateMainSelfExtensionPromptItem
import com.soldevik.guestapp.features.selfextension.main.prompt.adapter.items.SelectedDateMainSelfExtensionPromptItem
import com.soldevik.logger.Logger
import com.soldevik.reservation.arch.GetPhoneUseCase
import com.soldevik.reservation.arch.GetReservationUseCase
import com.soldevik.reservation.models.moveOutDate
import com.soldevik.selfextension.analytics.SelfExtensionAnalyticsTracker
import com.soldevik.selfextension.analytics.SelfExtensionPageViewTitle
import com.soldevik.viewmodel.BaseViewModel
import javax.inject.Inject
import kotlinx.coroutines.launch
import org.threeten.bp.LocalDate

internal class MainSelfExtensionPromptViewModel @Inject constructor(
    private val getExtensionFlowStateUseCase: GetExtensionFlowStateUseCase,
    private val getPhoneUseCase: GetPhoneUseCase,
    private val dateFormatter: DateFormatter,
    private val getReservationUseCase: GetReservationUseCase,
    private val logger: Logger,
    private val selfExtensionAnalyticsTracker: SelfExtensionAnalyticsTracker,
) : BaseViewModel<
    MainSelfExtensionPromptState,
    MainSelfExtensionPromptIntent,
    MainSelfExtensionPromptUIEvent,
>() {

    private val tag = MainSelfExtensionPromptViewModel::class.java.simpleName

    /**
     * ResetState also emits this, which clears the loaded phone, so contact-us taps do nothing
     * until LoadData runs again.
     */
    override fun initialState() = MainSelfExtensionPromptState(
        mainSelfExtensionPromptItems = emptyList(),
        selectedDate = null,
        shouldShowContactUs = false,
        shouldBlockExtension = false,
        contactPhone = null,
    )

    override suspend fun handleIntent(intent: MainSelfExtensionPromptIntent) = when (intent) {
        is MainSelfExtensionPromptIntent.LoadData -> handleLoadData()
        MainSelfExtensionPromptIntent.PromptToSelectDate -> handlePromptToSelectDate()
        MainSelfExtensionPromptIntent.ContactUsWhenBlocked -> handleContactUsWhenBlocked()
        MainSelfExtensionPromptIntent.ContactUs -> handleContactUs()
        MainSelfExtensionPromptIntent.ResetState -> handleResetState()
        is MainSelfExtensionPromptIntent.DateSelected -> handleDateSelected(intent.date)
        MainSelfExtensionPromptIntent.DateSelectionCancelled -> handleDateSelectionCancel()
    }

    private suspend fun handleLoadData() {
        // A repeated LoadData after a date was picked keeps the selection instead of reopening the
        // calendar and loading again.
        if (hasSelectedDateItem()) return
        // Two separate launches let the phone and the flow state load concurrently, and each has
        // its own handler, so a failure in one does not stop the other from emitting.
        viewModelScope.launch(loggingExceptionHandler) {
            loadContactPhone()
        }
        viewModelScope.launch(loggingExceptionHandler) {
            loadDataBasedOnExtensionFlowState()
        }
    }

    private suspend fun loadDataBasedOnExtensionFlowState() {
        // getOrThrow throws on failure and ends this coroutine without emitting, leaving the items
        // empty and the extension not blocked; every state other than Enabled blocks.
        when (getExtensionFlowStateUseCase(Unit).getOrThrow()) {
            ExtensionFlowState.Enabled -> enableExtension()
            ExtensionFlowState.Undefined,
            ExtensionFlowState.Pending,
            ExtensionFlowState.PendingBankTransfer,
            is ExtensionFlowState.Disabled,
            is ExtensionFlowState.PropertyNotAvailable,
            -> blockExtension()
        }
    }

    private suspend fun enableExtension() {
        // The calendar opens before the reservation is fetched, with an empty-text placeholder
        // item shown in the meantime.
        emitUIEvent(MainSelfExtensionPromptUIEvent.OpenCalendar)
        emitState(
            currentState.copy(
                mainSelfExtensionPromptItems = listOf(
                    EmptyDateMainSelfExtensionPromptItem(TextResource.fromText("")),
                ),
            ),
        )

        val reservation = getReservationUseCase(Unit).getOrThrow()
        // A date picked while the reservation loaded is kept in place of the move-out label.
        if (hasSelectedDateItem()) return

        // The move-out date is formatted in the property's timezone, whereas a date picked in
        // handleDateSelected is formatted without one.
        val formattedDate = dateFormatter.formatDate(
            reservation.moveOutDate,
            DateFormat.SHORT_NAME_DAY_WITH_NUMBER_SHORT_MONTH_LONG_YEAR,
            reservation.property.timezone,
        )
        emitState(
            currentState.copy(
                mainSelfExtensionPromptItems = listOf(
                    EmptyDateMainSelfExtensionPromptItem(
                        TextResource.fromStringId(
                            R.string.self_extension_main_current_move_out_date_label,
                            formattedDate,
                        ),
                    ),
                ),
            ),
        )
    }

    /**
     * Both load paths check this guard, so a date chosen by the user wins over any data that
     * arrives later.
     */
    private fun hasSelectedDateItem(): Boolean =
        currentState.mainSelfExtensionPromptItems
            .any { it is SelectedDateMainSelfExtensionPromptItem }

    private fun blockExtension() {
        // The availability-error page view is tracked on every call, so each LoadData that ends
        // blocked records it again.
        selfExtensionAnalyticsTracker.pageView(
            SelfExtensionPageViewTitle.AVAILABILITY_ERROR
        )
        emitState(currentState.copy(shouldBlockExtension = true))
    }

    private suspend fun loadContactPhone() {
        val phone = getPhoneUseCase(GetPhoneUseCase.Params.Sales).getOrThrow()
        // A missing phone is only logged and is still stored; a null value makes contact-us taps
        // do nothing.
        if (phone.isNullOrBlank()) logger.error(tag, "Missing contact phone")
        emitState(currentState.copy(contactPhone = phone))
    }

    private fun handlePromptToSelectDate() {
        emitUIEvent(MainSelfExtensionPromptUIEvent.OpenCalendar)
    }

    private fun handleContactUsWhenBlocked() {
        // Tracking happens before the phone check in handleContactUs, so the tap is recorded even
        // when no call can be made.
        selfExtensionAnalyticsTracker.trackAvailabilityErrorCallUsTapped()
        handleContactUs()
    }

    private fun handleContactUs() {
        // The phone is null until loadContactPhone has emitted, and after a reset, so taps in that
        // window are ignored.
        val phone = currentState.contactPhone ?: return
        emitUIEvent(MainSelfExtensionPromptUIEvent.MakeCall(phone))
    }

    private fun handleResetState() {
        emitState(initialState())
    }

    private fun handleDateSelected(date: LocalDate) {
        // This formats the date without a timezone argument.
        val formattedDate = dateFormatter.formatDate(
            date,
            DateFormat.SHORT_NAME_DAY_WITH_NUMBER_SHORT_MONTH_LONG_YEAR,
        )
        // The whole item list, including the loading placeholder or the move-out label, is
        // replaced, contact-us is hidden, and the date is recorded before the DateSelected event
        // is emitted.
        emitState(
            currentState.copy(
                mainSelfExtensionPromptItems = listOf(
                    SelectedDateMainSelfExtensionPromptItem(TextResource.fromText(formattedDate)),
                ),
                shouldShowContactUs = false,
                selectedDate = date,
            ),
        )
        emitUIEvent(MainSelfExtensionPromptUIEvent.DateSelected(date))
    }

    private fun handleDateSelectionCancel() {
        // For example, cancelling the calendar before any date was chosen sets shouldShowContactUs
        // to true, while cancelling after picking a date leaves it false and keeps the earlier
        // selection.
        val isContinueDisabled = currentState.selectedDate == null

        emitState(
            currentState.copy(
                shouldShowContactUs = isContinueDisabled,
            ),
        )
    }
}
