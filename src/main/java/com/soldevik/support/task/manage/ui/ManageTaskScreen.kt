/*
 * Renders a menu of actions for one support task and turns taps on its rows into navigation.
 * ManageTaskScreen connects a ManageTaskViewModel to the stateless ManageTaskContent, which draws
 * one row per item in the state's list. A tap does not navigate by itself. It becomes an intent
 * sent to the view model, and navigation happens only when a matching persisted UI event is
 * observed and forwarded to the caller's callbacks. Data is requested through a LoadData intent,
 * and test tags plus list-size semantics let UI tests find the list and its rows.
 */
package com.soldevik.support.task.manage.ui

import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.fillMaxSize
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
import com.soldevik.designsystem.compose.cell.BgCell
import com.soldevik.designsystem.compose.cell.CellBody
import com.soldevik.designsystem.compose.cell.CellStartAccessory
import com.soldevik.designsystem.compose.icon.Icons
import com.soldevik.designsystem.compose.scaffold.BgScaffold
import com.soldevik.support.R
import com.soldevik.support.task.manage.arch.viewmodel.CancelTask
import com.soldevik.support.task.manage.arch.viewmodel.LoadData
import com.soldevik.support.task.manage.arch.viewmodel.ManageTaskState
import com.soldevik.support.task.manage.arch.viewmodel.ManageTaskViewModel
import com.soldevik.support.task.manage.arch.viewmodel.NavigateToCancelTask
import com.soldevik.support.task.manage.arch.viewmodel.NavigateToChat
import com.soldevik.support.task.manage.arch.viewmodel.NavigateToRescheduleTask
import com.soldevik.support.task.manage.arch.viewmodel.RescheduleTask
import com.soldevik.support.task.manage.arch.viewmodel.SendAMessage
import com.soldevik.support.task.manage.ui.items.ManageTaskItem
import com.soldevik.viewmodel.OnceEffect
import com.soldevik.viewmodel.collectAsState
import com.soldevik.viewmodel.observePersistedUIEvents

/**
 * The three navigation callbacks passed in are called only from the observed UI events, never
 * straight from a click, so a tap leads nowhere unless the view model emits the matching
 * NavigateTo event.
 */
@Composable
fun ManageTaskScreen(
    taskId: String,
    supportCaseId: String,
    isSupportChatOnBackStack: Boolean,
    onClickNavigationIcon: () -> Unit,
    onCancelTaskClick: (String, String) -> Unit,
    onRescheduleTaskClick: (String) -> Unit,
    onSendAMessageItemClick: (String) -> Unit,
    viewModel: ManageTaskViewModel = hiltViewModel()
) {
    val uiState by viewModel.collectAsState()
    // Each event type maps to exactly one callback. Cancel forwards both the task id and the case
    // id, while reschedule forwards only the task id and chat forwards only the case id.
    viewModel.observePersistedUIEvents { uiEvent ->
        when (uiEvent) {
            is NavigateToCancelTask -> {
                onCancelTaskClick(uiEvent.taskId, uiEvent.supportCaseId)
            }
            is NavigateToRescheduleTask -> {
                onRescheduleTaskClick(uiEvent.taskId)
            }
            is NavigateToChat -> {
                onSendAMessageItemClick(uiEvent.supportCaseId)
            }
        }
    }

    // LoadData is sent from this effect rather than from the composable body, so it is not sent
    // again each time a new uiState recomposes the screen.
    OnceEffect {
        viewModel.processIntent(
            LoadData(supportCaseId, taskId, isSupportChatOnBackStack)
        )
    }

    // Row clicks are wrapped into CancelTask, RescheduleTask or SendAMessage intents.
    // onClickNavigationIcon is the only callback passed through unchanged, so closing the screen
    // skips the view model.
    ManageTaskContent(
        state = uiState,
        onClickNavigationIcon = onClickNavigationIcon,
        onCancelTaskClick = { taskId, supportCaseId ->
            viewModel.processIntent(
                CancelTask(taskId, supportCaseId)
            )
        },
        onRescheduleTaskClick = {
            viewModel.processIntent(
                RescheduleTask(it)
            )
        },
        onSendAMessageItemClick = {
            viewModel.processIntent(
                SendAMessage(it)
            )
        }
    )
}

/**
 * Draws only from the given state, so a fixed ManageTaskState is enough to render it in tests.
 * With an empty items list, only the toolbar and an empty list are shown.
 */
@Composable
fun ManageTaskContent(
    state: ManageTaskState,
    onClickNavigationIcon: () -> Unit,
    onCancelTaskClick: (String, String) -> Unit,
    onRescheduleTaskClick: (String) -> Unit,
    onSendAMessageItemClick: (String) -> Unit,
) {
    BgScaffold(
        title = stringResource(id = R.string.support_manage_task_toolbar_title),
        navigationIcon = Icons.close,
        onClickNavigationIcon = onClickNavigationIcon,
    ) {
        LazyColumn(
            modifier = Modifier
                .testTag(MANAGE_TASK_ROOT_TAG)
                .fillMaxSize()
                .semantics {
                    // The size reported here matches the number of rows, so a state with three
                    // items reports 3. Tests can check it against the positions given to each row.
                    setListSize(state.items.size)
                },
            contentPadding = PaddingValues(top = 32.dp)
        ) {
            // The index from itemsIndexed is passed to testLazyItemPosition, so row positions
            // start at 0 and follow the order of state.items.
            itemsIndexed(
                items = state.items
            ) { index, item ->
                ManageTaskItem(
                    modifier = Modifier.testLazyItemPosition(index),
                    item = item,
                    onCancelTaskClick = onCancelTaskClick,
                    onRescheduleTaskClick = onRescheduleTaskClick,
                    onSendAMessageItemClick = onSendAMessageItemClick,
                )
            }
        }
    }
}

/**
 * Picks the cell for each item type. The ids passed to the click callbacks come from the item
 * itself, not from the screen's taskId and supportCaseId parameters.
 */
@Composable
private fun ManageTaskItem(
    modifier: Modifier,
    item: ManageTaskItem,
    onCancelTaskClick: (String, String) -> Unit,
    onRescheduleTaskClick: (String) -> Unit,
    onSendAMessageItemClick: (String) -> Unit,
) {
    // All three branches build the same kind of cell with the same padding and differ only in tag,
    // text, icon and callback.
    when (item) {
        is ManageTaskItem.CancelTaskItem -> {
            BgCell(
                modifier = modifier
                    .testTag(MANAGE_TASK_CANCEL_TAG)
                    .clickable { onCancelTaskClick(item.taskId, item.supportCaseId) },
                body = CellBody.Text(
                    text = stringResource(id = R.string.support_manage_task_cancel_task),
                ),
                startAccessory = CellStartAccessory.FlatIcon(
                    icon = Icons.cancel
                ),
                contentPadding = PaddingValues(horizontal = 16.dp, vertical = 12.dp)
            )
        }
        is ManageTaskItem.RescheduleTaskItem -> {
            BgCell(
                modifier = modifier
                    .testTag(MANAGE_TASK_RESCHEDULE_TAG)
                    .clickable { onRescheduleTaskClick(item.taskId) },
                body = CellBody.Text(
                    text = stringResource(id = R.string.support_manage_task_reschedule_task),
                ),
                startAccessory = CellStartAccessory.FlatIcon(
                    icon = Icons.arrowSync
                ),
                contentPadding = PaddingValues(horizontal = 16.dp, vertical = 12.dp)
            )
        }
        is ManageTaskItem.SendAMessageItem -> {
            BgCell(
                modifier = modifier
                    .testTag(MANAGE_TASK_SEND_MESSAGE_TAG)
                    .clickable { onSendAMessageItemClick(item.supportCaseId) },
                body = CellBody.Text(
                    text = stringResource(id = R.string.support_manage_task_send_a_message_task),
                ),
                startAccessory = CellStartAccessory.FlatIcon(
                    icon = Icons.bubble
                ),
                contentPadding = PaddingValues(horizontal = 16.dp, vertical = 12.dp)
            )
        }
    }
}

/**
 * These tags are the handles UI tests use to find the list and each kind of row. Being internal,
 * they are visible only within this module.
 */
internal const val MANAGE_TASK_ROOT_TAG = "manage_task_root_tag"
internal const val MANAGE_TASK_CANCEL_TAG = "manage_task_cancel_tag"
internal const val MANAGE_TASK_RESCHEDULE_TAG = "manage_task_reschedule_tag"
internal const val MANAGE_TASK_SEND_MESSAGE_TAG = "manage_task_send_message_tag"
