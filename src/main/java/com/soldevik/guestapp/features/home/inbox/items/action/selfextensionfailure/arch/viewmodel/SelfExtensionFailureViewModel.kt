/*
 * Drives the self-extension failure screen: handleIntent sends a load request to handleLoad and a
 * call request to handleMakeCall. Loading logs a page view, fetches the inbox item, formats its
 * date and publishes the title, date and body. It then fetches the sales phone and sets the
 * contact button title only after that. The phone is kept in contactPhone so that a later call
 * request can emit it as an OnMakeCall event.
 */
package com.soldevik.guestapp.features.home.inbox.items.action.selfextensionfailure.arch.viewmodel

import com.soldevik.guestapp.R
import com.soldevik.inbox.analytics.InboxAnalyticsTracker
import com.soldevik.inbox.analytics.InboxEventAction
import com.soldevik.inbox.analytics.InboxPageViewTitle
import com.soldevik.inbox.arch.GetInboxItemAvailability
import com.soldevik.inbox.arch.GetInboxItemUseCase
import com.soldevik.inbox.base.InboxDetailsDateTimeFormatter
import com.soldevik.reservation.arch.GetPhoneUseCase
import com.soldevik.viewmodel.BaseViewModel
import javax.inject.Inject

class SelfExtensionFailureViewModel @Inject constructor(
    private val getInboxItemUseCase: GetInboxItemUseCase,
    private val getPhoneUseCase: GetPhoneUseCase,
    private val inboxDetailsDateTimeFormatter: InboxDetailsDateTimeFormatter,
    private val inboxAnalyticsTracker: InboxAnalyticsTracker,
) :
    BaseViewModel<SelfExtensionFailureState,
        SelfExtensionFailureIntent,
        SelfExtensionFailureUIEvent>() {

    /**
     * Null until loadPhone succeeds; while it is null, handleMakeCall emits nothing.
     */
    private var contactPhone: String? = null

    /**
     * buttonTitle stays null until loadPhone sets it.
     */
    override fun initialState(): SelfExtensionFailureState =
        SelfExtensionFailureState(
            title = "",
            date = "",
            body = null,
            buttonTitle = null
        )

    override suspend fun handleIntent(intent: SelfExtensionFailureIntent) {
        when (intent) {
            is LoadData -> handleLoad(inboxItemId = intent.inboxItemId)
            MakeCall -> handleMakeCall()
        }
    }

    private suspend fun handleLoad(inboxItemId: Int) {
        inboxAnalyticsTracker.pageView(InboxPageViewTitle.INBOX_DETAILS)

        // Expects the lookup to succeed with Found. A failure result throws from getOrThrow, and
        // any other availability fails the cast, so nothing after this runs.
        val inboxItem = (
            getInboxItemUseCase
                .invoke(GetInboxItemUseCase.Params(itemId = inboxItemId))
                .getOrThrow() as GetInboxItemAvailability.Found
            )
            .inboxItem
        val dateTimeStr =
            inboxDetailsDateTimeFormatter.formatDateTime(
                inboxItem = inboxItem,
            )

        emitStateSafe { currentState ->
            currentState.copy(
                title = inboxItem.subject,
                date = dateTimeStr,
                body = inboxItem.body
            )
        }
        // Runs after the item state is emitted, so a failed phone lookup still leaves the title,
        // date and body in place.
        loadPhone()
    }

    private suspend fun loadPhone() {
        val contactPhone =
            getPhoneUseCase
                .invoke(
                    GetPhoneUseCase.Params.Sales
                )
                .getOrThrow()
        this.contactPhone = contactPhone
        emitStateSafe { currentState ->
            currentState.copy(buttonTitle = R.string.inbox_action_contact_us)
        }
    }

    private fun handleMakeCall() {
        // Tracked on every tap, even when no phone has been loaded yet.
        inboxAnalyticsTracker.trackInboxDetailsAction(InboxEventAction.SELF_EXTENSION_CONTACT_US_TAPPED)
        val contactPhone = this.contactPhone ?: return
        emitPersistedUIEvent(OnMakeCall(contactPhone))
    }
}
