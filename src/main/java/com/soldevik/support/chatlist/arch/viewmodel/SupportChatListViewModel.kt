/*
 * Backs a support chat list screen: intents come in through handleIntent, and results go out as
 * state updates and persisted UI events. LoadData records a page view and subscribes to the chat
 * flow from ObserveSupportChatsUseCase. Each chat list is mapped into list items, with the
 * requested ids highlighted only in the first mapping, and every mapped list replaces the state's
 * items. The mapped list is also handed through onFirst to showNewChatSnackbar. Chat and new-chat
 * clicks record analytics and then emit navigation events.
 */
package com.soldevik.support.chatlist.arch.viewmodel

import androidx.lifecycle.viewModelScope
import com.soldevik.coroutines.onFirst
import com.soldevik.support.R
import com.soldevik.support.analytics.SupportAnalyticsTracker
import com.soldevik.support.analytics.SupportCaseListItemStatus
import com.soldevik.support.analytics.SupportPageViewTitle
import com.soldevik.support.cases.models.SupportCaseStatus
import com.soldevik.support.chatlist.arch.ObserveSupportChatsUseCase
import com.soldevik.support.chatlist.ui.items.SupportChatListItem
import com.soldevik.support.chatlist.ui.items.SupportChatListItemMapper
import com.soldevik.viewmodel.BaseViewModel
import javax.inject.Inject
import kotlinx.coroutines.flow.catch
import kotlinx.coroutines.flow.launchIn
import kotlinx.coroutines.flow.mapLatest
import kotlinx.coroutines.flow.onEach

class SupportChatListViewModel @Inject constructor(
    private val observeSupportChatsUseCase: ObserveSupportChatsUseCase,
    private val supportChatListItemMapper: SupportChatListItemMapper,
    private val supportAnalyticsTracker: SupportAnalyticsTracker
) : BaseViewModel<SupportChatListState, SupportChatListIntent, SupportChatListUIEvent>() {

    override fun initialState(): SupportChatListState = SupportChatListState(
        items = emptyList()
    )

    override suspend fun handleIntent(intent: SupportChatListIntent) {
        when (intent) {
            is LoadData -> handleLoadData(intent.idsToHighlight)
            is ClickSupportChat -> handleClickSupportChat(intent.supportCaseId)
            ClickStartNewChat -> handleClickStartNewChat()
        }
    }

    /**
     * Each call starts its own collector in viewModelScope, which lives until the view model is
     * cleared or the flow fails.
     */
    private fun handleLoadData(idsToHighlight: List<String>) {
        supportAnalyticsTracker.pageView(SupportPageViewTitle.SUPPORT_CASE_LIST)

        // Only the first emission highlights the given ids
        var shouldHighLight = true
        // With mapLatest, a new chat list arriving while the previous one is still being mapped
        // cancels that mapping.
        observeSupportChatsUseCase.produce(Unit)
            .mapLatest { supportChats ->
                val ids = if (shouldHighLight) {
                    idsToHighlight
                } else {
                    emptyList()
                }
                shouldHighLight = false

                // The start-new row is always requested.
                supportChatListItemMapper.map(
                    shouldShowStartNewItem = true,
                    idsToHighlight = ids,
                    items = supportChats
                )
            }
            .onFirst { showNewChatSnackbar(it) }
            .onEach { items ->
                emitStateSafe { state ->
                    state.copy(
                        items = items
                    )
                }
            }
            .catch { throwable ->
                onException(throwable)
            }
            .launchIn(viewModelScope)
    }

    private fun handleClickSupportChat(supportCaseId: String) {
        trackClickSupportChat(supportCaseId)

        emitPersistedUIEvent(
            NavigateToChat(supportCaseId = supportCaseId)
        )
    }

    private fun handleClickStartNewChat() {
        supportAnalyticsTracker.trackSupportCaseListNewPrompt()

        emitPersistedUIEvent(
            NavigateToNewChat
        )
    }

    /**
     * Picks the snackbar text from the highlighted chats, or emits nothing when none are
     * highlighted. For example, one highlighted active chat and one highlighted archived chat
     * select the combined message. The last branch is reached only when every highlighted chat is
     * archived.
     */
    private fun showNewChatSnackbar(items: List<SupportChatListItem>) {
        val highlightedChats = items
            .filterIsInstance<SupportChatListItem.Chat>()
            .filter { it.isHighlighted }

        if (highlightedChats.isEmpty()) return

        val highlightedHasActive = highlightedChats.any { !it.isArchived }
        val highlightedHasArchived = highlightedChats.any { it.isArchived }

        val messageResId = when {
            highlightedHasActive && highlightedHasArchived -> R.string.supportchatlist_active_and_archived_chats_created
            highlightedHasActive -> R.string.supportchatlist_active_chats_created
            else -> R.string.supportchatlist_archived_chats_created
        }

        emitPersistedUIEvent(
            ShowChatCreatedSnackbar(
                textResource = messageResId
            )
        )
    }

    /**
     * Looks up the tapped chat in the current state rather than receiving it from the intent. An
     * id that is not in the list skips tracking.
     */
    private fun trackClickSupportChat(supportCaseId: String) {
        val currentState = getCurrentState()

        val chat = currentState.items
            .filterIsInstance<SupportChatListItem.Chat>()
            .firstOrNull { it.supportCaseId == supportCaseId }
            ?: return

        val itemStatus = when (chat.supportCaseStatus) {
            SupportCaseStatus.ACTIVE -> SupportCaseListItemStatus.ACTIVE
            SupportCaseStatus.PENDING -> SupportCaseListItemStatus.PENDING
            SupportCaseStatus.ARCHIVED -> SupportCaseListItemStatus.ARCHIVED
            // UNDEFINED or a missing status skips tracking, so only the three known statuses are
            // reported.
            SupportCaseStatus.UNDEFINED, null -> null
        } ?: return

        supportAnalyticsTracker.trackSupportCaseListTapped(
            supportCaseListItemStatus = itemStatus,
            read = !chat.isUnread

        )
    }
}
