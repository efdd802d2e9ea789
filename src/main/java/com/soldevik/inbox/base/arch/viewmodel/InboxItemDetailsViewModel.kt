/*
 * Loads one inbox item for the details screen and publishes it as state. A LoadData intent records
 * a page view and fetches the item through the use case. It then formats the item's creation time
 * and copies the subject, body, date and a type-dependent toolbar title into the state. Until that
 * succeeds, the state keeps the placeholder values from initialState.
 */
package com.soldevik.inbox.base.arch.viewmodel

import com.soldevik.inbox.analytics.InboxAnalyticsTracker
import com.soldevik.inbox.analytics.InboxPageViewTitle
import com.soldevik.inbox.arch.GetInboxItemAvailability
import com.soldevik.inbox.arch.GetInboxItemUseCase
import com.soldevik.inbox.base.InboxDetailsDateTimeFormatter
import com.soldevik.inbox.list.ui.InboxItemTypeResources
import com.soldevik.inbox.list.ui.getResources
import com.soldevik.viewmodel.BaseViewModel
import javax.inject.Inject

class InboxItemDetailsViewModel @Inject constructor(
    private val getInboxItemUseCase: GetInboxItemUseCase,
    private val inboxDetailsDateTimeFormatter: InboxDetailsDateTimeFormatter,
    private val inboxAnalyticsTracker: InboxAnalyticsTracker
) : BaseViewModel<InboxItemDetailsState, InboxItemDetailsIntent, Unit>() {

    override fun initialState() = InboxItemDetailsState(
        toolbarTitle = InboxItemTypeResources.UNDEFINED.titleId,
        title = "",
        date = "",
        body = null
    )

    override suspend fun handleIntent(intent: InboxItemDetailsIntent) = when (intent) {
        is LoadData -> handleLoadData(intent.inboxItemId)
    }

    private suspend fun handleLoadData(inboxItemId: Int) {
        // The page view is tracked before the fetch, so it is recorded even when the item is
        // missing or the lookup fails.
        inboxAnalyticsTracker.pageView(InboxPageViewTitle.INBOX_DETAILS)

        val param = GetInboxItemUseCase.Params(inboxItemId)
        // A failed lookup is rethrown here, so no state is emitted for it.
        return getInboxItemUseCase.invoke(param).getOrThrow().let { inboxItemAvailability ->
            when (inboxItemAvailability) {
                // A missing item leaves the current state unchanged.
                GetInboxItemAvailability.NotFound -> Unit

                is GetInboxItemAvailability.Found -> {
                    val inboxItem = inboxItemAvailability.inboxItem
                    val dateFormatted = inboxDetailsDateTimeFormatter.formatDateTime(inboxItem)

                    emitStateSafe { currentState ->
                        currentState.copy(
                            toolbarTitle = inboxItem.getResources().titleId,
                            title = inboxItem.subject,
                            date = dateFormatted,
                            body = inboxItem.body
                        )
                    }
                }
            }
        }
    }
}
