/*
 * Drives the inbox list screen by observing inbox items, dropping hidden types, mapping the rest
 * to rows and publishing them as state. A tap is tracked for analytics, then turned into a
 * navigation event. LoadMore shows a loading row while the next page is fetched; the fetch result
 * itself is unused, so rows change only through the observed flow.
 */
package com.soldevik.guestapp.features.home.inbox.list.arch.viewmodel

import androidx.lifecycle.viewModelScope

import com.soldevik.enums.inbox.HIDDEN_INBOX_ITEM_TYPES
import com.soldevik.enums.inbox.InboxItemType
import com.soldevik.guestapp.features.home.inbox.list.ui.items.InboxListItem
import com.soldevik.guestapp.features.home.inbox.list.ui.items.InboxListItemMapper
import com.soldevik.inbox.analytics.InboxAnalyticsTracker
import com.soldevik.inbox.arch.FetchNextInboxPageUseCase
import com.soldevik.inbox.arch.ObserveInboxItemUseCase
import com.soldevik.logger.GALegacyLogger
import com.soldevik.viewmodel.BaseViewModel

import javax.inject.Inject

import kotlinx.coroutines.flow.catch
import kotlinx.coroutines.flow.launchIn
import kotlinx.coroutines.flow.map
import kotlinx.coroutines.flow.onEach

class InboxViewModel @Inject constructor(
    private val observeInboxItemUseCase: ObserveInboxItemUseCase,
    private val inboxAnalyticsTracker: InboxAnalyticsTracker,
    private val inboxListItemMapper: InboxListItemMapper,
    private val fetchNextInboxPageUseCase: FetchNextInboxPageUseCase
) : BaseViewModel<InboxState, InboxIntent, InboxUIEvent>() {

    /**
     * Observation starts at construction, so the list fills without any intent.
     */
    init {
        observeInboxItems()
    }

    override fun initialState() = InboxState(emptyList())

    override suspend fun handleIntent(intent: InboxIntent) = when (intent) {
        is InboxIntent.OpenInboxDetail -> handleOpenInboxDetail(intent.itemId, intent.inboxItemType)
        InboxIntent.LoadMore -> handleLoadMore()
    }

    /**
     * Only the id travels in the event; the type is used just for analytics.
     */
    private fun handleOpenInboxDetail(itemId: Int, inboxItemType: InboxItemType) {
        inboxAnalyticsTracker.trackInboxItemTapped(inboxItemType)
        emitUIEvent(InboxUIEvent.NavigateToInboxDetail(itemId))
    }

    /**
     * The loading row is removed on both success and failure, so a failed fetch never leaves it on
     * screen.
     */
    private suspend fun handleLoadMore() {
        try {
            addLoadMoreIndicator()
            fetchNextInboxPageUseCase(Unit)
            removeLoadMoreIndicator()
        } catch (e: Exception) {
            GALegacyLogger.e(e)
            removeLoadMoreIndicator()
        }
    }

    /**
     * Existing loading rows are filtered out before one is appended, so repeated LoadMore calls
     * keep exactly one, last: [a, b, Loading] stays [a, b, Loading].
     */
    private fun addLoadMoreIndicator() {
        emitStateSafe { currentState ->
            currentState.copy(inboxItems = currentState.inboxItems.filter { it !is InboxListItem.LoadingInboxListItem } + InboxListItem.LoadingInboxListItem)
        }
    }

    private fun removeLoadMoreIndicator() {
        emitStateSafe { currentState ->
            currentState.copy(inboxItems = currentState.inboxItems.filter { it !is InboxListItem.LoadingInboxListItem })
        }
    }

    /**
     * Each emission replaces the whole row list, which also drops any loading row present. After
     * catch logs an error the flow completes, so no further updates arrive.
     */
    private fun observeInboxItems() {
        observeInboxItemUseCase.produce(Unit)
            .map { it.filter { item -> item.type !in HIDDEN_INBOX_ITEM_TYPES }.map(inboxListItemMapper::map) }
            .onEach { mappedInboxItems -> emitStateSafe { state -> state.copy(inboxItems = mappedInboxItems) } }
            .catch { throwable -> GALegacyLogger.e(throwable) }
            .launchIn(viewModelScope)
    }
}
