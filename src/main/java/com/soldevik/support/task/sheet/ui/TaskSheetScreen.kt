/*
 * Renders a task's details as a bottom sheet in Compose, driven by a view model. TaskSheetScreen
 * collects the view model's state and requests a load for the given task id. It turns every click
 * into an intent and maps the resulting one-shot events to the caller's navigation lambdas.
 * TaskSheetContent draws state.items in list order, choosing a private composable for each
 * TaskSheetItem variant. The tag constants at the end label nodes for UI tests. Two paths close
 * the sheet: the DismissDialog event and the state.dismissDialog flag, and both call onNavigateUp.
 */
package com.soldevik.support.task.sheet.ui

import androidx.compose.animation.AnimatedVisibility
import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.runtime.Composable
import androidx.compose.runtime.getValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.platform.testTag
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import androidx.hilt.navigation.compose.hiltViewModel
import com.soldevik.designsystem.compose.bottomsheet.AnimatedHandle
import com.soldevik.designsystem.compose.button.GhostButton
import com.soldevik.designsystem.compose.button.UnderlineButton
import com.soldevik.designsystem.compose.button.UnderlineButtonStyle
import com.soldevik.designsystem.compose.cell.BgCell
import com.soldevik.designsystem.compose.cell.CellBody
import com.soldevik.designsystem.compose.cell.CellCaption
import com.soldevik.designsystem.compose.cell.CellStartAccessory
import com.soldevik.designsystem.compose.cell.CellTitle
import com.soldevik.designsystem.compose.icon.BgIcon
import com.soldevik.designsystem.compose.icon.Icons
import com.soldevik.designsystem.compose.label.BgLabel
import com.soldevik.designsystem.compose.text.BgText
import com.soldevik.designsystem.compose.theme.BgTheme
import com.soldevik.support.R
import com.soldevik.support.cleaning.models.CleaningType
import com.soldevik.support.task.sheet.arch.viewmodel.ClickCleaningRules
import com.soldevik.support.task.sheet.arch.viewmodel.ClickManageRequest
import com.soldevik.support.task.sheet.arch.viewmodel.ClickSendAMessage
import com.soldevik.support.task.sheet.arch.viewmodel.DismissDialog
import com.soldevik.support.task.sheet.arch.viewmodel.LoadData
import com.soldevik.support.task.sheet.arch.viewmodel.NavigateToCleaningRules
import com.soldevik.support.task.sheet.arch.viewmodel.NavigateToManageTask
import com.soldevik.support.task.sheet.arch.viewmodel.NavigateToSupportChat
import com.soldevik.support.task.sheet.arch.viewmodel.TaskSheetState
import com.soldevik.support.task.sheet.arch.viewmodel.TaskSheetViewModel
import com.soldevik.support.task.sheet.ui.items.TaskSheetItem
import com.soldevik.textresource.composeString
import com.soldevik.viewmodel.OnceEffect
import com.soldevik.viewmodel.collectAsState
import com.soldevik.viewmodel.observePersistedUIEvents

@Composable
fun TaskSheetScreen(
    taskId: String,
    onNavigateUp: () -> Unit,
    onNavigateToManageTask: (taskId: String, supportCaseId: String) -> Unit,
    onNavigateToCleaningRules: (cleaningType: CleaningType) -> Unit,
    onNavigateToChat: (supportCaseId: String) -> Unit,
    viewModel: TaskSheetViewModel = hiltViewModel(),
) {
    // Delegated state, so every new TaskSheetState the view model publishes recomposes the screen
    // with fresh items.
    val state by viewModel.collectAsState()
    // The when covers DismissDialog and three navigation events; each navigation event passes its
    // ids or cleaning type unchanged to the matching caller-supplied lambda.
    viewModel.observePersistedUIEvents { event ->
        when (event) {
            DismissDialog -> onNavigateUp()
            is NavigateToManageTask -> onNavigateToManageTask(
                event.taskId,
                event.supportCaseId
            )
            is NavigateToCleaningRules -> onNavigateToCleaningRules(event.cleaningType)
            is NavigateToSupportChat -> onNavigateToChat(event.supportCaseId)
        }
    }
    // The load intent carries the taskId argument from this screen; the sheet only shows whatever
    // items the state holds.
    OnceEffect {
        viewModel.processIntent(LoadData(taskId))
    }

    // Clicks are not handled here: each one becomes a parameterless intent. The view model then
    // decides which navigation event to emit, and that event comes back through the handler above.
    TaskSheetContent(
        state = state,
        onManageRequestClick = {
            viewModel.processIntent(ClickManageRequest)
        },
        onCleaningRulesClick = {
            viewModel.processIntent(ClickCleaningRules)
        },
        onSendAMessageClick = {
            viewModel.processIntent(ClickSendAMessage)
        },
    )

    // One-shot dismiss event: navigate up only the first time it is read
    if (state.dismissDialog.contentIfNotHandled == true) {
        // This runs in the composition body. The `== true` check treats a null result as "don't
        // dismiss", and once the content has been read, later recompositions don't navigate again.
        onNavigateUp()
    }
}

/**
 * Stateless: it takes only state and callbacks, so it can be rendered without a view model.
 */
@Composable
fun TaskSheetContent(
    state: TaskSheetState,
    onManageRequestClick: () -> Unit,
    onCleaningRulesClick: () -> Unit,
    onSendAMessageClick: () -> Unit,
) {
    // The clip comes before the padding, so the rounded top corners apply to the column's full
    // bounds. The padding then insets content by 16dp on the sides and top and 32dp at the bottom,
    // and items are 16dp apart.
    Column(
        modifier = Modifier
            .testTag(TASK_SHEET_ROOT_TAG)
            .clip(RoundedCornerShape(topStart = 16.dp, topEnd = 16.dp))
            .padding(horizontal = 16.dp)
            .padding(
                top = 16.dp,
                bottom = 32.dp,
            ),
        verticalArrangement = Arrangement.spacedBy(16.dp),
        horizontalAlignment = Alignment.CenterHorizontally,
    ) {
        // Items appear in list order. The when is exhaustive over five variants; object variants
        // match by equality, without `is`.
        state.items.forEach { item ->
            when (item) {
                is TaskSheetItem.Header -> HeaderItem(item)
                is TaskSheetItem.Cell -> CellItem(item)
                // The manage-request and send-a-message buttons share
                // TASK_SHEET_PRIMARY_BUTTON_TAG, so a test that searches by that tag can match
                // either one, or both if the list holds both.
                TaskSheetItem.ManageRequestButton -> ManageRequestButtonItem(
                    onManageRequestClick
                )
                TaskSheetItem.CleaningInfo -> CleaningInfoItem(onCleaningRulesClick)
                TaskSheetItem.SendAMessageButton -> SendAMessageButtonItem(
                    onSendAMessageClick
                )
            }
        }
    }
}

@Composable
private fun HeaderItem(item: TaskSheetItem.Header) {
    Column {
        // The drag handle is centred, with 4dp of space above and below.
        AnimatedHandle(Modifier.align(Alignment.CenterHorizontally).padding(vertical = 4.dp))
        Row(
            horizontalArrangement = Arrangement.spacedBy(16.dp),
            verticalAlignment = Alignment.Top,
        ) {
            // weight(1f) gives the title all the row width the status label doesn't take, so the
            // label keeps its natural size and a long title wraps instead.
            BgText(
                text = item.title.composeString(),
                style = BgTheme.typography.h3,
                modifier = Modifier
                    .testTag(TASK_SHEET_TITLE_TAG)
                    .weight(1f),
            )
            BgLabel(
                text = item.status.composeString(),
                modifier = Modifier.testTag(TASK_SHEET_STATUS_TAG),
                style = item.statusLabelStyle,
            )
        }
        // The subtitle is hidden when it is null, empty or only whitespace, so a subtitle of "  "
        // stays hidden. Because AnimatedVisibility can still draw the content while it exits, the
        // `?: ""` keeps the text valid if the subtitle turns null mid-animation.
        AnimatedVisibility(visible = !item.subtitle.isNullOrBlank()) {
            BgText(
                text = item.subtitle ?: "",
                style = BgTheme.typography.body2,
                modifier = Modifier
                    .padding(top = 8.dp)
                    .fillMaxWidth(),
                color = BgTheme.bgTextColors.textSecondary,
            )
        }
        // The divider has 15dp of top padding, then a 1dp height, then the background. Since the
        // background comes last, only the 1dp strip is coloured and the gap above it stays
        // transparent.
        Spacer(
            modifier = Modifier
                .fillMaxWidth()
                .padding(top = 15.dp)
                .height(1.dp)
                .background(color = BgTheme.bgBorderColors.borderPrimary)
        )
    }
}

@Composable
private fun CellItem(cell: TaskSheetItem.Cell) {
    // Body and caption are optional, and a null leaves that slot empty. Title and icon are always
    // shown, and there is never an end accessory.
    BgCell(
        modifier = Modifier.testTag(TASK_SHEET_CELL_TAG),
        body = cell.body?.let { CellBody.Text(it.composeString()) },
        title = CellTitle.Text(cell.title.composeString()),
        caption = cell.caption?.let { CellCaption.Text(it.composeString()) },
        startAccessory = CellStartAccessory.FlatIcon(cell.icon),
        endAccessory = null,
    )
}

@Composable
private fun CleaningInfoItem(onCleaningRulesClick: () -> Unit) {
    Column {
        Row(
            modifier = Modifier.fillMaxWidth(),
            horizontalArrangement = Arrangement.spacedBy(16.dp),
            verticalAlignment = Alignment.Top
        ) {
            // The icon is pushed 8dp below the row's top edge, while the text beside it starts at
            // the top.
            BgIcon(
                icon = Icons.info,
                modifier = Modifier.padding(top = 8.dp)
            )
            BgText(
                text = stringResource(R.string.support_task_sheet_cleaning_details),
                style = BgTheme.typography.body2,
                modifier = Modifier.weight(1f)
            )
        }

        // The rules button is indented 32dp from the start, so it sits apart from the icon column
        // above it.
        UnderlineButton(
            modifier = Modifier
                .testTag(TASK_SHEET_CLEANING_RULES_BUTTON_TAG)
                .padding(start = 32.dp),
            text = stringResource(R.string.support_task_sheet_cleaning_rules),
            style = UnderlineButtonStyle.BOLD,
            onClick = onCleaningRulesClick,
        )
    }
}

@Composable
private fun ManageRequestButtonItem(onClick: () -> Unit) {
    GhostButton(
        modifier = Modifier
            .testTag(TASK_SHEET_PRIMARY_BUTTON_TAG)
            .padding(top = 16.dp)
            .fillMaxWidth(),
        text = stringResource(R.string.support_task_sheet_manage_request),
        onClick = onClick,
    )
}

@Composable
private fun SendAMessageButtonItem(onClick: () -> Unit) {
    GhostButton(
        modifier = Modifier
            .testTag(TASK_SHEET_PRIMARY_BUTTON_TAG)
            .padding(top = 16.dp)
            .fillMaxWidth(),
        text = stringResource(R.string.support_task_sheet_send_a_message),
        leadingIcon = Icons.bubble,
        onClick = onClick,
    )
}

/**
 * These are public constants so that UI tests can find nodes with the same strings the composables
 * set.
 */
const val TASK_SHEET_ROOT_TAG = "task_sheet_root_tag"
const val TASK_SHEET_TITLE_TAG = "task_sheet_title_tag"
const val TASK_SHEET_CLEANING_RULES_BUTTON_TAG = "task_sheet_cleaning_rules_button_tag"
const val TASK_SHEET_PRIMARY_BUTTON_TAG = "task_sheet_primary_button_tag"
const val TASK_SHEET_STATUS_TAG = "task_sheet_status_tag"
const val TASK_SHEET_CELL_TAG = "task_sheet_cell_tag"
