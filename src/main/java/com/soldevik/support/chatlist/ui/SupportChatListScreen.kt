/*
 * Shows the support chat list screen. A Hilt-provided view model supplies the items. Taps go back
 * to it as intents, and its one-shot events become navigation or snackbar callbacks. On first
 * composition the screen asks it to load data with the ids to highlight. When any ids were given,
 * it may also send the user to the notification permission screen. A stateless content composable
 * draws the list and owns the temporary highlight flag.
 */
package com.soldevik.support.chatlist.ui

import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.foundation.lazy.itemsIndexed
import androidx.compose.runtime.Composable
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.setValue
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.testTag
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.semantics.semantics
import androidx.compose.ui.semantics.testTag
import androidx.compose.ui.unit.dp
import androidx.hilt.navigation.compose.hiltViewModel

import com.soldevik.compose.semantics.setListSize
import com.soldevik.compose.semantics.testLazyItemPosition
import com.soldevik.core.ui.animatedillustration.AnimatedIllustrationIterations
import com.soldevik.designsystem.compose.icon.Icons
import com.soldevik.designsystem.compose.scaffold.BgScaffold
import com.soldevik.pushnotification.NotificationsPromptStateProvider
import com.soldevik.support.R
import com.soldevik.support.chatlist.arch.viewmodel.ClickStartNewChat
import com.soldevik.support.chatlist.arch.viewmodel.ClickSupportChat
import com.soldevik.support.chatlist.arch.viewmodel.LoadData
import com.soldevik.support.chatlist.arch.viewmodel.NavigateToChat
import com.soldevik.support.chatlist.arch.viewmodel.NavigateToNewChat
import com.soldevik.support.chatlist.arch.viewmodel.ShowChatCreatedSnackbar
import com.soldevik.support.chatlist.arch.viewmodel.SupportChatListViewModel
import com.soldevik.support.chatlist.ui.items.SupportChatListItem
import com.soldevik.support.ui.ChatItem
import com.soldevik.support.ui.EmptyListPlaceHolderItem
import com.soldevik.support.ui.StartNewItem
import com.soldevik.support.ui.TitleItem
import com.soldevik.viewmodel.OnceEffect
import com.soldevik.viewmodel.collectAsState
import com.soldevik.viewmodel.observePersistedUIEvents

import kotlinx.coroutines.delay

/**
 * These tags are applied with testTag so tests can find the root scaffold, the list and the
 * start-new-chat row.
 */
const val SUPPORT_CHAT_LIST_ROOT_TAG = "support_chat_list_root_tag"
const val SUPPORT_CHAT_LIST_START_NEW_CHAT_ITEM_TAG = "support_chat_list_start_new_chat_item_tag"
const val SUPPORT_CHAT_LIST_TAG = "support_chat_list_tag"

@Composable
fun SupportChatListScreen(
    idsToHighlight: List<String>,
    notificationsPromptStateProvider: NotificationsPromptStateProvider,
    onNavigateUp: () -> Unit,
    onNavigateToNewChat: () -> Unit,
    onNavigateToChat: (chatId: String) -> Unit,
    onShowRequestCreatedSnackbar: (messageRes: Int) -> Unit,
    onNavigateToNotificationPermissions: () -> Unit,
    viewModel: SupportChatListViewModel = hiltViewModel(),
) {
    // Only state.value.items is read below, and it is passed straight to the content composable.
    val state = viewModel.collectAsState()

    // The view model decides when navigation or the snackbar happens, and this block only forwards
    // each effect to the matching caller-supplied callback.
    viewModel.observePersistedUIEvents { persistedEffect ->
        when (persistedEffect) {
            NavigateToNewChat -> onNavigateToNewChat()
            is NavigateToChat -> onNavigateToChat(persistedEffect.supportCaseId)
            is ShowChatCreatedSnackbar -> onShowRequestCreatedSnackbar(persistedEffect.textResource)
        }
    }

    // The load intent carries idsToHighlight so the items built from it can have their Chat
    // isHighlighted flags set.
    OnceEffect {
        viewModel.processIntent(LoadData(idsToHighlight))
    }

    SupportChatListContent(
        items = state.value.items,
        onNavigateUp = onNavigateUp,
        onStartNewClicked = { viewModel.processIntent(ClickStartNewChat) },
        onChatClicked = { id -> viewModel.processIntent(ClickSupportChat(id)) },
    )

    // With an empty idsToHighlight the block returns at once and no prompt logic runs. Otherwise
    // the prompt is requested first, and the permission screen opens only when getShouldShowPrompt
    // then returns true.
    OnceEffect {
        if (idsToHighlight.isEmpty()) return@OnceEffect
        notificationsPromptStateProvider.requestPromptIfDisabled()
        if (notificationsPromptStateProvider.getShouldShowPrompt()) {
            onNavigateToNotificationPermissions()
        }
    }
}

@Composable
fun SupportChatListContent(
    items: List<SupportChatListItem>,
    onNavigateUp: () -> Unit,
    onStartNewClicked: () -> Unit,
    onChatClicked: (String) -> Unit,
) {
    // The key is items.isEmpty(), not items, so the initial value is only recomputed when the list
    // switches between empty and non-empty. For example, if the first frame has no items, the flag
    // starts false. When a non-empty list with one highlighted chat arrives, the key changes and
    // the flag becomes true. Later updates that keep the list non-empty keep the current value, so
    // a cleared highlight stays cleared.
    var shouldHighlight by remember(key1 = items.isEmpty()) {
        mutableStateOf(
            value = items.any { it is SupportChatListItem.Chat && it.isHighlighted },
        )
    }

    // The highlight is cleared after five seconds.
    if (shouldHighlight) {
        // Setting the flag to false makes the screen recompose, and this effect then leaves
        // composition because the if no longer holds.
        OnceEffect {
            delay(5_000)
            shouldHighlight = false
        }
    }

    BgScaffold(
        title = stringResource(R.string.supportchatlist_support_chat),
        modifier = Modifier
            .fillMaxSize()
            .testTag(tag = SUPPORT_CHAT_LIST_ROOT_TAG),
        onBackClicked = onNavigateUp,
        content = {
            LazyColumn(
                modifier = Modifier.semantics {
                    // The item count is also exposed in semantics, so tests can check the full
                    // list size even though a lazy list only composes visible rows.
                    testTag = SUPPORT_CHAT_LIST_TAG
                    setListSize(size = items.size)
                },
                contentPadding = PaddingValues(
                    top = 32.dp,
                    bottom = 32.dp,
                ),
                content = {
                    itemsIndexed(
                        items = items,
                        itemContent = { index, item ->
                            ChatListItem(
                                item = item,
                                shouldHighlight = shouldHighlight,
                                onStartNewClicked = onStartNewClicked,
                                onChatClicked = onChatClicked,
                                modifier = Modifier.testLazyItemPosition(index),
                            )
                        },
                    )
                },
            )
        },
    )
}

@Composable
private fun LazyItemScope.ChatListItem(
    item: SupportChatListItem,
    shouldHighlight: Boolean,
    onStartNewClicked: () -> Unit,
    onChatClicked: (String) -> Unit,
    modifier: Modifier,
) {
    // Every row receives the caller's modifier, so the position tag from testLazyItemPosition
    // stays on each row.
    when (item) {
        is SupportChatListItem.Chat -> {
            // All chat rows get the same screen-wide flag, while each chat's own isHighlighted
            // value travels inside item.
            ChatItem(
                item = item,
                shouldHighlight = shouldHighlight,
                onClick = onChatClicked,
                modifier = modifier,
            )
        }
        is SupportChatListItem.Title -> {
            TitleItem(
                titleRes = item.titleRes,
                modifier = modifier,
            )
        }
        // The placeholder's button and the StartNew row both call onStartNewClicked, so either one
        // sends ClickStartNewChat.
        SupportChatListItem.EmptyListPlaceholder -> {
            EmptyListPlaceHolderItem(
                modifier = modifier,
                text = stringResource(id = R.string.supportchatlist_list_slate_description),
                illustration = Icons.AnimatedIllustrations.supportEmptyState,
                iterations = AnimatedIllustrationIterations.Once,
                buttonText = stringResource(id = R.string.supportchatlist_list_slate_button),
                onButtonClick = onStartNewClicked,
            )
        }
        SupportChatListItem.StartNew -> {
            // The start-new tag is added on top of the position modifier, so this row carries both
            // tags.
            StartNewItem(
                text = stringResource(R.string.supportchatlist_start_new_chat),
                icon = Icons.WithBackground.bubble,
                onClick = onStartNewClicked,
                modifier = modifier.testTag(SUPPORT_CHAT_LIST_START_NEW_CHAT_ITEM_TAG),
            )
        }
    }
}
