/*
 * Drives the stay-extension inbox detail screen. A LoadData intent fetches the inbox item, fills
 * in the title, date and body, and then fetches the extension flow state that decides whether the
 * button shows. An ExtendStay intent reads the flow state cached by the last load, so it does
 * nothing until a load has finished with Enabled. Only Enabled gives a button title and, on tap,
 * an analytics event plus OpenExtensionFlow.
 */
package com.soldevik.guestapp.features.home.inbox.items.action.stayextension.arch.viewmodel

import com.soldevik.extensibility.arch.ExtensionFlowState
import com.soldevik.extensibility.arch.GetExtensionFlowStateUseCase
import com.soldevik.guestapp.R
import com.soldevik.inbox.analytics.InboxAnalyticsTracker
import com.soldevik.inbox.analytics.InboxEventAction
import com.soldevik.inbox.analytics.InboxPageViewTitle
import com.soldevik.inbox.arch.GetInboxItemAvailability
import com.soldevik.inbox.arch.GetInboxItemUseCase
import com.soldevik.inbox.base.InboxDetailsDateTimeFormatter
import com.soldevik.viewmodel.BaseViewModel

import javax.inject.Inject

class StayExtensionViewModel @Inject constructor(
    private val getInboxItemUseCase: GetInboxItemUseCase,
    private val getExtensionFlowStateUseCase: GetExtensionFlowStateUseCase,
    private val inboxDetailsDateTimeFormatter: InboxDetailsDateTimeFormatter,
    private val inboxAnalyticsTracker: InboxAnalyticsTracker,
) : BaseViewModel<StayExtensionState, StayExtensionIntent, StayExtensionUIEvent>() {

    private var itemId: Int? = null
    /**
     * Set by loadExtensionState and read by handleExtendStay; it stays Undefined until a load
     * completes, so a tap before then does nothing.
     */
    private var extensionFlowState: ExtensionFlowState = ExtensionFlowState.Undefined

    override fun initialState(): StayExtensionState =
        StayExtensionState(
            title = "",
            date = "",
            body = null,
            buttonTitle = null
        )

    override suspend fun handleIntent(intent: StayExtensionIntent) {
        when (intent) {
            is StayExtensionIntent.LoadData -> handleLoad(intent.inboxItemId)
            StayExtensionIntent.ExtendStay -> handleExtendStay()
        }
    }

    private suspend fun handleLoad(inboxItemId: Int) {
        inboxAnalyticsTracker.pageView(InboxPageViewTitle.INBOX_DETAILS)

        // A failed result throws here, and any availability other than Found throws at the cast
        // below, so no state is emitted in either case.
        val item = getInboxItemUseCase(GetInboxItemUseCase.Params(inboxItemId)).getOrThrow()
        val result = item as GetInboxItemAvailability.Found
        val inboxItem = result.inboxItem
        val date = inboxDetailsDateTimeFormatter.formatDateTime(inboxItem)

        // The button title is left unchanged here; loadExtensionState sets it after the text is
        // shown.
        emitStateSafe { currentState ->
            currentState.copy(
                title = inboxItem.subject,
                date = date,
                body = inboxItem.body
            )
        }

        loadExtensionState()
    }

    private suspend fun loadExtensionState() {
        // Stored in the field before branching so that a later ExtendStay sees the same state that
        // decided whether the button shows.
        extensionFlowState = getExtensionFlowStateUseCase(Unit).getOrThrow()

        // Every state other than Enabled, the pending ones included, clears the button title so
        // the screen hides the button.
        when (extensionFlowState) {
            ExtensionFlowState.Undefined,
            is ExtensionFlowState.Disabled,
            ExtensionFlowState.Pending,
            ExtensionFlowState.PendingBankTransfer,
            is ExtensionFlowState.PropertyNotAvailable -> {
                emitState(currentState.copy(buttonTitle = null))
            }
            ExtensionFlowState.Enabled ->
                emitState(currentState.copy(buttonTitle = R.string.inbox_action_self_extend_stay))
        }
    }

    private suspend fun handleExtendStay() {
        when (extensionFlowState) {
            ExtensionFlowState.Enabled -> {
                // Analytics is tracked before the event is emitted, and only in the Enabled case.
                inboxAnalyticsTracker.trackInboxDetailsAction(InboxEventAction.EXTEND_STAY_TAPPED)
                emitUIEvent(StayExtensionUIEvent.OpenExtensionFlow)
            }
            ExtensionFlowState.Undefined,
            is ExtensionFlowState.Disabled,
            ExtensionFlowState.Pending,
            ExtensionFlowState.PendingBankTransfer,
            is ExtensionFlowState.PropertyNotAvailable -> {
                // do nothing. this is a case that should never happen. the button is hidden in this state
            }
        }
    }
}
