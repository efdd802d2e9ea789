package com.soldevik.guestapp.features.home.inbox.list.ui

import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.foundation.lazy.LazyListState
import androidx.compose.foundation.lazy.itemsIndexed
import androidx.compose.foundation.lazy.rememberLazyListState
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.testTag
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.semantics.semantics
import androidx.compose.ui.semantics.testTag
import androidx.compose.ui.unit.dp
import androidx.lifecycle.viewmodel.compose.viewModel

import com.soldevik.compose.extensions.onBottomReached
import com.soldevik.compose.semantics.setListSize
import com.soldevik.compose.semantics.testLazyItemPosition
import com.soldevik.core.ui.animatedillustration.AnimatedIllustrationIterations
import com.soldevik.designsystem.compose.icon.Icons
import com.soldevik.designsystem.compose.inboxcell.BgInboxCell
import com.soldevik.designsystem.compose.inboxcell.BgInboxCellStyle
import com.soldevik.designsystem.compose.inboxcell.InboxCellBody
import com.soldevik.designsystem.compose.inboxcell.InboxCellButton
import com.soldevik.designsystem.compose.inboxcell.InboxCellStartAccessory
import com.soldevik.designsystem.compose.inboxcell.InboxCellStatus
import com.soldevik.designsystem.compose.inboxcell.InboxCellTimestamp
import com.soldevik.designsystem.compose.inboxcell.InboxCellTitle
import com.soldevik.designsystem.compose.inboxcell.StatusStyle
import com.soldevik.designsystem.compose.progressbar.BgProgressIndicator
import com.soldevik.designsystem.compose.progressbar.BgProgressIndicatorSize
import com.soldevik.designsystem.compose.scaffold.BgScaffold
import com.soldevik.enums.inbox.InboxItemStatus
import com.soldevik.enums.inbox.InboxItemType
import com.soldevik.guestapp.features.home.inbox.list.arch.viewmodel.InboxIntent
import com.soldevik.guestapp.features.home.inbox.list.arch.viewmodel.InboxUIEvent
import com.soldevik.guestapp.features.home.inbox.list.arch.viewmodel.InboxViewModel
import com.soldevik.guestapp.features.home.inbox.list.ui.items.InboxListItem
import com.soldevik.guestapp.features.home.inbox.list.ui.items.IndicativeCaptionState
import com.soldevik.inbox.R
import com.soldevik.textresource.composeString
import com.soldevik.ui.Slate
import com.soldevik.viewmodel.collectAsState
import com.soldevik.viewmodel.observeUIEvent

/**
 * A composable function that represents the home inbox screen.
 *
 * @param onNavigateToInboxDetail A callback function to be executed when
 * we want to navigate to the inbox detail screen.
 * @param model The [InboxViewModel] instance.
 *
 * This composable function sets up its ViewModel and gets the inbox list
 * flow, then passes it to the [InboxContent] composable function.
 */
@Composable
fun InboxScreen(
    onNavigateToInboxDetail: (Int) -> Unit,
    model: InboxViewModel = viewModel()
) {
    val state = model.collectAsState()

    // Clicks never navigate directly; the view model turns OpenInboxDetail into this event, or
    // into nothing.
    model.observeUIEvent { event ->
        when (event) {
            is InboxUIEvent.NavigateToInboxDetail -> onNavigateToInboxDetail(event.itemId)
        }
    }

    // Reading state.value here makes this composable recompose whenever the view model emits new
    // items.
    InboxContent(
        inboxItems = state.value.inboxItems,
        onClickInboxItem = { itemId, inboxItemType ->
            model.processIntent(intent = InboxIntent.OpenInboxDetail(itemId, inboxItemType))
        },
        onBottomReached = { model.processIntent(intent = InboxIntent.LoadMore) }
    )
}

/**
 * A composable function that represents the home inbox content.
 *
 * @param inboxItems A list of inbox items to display.
 * @param onClickInboxItem A callback function triggered when a user clicks on an inbox item.
 * @param onBottomReached A callback function triggered when the user reaches the bottom of the list.
 *
 * This composable function displays a list of home inbox items.
 */
@Composable
fun InboxContent(
    inboxItems: List<InboxListItem>,
    onClickInboxItem: (inboxItemId: Int, inboxItemType: InboxItemType) -> Unit,
    onBottomReached: () -> Unit,
) {
    // Remembered here rather than in InboxList, so it lives as long as InboxContent and keeps the
    // scroll position when the list empties and refills.
    val inboxListState = rememberLazyListState()
    // Registered on every composition, even while the placeholder is shown, so LoadMore can fire
    // whenever this state's list nears its end. The threshold of 5 is passed straight to
    // onBottomReached, which decides when the action runs.
    inboxListState.onBottomReached(
        threshold = 5,
        action = onBottomReached
    )
    BgScaffold(
        modifier = Modifier
            .testTag(tag = "InboxTag"),
        title = stringResource(id = R.string.inbox_notifications),
    ) {
        // A list holding only the loading entry is not empty, so it shows the spinner row instead
        // of the placeholder.
        if (inboxItems.isEmpty()) {
            EmptyListPlaceholder()
        } else {
            InboxList(
                inboxListItems = inboxItems,
                onClickInboxItem = onClickInboxItem,
                lazyListState = inboxListState
            )
        }
    }
}

/**
 * A composable function that represents the home inbox list.
 *
 * @param inboxListItems A list of inbox items to display.
 * @param onClickInboxItem The callback to be invoked when an inbox item is clicked.
 *
 * This composable function displays a column containing a list of home inbox items.
 */
@Composable
private fun InboxList(
    inboxListItems: List<InboxListItem>,
    onClickInboxItem: (Int, InboxItemType) -> Unit,
    lazyListState: LazyListState
) {
    LazyColumn(
        state = lazyListState,
        contentPadding = PaddingValues(top = 8.dp, bottom = 24.dp),
        modifier = Modifier
            .fillMaxSize()
            .semantics {
                testTag = "InboxListTag"
                // The reported size counts every entry, including a trailing loading entry.
                setListSize(
                    size = inboxListItems.size
                )
            }
    ) {
        // The index is the position in the whole list, loading entries included, and becomes the
        // test position of generic cells.
        itemsIndexed(inboxListItems) { index, item ->
            InboxListItem(
                index = index,
                item = item,
                onClickInboxItem = onClickInboxItem
            )
        }
    }
}

@Composable
private fun InboxListItem(
    index: Int,
    item: InboxListItem,
    onClickInboxItem: (Int, InboxItemType) -> Unit
) {
    when(item) {
        is InboxListItem.GenericInboxListItem -> {
            GenericInboxItem(
                index = index,
                item = item,
                onClickInboxItem = onClickInboxItem
            )
        }
        // LoadingInboxListItem is a single instance, so it is matched by equality rather than by
        // type.
        InboxListItem.LoadingInboxListItem -> {
            LoadingInboxItem()
        }
    }
}

/**
 * A composable that renders a single item in the Inbox list.
 *
 * @param index The index of the current item.
 * @param item The inbox item data.
 * @param onClickInboxItem The callback to be invoked when an item is clicked.
 *
 * This composable displays an individual inbox item.
 */
@Composable
private fun GenericInboxItem(
    index: Int,
    item: InboxListItem.GenericInboxListItem,
    onClickInboxItem: (Int, InboxItemType) -> Unit
) {
    val indicativeCaptionState = item.indicativeCaptionState
    val hasFailedAction = item.hasFailedAction

    // An exhaustive when on the enum, so adding a caption state means adding its button here.
    // HIDDEN gives no button.
    val indicativeCaption = when(indicativeCaptionState) {
        IndicativeCaptionState.HIDDEN -> null
        IndicativeCaptionState.LEAVE_FEEDBACK_SHOWN -> {
            InboxCellButton.Text(stringResource(id = R.string.inbox_leave_feedback_indicative_caption))
        }
    }

    BgInboxCell(
        modifier = Modifier
            .testLazyItemPosition(index = index)
            .padding(top = 16.dp)
            .clickable {
                // Both id and type go to the view model. Navigation happens only if it answers
                // with NavigateToInboxDetail, which carries the id alone.
                onClickInboxItem(item.inboxItemId, item.inboxItemType)
            },
        style = when (item.status) {
            InboxItemStatus.UNREAD -> BgInboxCellStyle.UNREAD
            else -> BgInboxCellStyle.READ
        },
        values = PaddingValues(horizontal = 16.dp),
        startAccessory = InboxCellStartAccessory.ElevatedIcon(icon = item.icon),
        title = InboxCellTitle.Text(text = stringResource(id = item.title)),
        timestamp = InboxCellTimestamp.Text(
            text = item.dateTime.composeString()
        ),
        body = InboxCellBody.Text(text = item.subtitle),
        status = if (hasFailedAction) buildErrorStatus() else null,
        button = indicativeCaption
    )
}

/**
 * Composable only because stringResource needs composition, so it can only be called while
 * composing.
 */
@Composable
private fun buildErrorStatus(): InboxCellStatus {
    val message = stringResource(R.string.inbox_list_failed_to_send_action)
    return InboxCellStatus.Text(
        text = message,
        icon = Icons.alert,
        style = StatusStyle.ERROR
    )
}

@Composable
private fun LoadingInboxItem() {
    Row(
        modifier = Modifier
            .fillMaxWidth()
            .padding(top = 14.dp, bottom = 24.dp),
        horizontalArrangement = Arrangement.Center,
        verticalAlignment = Alignment.Top
    ) {
        BgProgressIndicator(
            size = BgProgressIndicatorSize.Small
        )
    }
}

/**
 * A composable function that renders the empty list placeholder
 * when the Inbox list is empty.
 */
@Composable
private fun EmptyListPlaceholder() {
    Column(
        modifier = Modifier.fillMaxSize(),
        verticalArrangement = Arrangement.Center,
        horizontalAlignment = Alignment.CenterHorizontally
    ) {
        // Iterations.Once plays the empty-state animation a single time instead of looping.
        Slate(
            illustration = Icons.AnimatedIllustrations.notificationsEmptyState,
            iterations = AnimatedIllustrationIterations.Once,
            title = stringResource(id = R.string.inbox_empty_message_title),
            description = stringResource(id = R.string.inbox_empty_message_description),
        )
    }
}
