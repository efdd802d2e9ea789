/*
 * Shows the task list of one support case and sends the user's task choice back as a navigation
 * request. TaskListScreen connects the view model to the UI: it reads the view state, sends a
 * LoadData intent for the case, and turns NavigateToTaskSheet events into the caller's navigation
 * callback. TaskListContent draws the items in a scrollable column and does not use the view model
 * at all. A tap on a task goes up as a ClickTask intent, and navigation happens only when the view
 * model answers with an event.
 */
package com.soldevik.support.task.tasklist.ui

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.foundation.lazy.itemsIndexed
import androidx.compose.runtime.Composable
import androidx.compose.runtime.getValue
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.testTag
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.semantics.semantics
import androidx.compose.ui.unit.dp
import androidx.hilt.navigation.compose.hiltViewModel
import com.soldevik.compose.semantics.setListSize
import com.soldevik.compose.semantics.testLazyItemPosition
import com.soldevik.designsystem.compose.scaffold.BgScaffold
import com.soldevik.designsystem.compose.scaffold.ScaffoldToolbarType
import com.soldevik.support.R
import com.soldevik.support.chat.ui.ChatTaskBox
import com.soldevik.support.task.models.TaskGroupType
import com.soldevik.support.task.tasklist.arch.viewmodel.ClickTask
import com.soldevik.support.task.tasklist.arch.viewmodel.LoadData
import com.soldevik.support.task.tasklist.arch.viewmodel.NavigateToTaskSheet
import com.soldevik.support.task.tasklist.arch.viewmodel.TaskListViewModel
import com.soldevik.support.task.tasklist.ui.items.TaskBox
import com.soldevik.support.task.tasklist.ui.items.TaskListItem
import com.soldevik.textresource.composeString
import com.soldevik.viewmodel.OnceEffect
import com.soldevik.viewmodel.collectAsState
import com.soldevik.viewmodel.observePersistedUIEvents

/**
 * Wraps the stateless content with the view model, which Hilt supplies unless the caller passes
 * one.
 */
@Composable
internal fun TaskListScreen(
    supportCaseId: String,
    onNavigateUp: () -> Unit,
    onNavigateToTaskSheet: (String) -> Unit,
    viewModel: TaskListViewModel = hiltViewModel(),
) {
    // Delegating with by makes this composable read the newest state on each recomposition.
    val viewState by viewModel.collectAsState()
    // A task click never navigates directly; the task id reaches onNavigateToTaskSheet only
    // through this event.
    viewModel.observePersistedUIEvents { event ->
        when (event) {
            is NavigateToTaskSheet -> onNavigateToTaskSheet(event.taskId)
        }
    }
    // The supportCaseId is handed to the view model only here, inside LoadData; the screen keeps
    // no copy of it.
    OnceEffect { viewModel.processIntent(LoadData(supportCaseId = supportCaseId)) }
    TaskListContent(
        items = viewState.items,
        onNavigateUp = onNavigateUp,
        onTaskItemClick = { id, groupType -> viewModel.processIntent(ClickTask(id, groupType)) }
    )
}

/**
 * Takes plain items and callbacks, so it can be tested with a fixed list and no view model.
 */
@Composable
internal fun TaskListContent(
    items: List<TaskListItem>,
    onNavigateUp: () -> Unit,
    onTaskItemClick: (String, TaskGroupType) -> Unit,
) {
    BgScaffold(
        title = stringResource(id = R.string.support_task_list_title),
        toolbarType = ScaffoldToolbarType.SmallToolbar,
        modifier = Modifier.testTag(TASK_LIST_ROOT_TAG),
        onNavigateUp = onNavigateUp
    ) { padding ->
        LazyColumn(
            modifier = Modifier
                .testTag(TASK_LIST_LIST_TAG)
                .semantics {
                    // Writes the item count into the list's semantics, so tests can check the
                    // size, for example 3 for three tasks.
                    setListSize(size = items.size)
                }
                .fillMaxSize(),
            contentPadding = PaddingValues(bottom = 32.dp, top = 16.dp, start = 16.dp, end = 16.dp),
            verticalArrangement = Arrangement.spacedBy(16.dp)
        ) {
            // The index goes into testLazyItemPosition, so the third task is tagged with position
            // 2.
            itemsIndexed(
                items = items
            ) { index, item ->
                when (item) {
                    is TaskBox -> Task(
                        modifier = Modifier
                            .testTag(tag = TASK_LIST_CHAT_TASK_BOX_ITEM_TAG)
                            .testLazyItemPosition(index = index)
                            .fillMaxWidth(),
                        item = item,
                        onTaskItemClick = onTaskItemClick
                    )
                }
            }
        }
    }
}

/**
 * Turns the TaskBox resource ids into strings; a null description is passed on as null.
 */
@Composable
private fun Task(
    modifier: Modifier,
    item: TaskBox,
    onTaskItemClick: (String, TaskGroupType) -> Unit
) {
    // The click sends back both taskId and groupType, the two values that ClickTask carries.
    ChatTaskBox(
        modifier = modifier,
        title = stringResource(id = item.title),
        description = item.description?.composeString(),
        status = stringResource(id = item.status),
        statusLabelStyle = item.bgLabelStyle,
        isClickable = item.enabled,
        onClick = { onTaskItemClick(item.taskId, item.groupType) }
    )
}

/**
 * These tags match the testTag calls above, so UI tests can find the root, the list and each task
 * box.
 */
internal const val TASK_LIST_ROOT_TAG = "task_list_root_tag"
internal const val TASK_LIST_LIST_TAG = "task_list_list_tag"
internal const val TASK_LIST_CHAT_TASK_BOX_ITEM_TAG = "task_list_chat_task_box_item_tag"
