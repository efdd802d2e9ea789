/*
 * Drives the security-deposit instructions screen. It turns intents into state updates and one-off
 * UI events. LoadData fetches an inbox item in viewModelScope, formats its date and copies its
 * fields into state. A missing item or a failed fetch sends a NavigateBack event instead.
 * ClickButton logs analytics and emits an OpenUrl event built from the remote configuration.
 */
package com.soldevik.inbox.securitydeposit.arch.viewmodel

import androidx.lifecycle.viewModelScope
import com.soldevik.configuration.RemoteConfiguration
import com.soldevik.inbox.analytics.InboxAnalyticsTracker
import com.soldevik.inbox.analytics.InboxEventAction
import com.soldevik.inbox.analytics.InboxPageViewTitle
import com.soldevik.inbox.arch.GetInboxItemAvailability
import com.soldevik.inbox.arch.GetInboxItemUseCase
import com.soldevik.inbox.base.InboxDetailsDateTimeFormatter
import com.soldevik.inbox.list.ui.getResources
import com.soldevik.viewmodel.BaseViewModel
import javax.inject.Inject
import kotlinx.coroutines.CoroutineExceptionHandler
import kotlinx.coroutines.launch

class SecurityDepositInstructionsViewModel @Inject constructor(
    private val getInboxItemUseCase: GetInboxItemUseCase,
    private val inboxDetailsDateTimeFormatter: InboxDetailsDateTimeFormatter,
    private val remoteConfiguration: RemoteConfiguration,
    private val inboxAnalyticsTracker: InboxAnalyticsTracker
) : BaseViewModel<
        SecurityDepositInstructionsState,
        SecurityDepositInstructionsIntent,
        SecurityDepositInstructionsUIEvent
        >() {

    // The toolbar title and body stay null, and the title and date stay empty, until a LoadData
    // finds its item.
    override fun initialState() =
        SecurityDepositInstructionsState(
            toolbarTitle = null,
            title = "",
            date = "",
            body = null
        )

    // The when is the function's value, so it must cover every intent subclass; a new intent will
    // not compile until it is handled here.
    override suspend fun handleIntent(intent: SecurityDepositInstructionsIntent) =
        when (intent) {
            is LoadData -> handleLoadData(intent.inboxItemId)
            is ClickButton -> handleButtonClick()
        }

    // Records the page view right away, but state changes only later, once the launched coroutine
    // finishes.
    private fun handleLoadData(inboxItemId: Int) {
        inboxAnalyticsTracker.pageView(InboxPageViewTitle.INBOX_DETAILS)

        // Logs through the shared handler, then navigates back, so a failed load never leaves the
        // blank initial state on screen.
        val handler = CoroutineExceptionHandler { context, throwable ->
            loggingExceptionHandler.handleException(context, throwable)
            emitUIEvent(NavigateBack)
        }

        // Both handlers use the same context key, so the right-hand one replaces the left; logging
        // still happens because that handler calls it.
        viewModelScope.launch(loggingExceptionHandler + handler) {
            // A failed Result is rethrown here and ends up in the handler above.
            when (val availability = getInboxItemUseCase(
                GetInboxItemUseCase.Params(inboxItemId)
            ).getOrThrow()) {
                is GetInboxItemAvailability.Found -> {
                    val inboxItem = availability.inboxItem
                    val dateString = inboxDetailsDateTimeFormatter.formatDateTime(inboxItem)
                    emitStateSafe {
                        it.copy(
                            toolbarTitle = inboxItem.getResources().titleId,
                            title = inboxItem.subject,
                            date = dateString,
                            body = inboxItem.body
                        )
                    }
                }
                // The item is absent, so state is left untouched and the screen is closed.
                GetInboxItemAvailability.NotFound -> {
                    emitUIEvent(NavigateBack)
                }
            }
        }
    }

    // Reads the form URL from remote configuration on every tap, not once at construction.
    private fun handleButtonClick() {
        inboxAnalyticsTracker.trackInboxDetailsAction(InboxEventAction.FILL_SECURITY_DEPOSIT_FORM_TAPPED)
        val url = remoteConfiguration.securityDepositFormUrl
        emitUIEvent(OpenUrl(url))
    }
}
