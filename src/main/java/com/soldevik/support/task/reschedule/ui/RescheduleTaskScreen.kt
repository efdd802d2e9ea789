/*
 * Renders the task-reschedule screen. The stateful entry point reads view-model state, turns
 * one-shot view-model events into navigation callbacks, sends a load intent carrying the task id,
 * and passes plain values down to a stateless content composable. That content crossfades between
 * loading, error and data layouts, chosen by a content enum. The data layout shows selectable day
 * chips and timeslot chips in wrapping rows, plus an informative message, above a reschedule
 * button. Chip and button clicks are sent back as intents, and selection is shown only from the
 * state the view model returns.
 */
package com.soldevik.support.task.reschedule.ui

import androidx.compose.animation.Crossfade
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.FlowRow
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.offset
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.rememberScrollState
import androidx.compose.foundation.verticalScroll
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.testTag
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import androidx.hilt.navigation.compose.hiltViewModel

import com.soldevik.designsystem.compose.button.DefaultButton
import com.soldevik.designsystem.compose.chips.BgChoiceChip
import com.soldevik.designsystem.compose.icon.Icons
import com.soldevik.designsystem.compose.progressbar.BgProgressIndicator
import com.soldevik.designsystem.compose.progressbar.BgProgressIndicatorSize
import com.soldevik.designsystem.compose.scaffold.BgScaffold
import com.soldevik.designsystem.compose.text.BgText
import com.soldevik.designsystem.compose.theme.BgTheme
import com.soldevik.inlinemessage.InlineMessage
import com.soldevik.inlinemessage.InlineMessageStyle
import com.soldevik.support.R
import com.soldevik.support.chat.ui.items.getTitle
import com.soldevik.support.task.reschedule.arch.viewmodel.ClickDay
import com.soldevik.support.task.reschedule.arch.viewmodel.ClickReschedule
import com.soldevik.support.task.reschedule.arch.viewmodel.ClickTimeslot
import com.soldevik.support.task.reschedule.arch.viewmodel.LoadData
import com.soldevik.support.task.reschedule.arch.viewmodel.NavigateBackToTaskSheet
import com.soldevik.support.task.reschedule.arch.viewmodel.RescheduleTaskContent
import com.soldevik.support.task.reschedule.arch.viewmodel.RescheduleTaskViewModel
import com.soldevik.support.task.reschedule.arch.viewmodel.ShowSuccessfulRequest
import com.soldevik.support.ui.items.SelectableDay
import com.soldevik.support.ui.items.SelectableTimeslot
import com.soldevik.ui.Slate
import com.soldevik.viewmodel.OnceEffect
import com.soldevik.viewmodel.collectAsState
import com.soldevik.viewmodel.observePersistedUIEvents

import org.threeten.bp.DayOfWeek

//region Tags to be used in UI tests
const val RESCHEDULE_TASK_ROOT_TAG = "reschedule_task_root_tag"
/**
 * The day and timeslot tags are shared by every chip of their kind, so tests match them as a group
 * rather than one node each.
 */
const val RESCHEDULE_TASK_DAY_ITEM_TAG = "reschedule_task_day_item_tag"
const val RESCHEDULE_TASK_TIMESLOT_ITEM_TAG = "reschedule_task_timeslot_item_tag"
const val RESCHEDULE_TASK_RESCHEDULE_BUTTON_TAG = "reschedule_task_reschedule_button_tag"
//endregion

@Composable
fun RescheduleTaskScreen(
    taskId: String,
    onNavigateUp: () -> Unit,
    onNavigateBackToTaskSheet: () -> Unit,
    onSuccessfulRequest: () -> Unit,
    viewModel: RescheduleTaskViewModel = hiltViewModel()
) {
    // The state's value is read below in this composable, so each new state recomposes the whole
    // screen.
    val state = viewModel.collectAsState()

    // Each persisted event maps to exactly one callback, so navigation is performed by the caller
    // and never by this screen.
    viewModel.observePersistedUIEvents { event ->
        when (event) {
            NavigateBackToTaskSheet -> onNavigateBackToTaskSheet()
            ShowSuccessfulRequest -> onSuccessfulRequest()
        }
    }

    // Loading starts from this intent, which is how taskId reaches the view model. OnceEffect
    // keeps the load from being sent again on recomposition.
    OnceEffect { viewModel.processIntent(LoadData(taskId)) }

    // Only plain values and lambdas reach the content, so it can be rendered without a view model,
    // as the preview does with RescheduleData.
    RescheduleTaskContent(
        content = state.value.content,
        dayItems = state.value.dayItems,
        timeslotItems = state.value.timeslotItems,
        isRescheduleButtonEnabled = state.value.enableRescheduleButton,
        onClickNavigationIcon = onNavigateUp,
        onDayClick = { day -> viewModel.processIntent(ClickDay(day)) },
        onTimeslotClick = { timeslot -> viewModel.processIntent(ClickTimeslot(timeslot)) },
        onRequestRescheduleClick = { viewModel.processIntent(ClickReschedule) }
    )
}

@Composable
fun RescheduleTaskContent(
    content: RescheduleTaskContent,
    dayItems: List<SelectableDay>,
    timeslotItems: List<SelectableTimeslot>,
    isRescheduleButtonEnabled: Boolean,
    onClickNavigationIcon: () -> Unit,
    onDayClick: (DayOfWeek) -> Unit,
    onTimeslotClick: (String) -> Unit,
    onRequestRescheduleClick: () -> Unit
) {
    // The crossfade is keyed on the content enum alone, so it animates only between loading, error
    // and data. Changes to the lists while in DATA redraw without a fade. The root tag sits on the
    // crossfade, so tests can find the screen in any of its states.
    Crossfade(
        targetState = content,
        modifier = Modifier.testTag(RESCHEDULE_TASK_ROOT_TAG),
        label = "Crossfade between RescheduleTask states"
    ) {
        when (it) {
            RescheduleTaskContent.LOADING -> RescheduleLoading()
            // Retry is wired to onRequestRescheduleClick, so the error screen's button sends
            // ClickReschedule, not LoadData.
            RescheduleTaskContent.ERROR -> RescheduleFailed(onClickNavigationIcon, onRequestRescheduleClick)
            RescheduleTaskContent.DATA -> RescheduleData(
                dayItems = dayItems,
                timeslotItems = timeslotItems,
                isRescheduleButtonEnabled = isRescheduleButtonEnabled,
                onClickNavigationIcon = onClickNavigationIcon,
                onDayClick = onDayClick,
                onTimeslotClick = onTimeslotClick,
                onRequestRescheduleClick = onRequestRescheduleClick
            )
        }
    }
}

@Composable
internal fun RescheduleData(
    dayItems: List<SelectableDay>,
    timeslotItems: List<SelectableTimeslot>,
    isRescheduleButtonEnabled: Boolean,
    onClickNavigationIcon: () -> Unit,
    onDayClick: (DayOfWeek) -> Unit,
    onTimeslotClick: (String) -> Unit,
    onRequestRescheduleClick: () -> Unit
) {
    BgScaffold(
        title = stringResource(R.string.support_reschedule_task_toolbar_title),
        onClickNavigationIcon = onClickNavigationIcon
    ) {
        // The inner column takes the remaining height through weight(1f) and scrolls on its own.
        // This keeps the button below it fixed at the bottom and outside the scroll. Because
        // verticalScroll comes before padding, the padding scrolls together with the sections.
        Column(Modifier.fillMaxSize()) {
            // Content
            Column(
                modifier = Modifier
                    .weight(1f)
                    .fillMaxWidth()
                    .verticalScroll(rememberScrollState())
                    .padding(horizontal = 16.dp, vertical = 32.dp),
                verticalArrangement = Arrangement.spacedBy(32.dp)
            ) {
                // The days, time and message blocks stack in this order, with 32dp between each.
                DaysSection(
                    items = dayItems,
                    onDayClick = onDayClick
                )
                TimeslotsSections(
                    items = timeslotItems,
                    onTimeslotClick = onTimeslotClick
                )
                InlineMessage(
                    modifier = Modifier.fillMaxWidth(),
                    text = stringResource(R.string.support_reschedule_task_preferences_message),
                    style = InlineMessageStyle.INFORMATIVE,
                    icon = Icons.info
                )
            }
            // Request re-schedule button
            DefaultButton(
                text = stringResource(R.string.support_reschedule_task_request_reschedule_button),
                modifier = Modifier
                    .testTag(RESCHEDULE_TASK_RESCHEDULE_BUTTON_TAG)
                    .padding(horizontal = 20.dp)
                    .padding(bottom = 32.dp)
                    .fillMaxWidth(),
                enabled = isRescheduleButtonEnabled,
                onClick = onRequestRescheduleClick
            )
        }
    }
}

@Composable
private fun DaysSection(
    items: List<SelectableDay>,
    onDayClick: (DayOfWeek) -> Unit
) {
    FlowRowSection(
        title = stringResource(R.string.support_reschedule_task_days_section_title),
        modifier = Modifier.fillMaxSize()
    ) {
        // Chips are laid out in list order. Each label is the abbreviation string that getTitle
        // gives for the day of week. The chip shows isSelected from the item and does not toggle
        // itself, so a click only reports dayOfWeek and waits for new state.
        items.forEach { day ->
            val abbreviation = stringResource(getTitle(day.dayOfWeek).abbreviationId)
            BgChoiceChip(
                modifier = Modifier.testTag(RESCHEDULE_TASK_DAY_ITEM_TAG),
                text = abbreviation,
                isSelected = day.isSelected,
                onClick = {
                    onDayClick(day.dayOfWeek)
                },
            )
        }
    }
}

@Composable
private fun TimeslotsSections(
    items: List<SelectableTimeslot>,
    onTimeslotClick: (String) -> Unit
) {
    FlowRowSection(
        title = stringResource(R.string.support_reschedule_task_time_section_title),
        modifier = Modifier.fillMaxSize()
    ) {
        // The timeslot string is both the chip's text and the value passed back on click. Two
        // items with equal text would therefore report the same selection.
        items.forEach { timeslot ->
            BgChoiceChip(
                modifier = Modifier.testTag(RESCHEDULE_TASK_TIMESLOT_ITEM_TAG),
                text = timeslot.timeslot,
                isSelected = timeslot.isSelected,
                onClick = {
                    onTimeslotClick(timeslot.timeslot)
                },
            )
        }
    }
}

@Composable
private fun FlowRowSection(
    title: String,
    modifier: Modifier,
    content: @Composable () -> Unit
) {
    // The title sits 24dp above the chips. Chips wrap onto new rows, with 4dp between chips in a
    // row and 16dp between rows.
    Column(
        modifier = modifier,
        verticalArrangement = Arrangement.spacedBy(24.dp),
        horizontalAlignment = Alignment.Start
    ) {
        BgText(
            text = title,
            style = BgTheme.typography.h4
        )
        FlowRow(
            horizontalArrangement = Arrangement.spacedBy(4.dp, Alignment.Start),
            verticalArrangement = Arrangement.spacedBy(16.dp)
        ) {
            // The content lambda is called inside FlowRow, so every chip it emits becomes one flow
            // item. This lets both sections share this layout.
            content()
        }
    }
}

@Composable
fun RescheduleLoading() {
    // A small progress indicator sits above a loading text, both centered in the full available
    // space.
    Column(
        modifier = Modifier.fillMaxSize(),
        verticalArrangement = Arrangement.Center,
        horizontalAlignment = Alignment.CenterHorizontally
    ) {
        BgProgressIndicator(size = BgProgressIndicatorSize.Small)
        Spacer(modifier = Modifier.height(8.dp))
        BgText(
            modifier = Modifier.padding(horizontal = 16.dp),
            text = stringResource(R.string.support_reschedule_task_request_reschedule_loading_title),
            style = BgTheme.typography.body1
        )
    }
}

@Composable
fun RescheduleFailed(
    onClickNavigationIcon: () -> Unit,
    onRetryClick: () -> Unit
) {
    // The scaffold has an empty title and a close icon instead of a title and back navigation. The
    // Slate is shifted up by the scaffold's top padding, so the illustration and button are
    // centered against the whole screen rather than the area below the toolbar.
    BgScaffold(
        title = "",
        navigationIcon = Icons.close,
        onClickNavigationIcon = onClickNavigationIcon
    ) { contentPadding ->
        Slate(
            modifier = Modifier
                .offset(y = -contentPadding.calculateTopPadding())
                .padding(horizontal = 16.dp)
                .fillMaxSize(),
            icon = Icons.Illustrations.construction,
            description = stringResource(R.string.support_reschedule_task_request_reschedule_failed_title),
            buttonText = stringResource(R.string.support_reschedule_task_request_reschedule_failed_button),
            onButtonClick = onRetryClick
        )
    }
}

// region Previews
@Composable
fun RescheduleDataPreview() {
    // Empty lists and a disabled button render only the section titles, the message and an
    // inactive button.
    BgTheme {
        RescheduleData(
            dayItems = listOf(),
            timeslotItems = listOf(),
            isRescheduleButtonEnabled = false,
            onClickNavigationIcon = {},
            onDayClick = {},
            onTimeslotClick = {},
            onRequestRescheduleClick = {}
        )
    }
}
// endregion
