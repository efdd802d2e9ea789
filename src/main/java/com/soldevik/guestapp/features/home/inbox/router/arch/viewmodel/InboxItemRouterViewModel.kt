/*
 * Turns an inbox item id into a navigation outcome for the router screen. handleIntent sends
 * LoadInboxItem to getInboxItem, which checks the id and then reads the item locally. If the item
 * is not stored locally, tryToFetchInboxItem shows Loading, fetches it remotely and reads it
 * locally once more. State only ever changes the toolbar icon and content type; results leave as
 * persisted UI events, either NavigateBack or NavigateToInboxItem after an unread item is marked
 * read.
 */
package com.soldevik.guestapp.features.home.inbox.router.arch.viewmodel

import com.soldevik.enums.inbox.InboxItemStatus
import com.soldevik.enums.inbox.InboxItemType
import com.soldevik.inbox.arch.FetchInboxItemUseCase
import com.soldevik.inbox.arch.GetInboxItemAvailability
import com.soldevik.inbox.arch.GetInboxItemUseCase
import com.soldevik.inbox.arch.ScheduleMarkInboxItemAsReadUseCase
import com.soldevik.inbox.models.InboxItem
import com.soldevik.interactor.Failure
import com.soldevik.interactor.Success
import com.soldevik.logger.GALegacyLogger
import com.soldevik.stickycomponent.arch.HideStickyComponentUseCase
import com.soldevik.viewmodel.BaseViewModel
import javax.inject.Inject

class InboxItemRouterViewModel @Inject constructor(
    private val scheduleMarkInboxItemAsReadUseCase: ScheduleMarkInboxItemAsReadUseCase,
    private val getInboxItemUseCase: GetInboxItemUseCase,
    private val fetchInboxItemUseCase: FetchInboxItemUseCase,
    private val hideStickyComponentUseCase: HideStickyComponentUseCase
) : BaseViewModel<
    InboxItemRouterState,
    InboxItemRouterIntent,
    InboxItemRouterUIEvent>() {

    override fun initialState(): InboxItemRouterState = InboxItemRouterState(
        toolbarIcon = InboxItemRouterState.ToolbarIcon.Back,
        contentType = null
    )

    override suspend fun handleIntent(
        intent: InboxItemRouterIntent
    ) = when (intent) {
        is LoadInboxItem -> getInboxItem(intent.itemId)
    }

    private suspend fun getInboxItem(itemId: Int?) {
        // A null id becomes INVALID_ITEM_ID, so null, -1 and any lower id navigate back, while 0
        // and above are looked up (0 > -1 passes).
        val id = itemId ?: INVALID_ITEM_ID
        if (id > INVALID_ITEM_ID) {
            retrieveInboxItem(id)
        } else {
            emitPersistedUIEvent(NavigateBack)
        }
    }

    private suspend fun retrieveInboxItem(itemId: Int) {
        when (val result = getInboxItemUseCase(GetInboxItemUseCase.Params(itemId))) {
            is Success -> {
                when (val availability = result.data) {
                    is GetInboxItemAvailability.Found -> {
                        markAsReadAndNavigate(availability.inboxItem)
                    }
                    // A local miss is not final: one remote fetch is tried before giving up.
                    GetInboxItemAvailability.NotFound -> tryToFetchInboxItem(itemId)
                }
            }
            is Failure -> {
                // A failed local read navigates back without trying the remote fetch.
                emitPersistedUIEvent(NavigateBack)
            }
        }
    }

    private suspend fun markAsReadAndNavigate(inboxItem: InboxItem) {
        // Marking runs before the navigation event, but its failures are logged inside markAsRead
        // and never stop navigation.
        markAsRead(inboxItem)
        emitPersistedUIEvent(NavigateToInboxItem(inboxItem))
    }

    private suspend fun markAsRead(item: InboxItem) {
        // Items that are not UNREAD skip both the scheduling and the sticky component hiding.
        if (item.status != InboxItemStatus.UNREAD) {
            return
        }

        try {
            scheduleMarkInboxItemAsReadUseCase(
                ScheduleMarkInboxItemAsReadUseCase.Params(item.itemId)
            )

            // Reached only if scheduling did not throw; the sticky component is hidden by the same
            // item id.
            if (item.type == InboxItemType.CHECK_IN_FEEDBACK) {
                hideStickyComponentUseCase(HideStickyComponentUseCase.Params(item.itemId))
            }
        } catch (e: Exception) {
            GALegacyLogger.e(e)
            // Swallow the exception
        }
    }

    private suspend fun tryToFetchInboxItem(inboxItemId: Int) {
        try {
            emitStateSafe { currentState ->
                currentState.copy(
                    toolbarIcon = InboxItemRouterState.ToolbarIcon.Back,
                    contentType = InboxItemRouterState.ContentType.Loading
                )
            }
            // Only FetchInboxItemException is caught below; any other exception propagates out of
            // handleIntent with Loading still shown.
            fetchInboxItemUseCase.invoke(FetchInboxItemUseCase.Params(inboxItemId.toString()))

            // Clears Loading so the local re-read below decides the outcome.
            emitStateSafe { currentState -> currentState.copy(contentType = null) }
        } catch (ex: FetchInboxItemUseCase.FetchInboxItemException) {
            // On fetch failure the user stays on an error screen with a Dismiss icon instead of
            // being sent back.
            emitStateSafe { currentState ->
                currentState.copy(
                    toolbarIcon = InboxItemRouterState.ToolbarIcon.Dismiss,
                    contentType = InboxItemRouterState.ContentType.Error
                )
            }
            return
        }

        val result = getInboxItemUseCase(GetInboxItemUseCase.Params(inboxItemId))
        // A failed re-read counts as NotFound, so after one fetch the router navigates back rather
        // than fetching again.
        when (
            val availability =
                result.get() ?: GetInboxItemAvailability.NotFound
        ) {
            is GetInboxItemAvailability.Found ->
                markAsReadAndNavigate(availability.inboxItem)
            GetInboxItemAvailability.NotFound ->
                emitPersistedUIEvent(NavigateBack)
        }
    }

    companion object {
        const val INVALID_ITEM_ID = -1
    }
}
