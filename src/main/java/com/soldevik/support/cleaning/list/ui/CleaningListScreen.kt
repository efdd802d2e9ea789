/*
 * Shows the list of cleaning requests by wiring a view model into stateless Compose content. The
 * screen collects view-model state and sends a load intent with the id to highlight and the paid
 * flag. It forwards taps back as intents, and the events it observes through
 * observePersistedUIEvents are turned by onUiEvent into navigation and snackbar callbacks.
 * CleaningListContent owns only the temporary highlight flag and lays out the rows, while the
 * private CleaningListItem picks one row composable per item type.
 */
package com.soldevik.support.cleaning.list.ui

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
import com.soldevik.support.cleaning.list.arch.viewmodel.CleaningListUIEvent
import com.soldevik.support.cleaning.list.arch.viewmodel.CleaningListViewModel
import com.soldevik.support.cleaning.list.arch.viewmodel.CreateNewCleaning
import com.soldevik.support.cleaning.list.arch.viewmodel.LoadData
import com.soldevik.support.cleaning.list.arch.viewmodel.NavigateToChat
import com.soldevik.support.cleaning.list.arch.viewmodel.NavigateToCleaningForm
import com.soldevik.support.cleaning.list.arch.viewmodel.OpenCleaning
import com.soldevik.support.cleaning.list.arch.viewmodel.ShowSnackbar
import com.soldevik.support.cleaning.list.ui.items.CleaningGroup
import com.soldevik.support.cleaning.list.ui.items.CleaningListItem
import com.soldevik.support.models.CleaningChat
import com.soldevik.support.ui.CleaningRequestItem
import com.soldevik.support.ui.EmptyListPlaceHolderItem
import com.soldevik.support.ui.InfoBanner
import com.soldevik.support.ui.StartNewItem
import com.soldevik.support.ui.TitleItem
import com.soldevik.textresource.composeString
import com.soldevik.viewmodel.OnceEffect
import com.soldevik.viewmodel.collectAsState
import com.soldevik.viewmodel.observePersistedUIEvents
import kotlinx.coroutines.delay

/**
 * The root tag goes on the scaffold, the list tag into the LazyColumn semantics, and the prompt
 * tag on the StartNew row.
 */
const val CLEANING_LIST_ROOT_TAG = "cleaning_list_root_tag"
const val CLEANING_LIST_TAG = "cleaning_list_tag"
const val CLEANING_LIST_SCHEDULE_CLEANING_PROMPT_ITEM_TAG = "cleaning_list_schedule_cleaning_prompt_item_tag"

/**
 * isPaidCleaning is used only to build LoadData, while idToHighlight also gates the notification
 * prompt below, so a null or blank id never leads to onNavigateToNotificationPermissions.
 */
@Suppress("UnusedPrivateMember")
@Composable
internal fun CleaningListScreen(
    idToHighlight: String?,
    isPaidCleaning: Boolean,
    notificationsPromptStateProvider: NotificationsPromptStateProvider,
    onNavigateUp: () -> Unit,
    onNavigateToNewCleaning: () -> Unit,
    onNavigateToChat: (String) -> Unit,
    onShowRequestCreatedSnackbar: (Int) -> Unit,
    onNavigateToNotificationPermissions: () -> Unit,
    viewModel: CleaningListViewModel = hiltViewModel()
) {
    // Items are read from state.value when CleaningListContent is called, so each new state from
    // the view model is passed down as a fresh item list.
    val state = viewModel.collectAsState()

    viewModel.observePersistedUIEvents { uiEvent ->
        onUiEvent(uiEvent, onNavigateToNewCleaning, onNavigateToChat, onShowRequestCreatedSnackbar)
    }

    // The load intent is sent inside OnceEffect rather than directly in the body, because the
    // composable body itself runs again on every recomposition.
    OnceEffect {
        viewModel.processIntent(LoadData(idToHighlight, isPaidCleaning))
    }

    // Row taps don't navigate directly: they become CreateNewCleaning or OpenCleaning intents, and
    // the resulting navigation arrives as a UI event handled by onUiEvent.
    CleaningListContent(
        items = state.value.items,
        onNavigateUp = onNavigateUp,
        onStartNewCleaning = { viewModel.processIntent(CreateNewCleaning) },
        onNavigateToChatForCleaning = { chat, group ->
            viewModel.processIntent(OpenCleaning(chat, group))
        }
    )

    // Prompt for notifications only when there is a cleaning to highlight
    OnceEffect {
        if (!idToHighlight.isNullOrBlank()) {
            // This call comes before the getShouldShowPrompt read, so the read sees whatever this
            // call changes.
            notificationsPromptStateProvider.requestPromptIfDisabled()
            if (notificationsPromptStateProvider.getShouldShowPrompt()) {
                onNavigateToNotificationPermissions()
            }
        }
    }
}

@Composable
internal fun CleaningListContent(
    items: List<CleaningListItem>,
    onNavigateUp: () -> Unit,
    onStartNewCleaning: () -> Unit,
    onNavigateToChatForCleaning: (CleaningChat, CleaningGroup) -> Unit
) {
    // The flag is recomputed only when the list switches between empty and non-empty. For example,
    // it starts false for an empty first state, becomes true when the loaded items contain a
    // highlighted task, and later non-empty updates keep the current value instead of turning the
    // highlight back on.
    var shouldHighlight by remember(key1 = items.isEmpty()) {
        mutableStateOf(
            items.filterIsInstance<CleaningListItem.CleaningTaskItem>().any { it.isHighlighted }
        )
    }
    // The timer is composed only while the flag is true; after it sets the flag to false, this
    // block leaves composition and false is passed to every request row.
    if (shouldHighlight) {
        OnceEffect {
            // Keep the highlight for 5 seconds
            delay(5000L)
            shouldHighlight = false
        }
    }

    BgScaffold(
        title = stringResource(id = R.string.cleaning_list_title),
        modifier = Modifier
            .fillMaxSize()
            .testTag(CLEANING_LIST_ROOT_TAG),
        onNavigateUp = onNavigateUp
    ) {
        LazyColumn(
            contentPadding = PaddingValues(
                top = 32.dp,
                bottom = 32.dp
            ),
            modifier = Modifier.semantics {
                testTag = CLEANING_LIST_TAG
                // The item count is written into the list semantics, and each row gets its index
                // through testLazyItemPosition, so size and row positions are visible in the
                // semantics tree.
                setListSize(items.size)
            }
        ) {
            // Every row receives the same screen-wide shouldHighlight value; CleaningRequestItem
            // also gets the item itself, so it has the item's data alongside this value.
            itemsIndexed(items) { index, item ->
                CleaningListItem(
                    Modifier.testLazyItemPosition(index),
                    item,
                    shouldHighlight,
                    onStartNewCleaning,
                    onNavigateToChatForCleaning
                )
            }
        }
    }
}

@Composable
private fun LazyItemScope.CleaningListItem(
    modifier: Modifier,
    item: CleaningListItem,
    shouldHighlight: Boolean,
    onStartNewCleaning: () -> Unit,
    onNavigateToChatForCleaning: (CleaningChat, CleaningGroup) -> Unit
) {
    // There is one branch per item type; the empty placeholder and the start-new row both call
    // onStartNewCleaning, so both lead to the CreateNewCleaning intent.
    when (item) {
        is CleaningListItem.CleaningTaskItem -> {
            CleaningRequestItem(
                item = item,
                shouldHighlight = shouldHighlight,
                onNavigateToChatForCleaning = onNavigateToChatForCleaning,
                modifier = modifier
            )
        }

        CleaningListItem.EmptyListPlaceholder -> {
            // The animation loops without end.
            EmptyListPlaceHolderItem(
                modifier = modifier,
                text = stringResource(R.string.cleaning_list_slate_description),
                illustration = Icons.AnimatedIllustrations.cleaningEmptyState,
                iterations = AnimatedIllustrationIterations.Forever,
                buttonText = stringResource(id = R.string.cleaning_list_slate_button),
                onButtonClick = onStartNewCleaning
            )
        }

        CleaningListItem.StartNew -> {
            StartNewItem(
                text = stringResource(id = R.string.cleaning_list_start_new),
                icon = Icons.WithBackground.spray,
                onClick = onStartNewCleaning,
                modifier = modifier.testTag(CLEANING_LIST_SCHEDULE_CLEANING_PROMPT_ITEM_TAG)
            )
        }

        is CleaningListItem.Title -> {
            TitleItem(
                titleRes = item.titleRes,
                modifier = modifier
            )
        }

        is CleaningListItem.InfoBanner -> {
            // The banner text is resolved to a string during composition through composeString.
            InfoBanner(
                text = item.text.composeString(),
                modifier = modifier
            )
        }
    }
}

/**
 * Each handled event maps to one callback: the form event opens a new cleaning, the chat event
 * passes its support case id, and the snackbar event passes its message id.
 */
private fun onUiEvent(
    uiEvent: CleaningListUIEvent,
    onNavigateToNewCleaning: () -> Unit,
    onNavigateToChat: (String) -> Unit,
    onShowRequestCreatedSnackbar: (Int) -> Unit
) {
    when (uiEvent) {
        NavigateToCleaningForm -> onNavigateToNewCleaning()
        is NavigateToChat -> onNavigateToChat(uiEvent.supportCaseId)
        is ShowSnackbar -> onShowRequestCreatedSnackbar(uiEvent.messageId)
    }
}
