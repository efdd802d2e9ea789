/*
 * Renders the support landing screen from the state of a Hilt-provided view model and turns the
 * model's navigation events into calls on the host's callbacks. Control goes one way: a tap
 * becomes an intent sent to processIntent, the view model handles it, and any navigation comes
 * back as a persisted UI event. SupportContent takes only plain state and lambdas. It lays out a
 * lazy list of prompts and tasks, a call action that appears only when an agent is known, and a
 * floating new chat button. The list and the button share one LazyListState: scrolling away from
 * the first item collapses the button.
 */
package com.soldevik.support.landing.ui

import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.BoxScope
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.foundation.lazy.LazyListState
import androidx.compose.foundation.lazy.itemsIndexed
import androidx.compose.foundation.lazy.rememberLazyListState
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.setValue
import androidx.compose.runtime.snapshotFlow
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.testTag
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.semantics.semantics
import androidx.compose.ui.unit.dp
import androidx.hilt.navigation.compose.hiltViewModel

import com.soldevik.compose.semantics.setListSize
import com.soldevik.compose.semantics.testLazyItemPosition
import com.soldevik.cxagent.models.CXAgent
import com.soldevik.designsystem.compose.badge.Counter
import com.soldevik.designsystem.compose.button.BgFloatingButton
import com.soldevik.designsystem.compose.cell.BgCell
import com.soldevik.designsystem.compose.cell.CellBody
import com.soldevik.designsystem.compose.cell.CellStartAccessory
import com.soldevik.designsystem.compose.cell.CellTitle
import com.soldevik.designsystem.compose.icon.Icons
import com.soldevik.designsystem.compose.scaffold.BgScaffold
import com.soldevik.designsystem.compose.text.BgText
import com.soldevik.designsystem.compose.theme.BgTheme
import com.soldevik.designsystem.compose.toolbar.ActionMethod
import com.soldevik.support.chat.ui.TaskBox
import com.soldevik.support.landing.arch.viewmodel.ClickCall
import com.soldevik.support.landing.arch.viewmodel.ClickNewChat
import com.soldevik.support.landing.arch.viewmodel.ClickTask
import com.soldevik.support.landing.arch.viewmodel.LoadData
import com.soldevik.support.landing.arch.viewmodel.NavigateToCallAgent
import com.soldevik.support.landing.arch.viewmodel.NavigateToCleaningList
import com.soldevik.support.landing.arch.viewmodel.NavigateToNewChat
import com.soldevik.support.landing.arch.viewmodel.NavigateToSupportChatList
import com.soldevik.support.landing.arch.viewmodel.NavigateToTaskSheet
import com.soldevik.support.landing.arch.viewmodel.OpenCleaningList
import com.soldevik.support.landing.arch.viewmodel.OpenSupportChatList
import com.soldevik.support.landing.arch.viewmodel.SupportState
import com.soldevik.support.landing.arch.viewmodel.SupportViewModel
import com.soldevik.support.landing.ui.items.SupportItem
import com.soldevik.textresource.composeString
import com.soldevik.viewmodel.OnceEffect
import com.soldevik.viewmodel.collectAsState
import com.soldevik.viewmodel.observePersistedUIEvents

import com.soldevik.support.R

import kotlinx.coroutines.flow.collectLatest
import kotlinx.coroutines.flow.distinctUntilChanged

/**
 * Each tag is applied through Modifier.testTag in exactly one place below. This lets tests find
 * the scaffold root, the list, cleaning items, the new chat button and the scheduled tasks title.
 */
internal const val SUPPORT_ROOT_TAG = "support_root_tag"

internal const val SUPPORT_LIST_TAG = "support_list_tag"
internal const val SUPPORT_CLEANING_ITEM_TAG = "support_cleaning_item_tag"
internal const val SUPPORT_LIST_NEW_CHAT_BUTTON_TAG = "support_list_new_chat_button_tag"
internal const val SUPPORT_LIST_SCHEDULED_TASKS_TITLE_TAG = "support_list_scheduled_tasks_title_tag"

/**
 * Wires the view model to navigation. The taps handled below never call the navigation lambdas
 * directly. They only send intents, so navigation happens only when the view model emits one of
 * the events handled here.
 */
@Composable
internal fun SupportScreen(
    onNavigateToCleaningList: () -> Unit,
    onNavigateToSupportChatList: () -> Unit,
    onCallClick: (CXAgent) -> Unit,
    onNewChatClick: () -> Unit,
    onNavigateToTaskSheet: (taskId: String) -> Unit,
    viewModel: SupportViewModel = hiltViewModel(),
) {
    val state by viewModel.collectAsState()

    // Maps each navigation event to the host callback of the same meaning. Call and task events
    // carry their payload: the agent to call, or the task id to open.
    viewModel.observePersistedUIEvents { event ->
        when (event) {
            NavigateToNewChat -> onNewChatClick()
            NavigateToCleaningList -> onNavigateToCleaningList()
            NavigateToSupportChatList -> onNavigateToSupportChatList()
            is NavigateToCallAgent -> onCallClick(event.cxAgent)
            is NavigateToTaskSheet -> onNavigateToTaskSheet(event.taskId)
        }
    }

    // Loading is requested through OnceEffect rather than by calling processIntent in the body.
    // Code in the body runs again on every recomposition.
    OnceEffect { viewModel.processIntent(LoadData) }

    // SupportContent gets no view model, only state and lambdas. Each lambda wraps its argument in
    // the matching intent.
    SupportContent(
        state = state,
        onCallClick = { viewModel.processIntent(ClickCall(it)) },
        onNewChatClick = { viewModel.processIntent(ClickNewChat) },
        onSupportChatItemClick = { viewModel.processIntent(OpenSupportChatList) },
        onCleaningItemClick = { viewModel.processIntent(OpenCleaningList) },
        onTaskItemClick = { viewModel.processIntent(ClickTask(it)) },
    )
}

@Composable
internal fun SupportContent(
    state: SupportState,
    onCallClick: (CXAgent) -> Unit,
    onNewChatClick: () -> Unit,
    onSupportChatItemClick: () -> Unit,
    onCleaningItemClick: () -> Unit,
    onTaskItemClick: (taskId: String) -> Unit,
) {
    // The list state is created here, not inside the list, because the button's expanded flag
    // below is derived from it.
    val lazyListState = rememberLazyListState()
    // Starts as true because a freshly created list shows index 0.
    var isFabExpanded by remember { mutableStateOf(true) }
    // The new chat button stays expanded only while the list is at its first item.
    LaunchedEffect(lazyListState) {
        // For example, scrolling from index 0 to 3 sets the flag to false. Going back to 1 keeps
        // it false, and returning to 0 sets it to true again.
        snapshotFlow { lazyListState.firstVisibleItemIndex }
            .distinctUntilChanged()
            .collectLatest { firstVisibleItemIndex -> isFabExpanded = firstVisibleItemIndex == 0 }
    }

    // With no agent in state, the toolbar shows no call action at all.
    val callUsActionMethod = if (state.cxAgent == null) {
        ActionMethod.NoAction
    } else {
        ActionMethod.Icon(Icons.callUs)
    }

    BgScaffold(
        title = stringResource(id = R.string.support_toolbar_title),
        toolbarRes = null,
        actionMethod = callUsActionMethod,
        onActionClick = { state.cxAgent?.let(onCallClick) },
        modifier = Modifier.testTag(SUPPORT_ROOT_TAG),
    ) {
        // A Box is used so the button can be drawn over the list, anchored to a corner, instead of
        // taking space in the column.
        Box(modifier = Modifier.fillMaxSize()) {
            Column(modifier = Modifier.fillMaxSize()) {
                SupportItemsList(
                    state = lazyListState,
                    items = state.items,
                    onSupportChatItemClick = onSupportChatItemClick,
                    onCleaningItemClick = onCleaningItemClick,
                    onTaskItemClick = onTaskItemClick,
                )
            }

            // Placed after the Column so it is drawn on top of the list.
            NewChatButton(
                expanded = isFabExpanded,
                onClick = onNewChatClick,
            )
        }
    }
}

@Composable
private fun SupportItemsList(
    state: LazyListState,
    items: List<SupportItem>,
    onSupportChatItemClick: () -> Unit,
    onCleaningItemClick: () -> Unit,
    onTaskItemClick: (taskId: String) -> Unit,
) {
    // setListSize exposes the item count in semantics. The 32dp vertical content padding scrolls
    // with the items rather than staying fixed.
    LazyColumn(
        modifier = Modifier
            .testTag(SUPPORT_LIST_TAG)
            .semantics(mergeDescendants = false) { setListSize(items.size) }
            .fillMaxSize(),
        state = state,
        contentPadding = PaddingValues(vertical = 32.dp),
    ) {
        // Every item gets the same horizontal padding. testLazyItemPosition records the item's
        // index in items, so the header and the tasks are numbered in one sequence.
        itemsIndexed(items) { index, item ->
            SupportItem(
                item = item,
                onSupportChatItemClick = onSupportChatItemClick,
                onCleaningItemClick = onCleaningItemClick,
                onTaskItemClick = onTaskItemClick,
                modifier = Modifier
                    .padding(horizontal = 16.dp)
                    .testLazyItemPosition(index),
            )
        }
    }
}

@Composable
private fun SupportItem(
    modifier: Modifier,
    item: SupportItem,
    onSupportChatItemClick: () -> Unit,
    onCleaningItemClick: () -> Unit,
    onTaskItemClick: (taskId: String) -> Unit,
) {
    // Picks the row by item type. ScheduledTasksTitle is matched without "is", so it is a single
    // object. Only cleaning rows get an extra test tag.
    when (item) {
        is SupportItem.SupportChatPrompt -> SupportChatItem(
            item = item,
            onClick = onSupportChatItemClick,
            modifier = modifier,
        )

        is SupportItem.CleaningPrompt -> CleaningItem(
            item = item,
            onClick = onCleaningItemClick,
            modifier = modifier.testTag(SUPPORT_CLEANING_ITEM_TAG),
        )

        SupportItem.ScheduledTasksTitle -> ScheduledTasksTitle(
            modifier = modifier,
        )

        is SupportItem.Task -> Task(
            task = item,
            onClick = onTaskItemClick,
            modifier = modifier,
        )
    }
}

@Composable
private fun SupportChatItem(
    modifier: Modifier,
    item: SupportItem.SupportChatPrompt,
    onClick: () -> Unit,
) {
    // The title comes from a fixed string resource, while the body text and counter come from the
    // item.
    val title = CellTitle.Text(stringResource(R.string.support_item_support_chat_title))
    val body = CellBody.Text(item.body.composeString())
    val bubbleBackgroundIcon = Icons.WithBackground.bubble
    // A null counter passes null as the badge, so the icon then shows no count.
    val startAccessories = CellStartAccessory.ElevatedIcon(
        bubbleBackgroundIcon,
        item.counter?.let { Counter(value = it) },
    )
    // clickable comes before the padding and the caller's modifier. The tap area therefore
    // includes the 8dp vertical padding and the list's 16dp horizontal padding.
    BgCell(
        title = title,
        body = body,
        startAccessory = startAccessories,
        modifier = Modifier
            .clickable(onClick = onClick)
            .padding(vertical = 8.dp)
            .then(modifier),
    )
}

@Composable
private fun CleaningItem(
    modifier: Modifier,
    item: SupportItem.CleaningPrompt,
    onClick: () -> Unit,
) {
    // Built like SupportChatItem, with the cleaning title, the spray icon and the cleaning click
    // handler.
    val title = CellTitle.Text(stringResource(R.string.support_item_cleaning_title))
    val body = CellBody.Text(item.body.composeString())
    val bubbleBackgroundIcon = Icons.WithBackground.spray
    val startAccessories = CellStartAccessory.ElevatedIcon(
        bubbleBackgroundIcon,
        item.counter?.let { Counter(value = it) },
    )

    BgCell(
        title = title,
        body = body,
        startAccessory = startAccessories,
        modifier = Modifier
            .clickable(onClick = onClick)
            .padding(vertical = 8.dp)
            .then(modifier),
    )
}

/**
 * Declared on BoxScope so it can align itself to the bottom end of the enclosing Box.
 */
@Composable
private fun BoxScope.NewChatButton(
    expanded: Boolean,
    onClick: () -> Unit,
) {
    // The scroll-derived flag is passed as visible. The 16dp end and bottom padding is applied
    // after alignment and keeps the button off the screen corner.
    BgFloatingButton(
        icon = Icons.bubble,
        text = stringResource(R.string.support_new_chat_prompt),
        visible = expanded,
        onClick = onClick,
        modifier = Modifier
            .testTag(SUPPORT_LIST_NEW_CHAT_BUTTON_TAG)
            .align(Alignment.BottomEnd)
            .padding(end = 16.dp, bottom = 16.dp),
    )
}

@Composable
private fun ScheduledTasksTitle(modifier: Modifier) {
    // The caller's modifier comes first, so its horizontal padding is combined with this header's
    // own 40dp top and 8dp bottom spacing.
    BgText(
        stringResource(R.string.support_item_scheduled_tasks_title),
        style = BgTheme.typography.h4,
        modifier = modifier
            .testTag(SUPPORT_LIST_SCHEDULED_TASKS_TITLE_TAG)
            .padding(top = 40.dp, bottom = 8.dp)
    )
}

@Composable
private fun Task(
    modifier: Modifier,
    task: SupportItem.Task,
    onClick: (id: String) -> Unit,
) {
    // The click is wrapped so TaskBox's callback needs no argument. The item's id is supplied
    // here. Title, description and status are resolved to strings before being passed on.
    TaskBox(
        title = task.title.composeString(),
        description = task.description.composeString(),
        status = task.status.composeString(),
        statusLabelStyle = task.statusLabelStyle,
        enabled = task.enabled,
        onClick = { onClick(task.id) },
        modifier = modifier
            .padding(vertical = 8.dp),
    )
}
