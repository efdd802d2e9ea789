/*
 * Renders a multi-step cleaning scheduling form in Jetpack Compose, driven by a view model's state
 * and intents. ScheduleCleaningFormScreen collects the state, relays one-off events to the
 * caller's navigation and snackbar lambdas, and turns each user action into an intent.
 * ScheduleCleaningFormContent crossfades between a spinner and the form and layers the cancel
 * dialog on top. The form stacks three sections: calendar, add-on services and cleaning rules.
 * Which ones appear, and which is open, comes only from state.expandedSection and its
 * sectionOrder. Collapsible sections go through SectionAnimation, which swaps a bordered summary
 * row for an ExpandedSection with a price footer and an action button.
 */
package com.soldevik.support.cleaning.schedulecleaning.form.ui

import com.soldevik.compose.semantics.day
import com.soldevik.designsystem.compose.chips.BgLetterChip
import com.soldevik.designsystem.compose.chips.BgFilterChip
import androidx.activity.compose.BackHandler
import androidx.compose.animation.AnimatedContent
import androidx.compose.animation.AnimatedVisibility
import androidx.compose.animation.Crossfade
import androidx.compose.animation.SizeTransform
import androidx.compose.animation.core.animateDpAsState
import androidx.compose.animation.core.keyframes
import androidx.compose.animation.core.tween
import androidx.compose.animation.fadeIn
import androidx.compose.animation.fadeOut
import androidx.compose.animation.slideInVertically
import androidx.compose.animation.slideOutVertically
import androidx.compose.animation.togetherWith
import androidx.compose.foundation.background
import androidx.compose.foundation.border
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.ColumnScope
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.foundation.lazy.LazyListScope
import androidx.compose.foundation.lazy.LazyRow
import androidx.compose.foundation.rememberScrollState
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.foundation.verticalScroll
import androidx.compose.runtime.Composable
import androidx.compose.runtime.getValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.draw.shadow
import androidx.compose.ui.platform.testTag
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.semantics.semantics
import androidx.compose.ui.semantics.testTag
import androidx.compose.ui.text.style.TextOverflow
import androidx.compose.ui.unit.IntSize
import androidx.compose.ui.unit.dp
import androidx.hilt.navigation.compose.hiltViewModel
import com.soldevik.compose.extensions.copy
import com.soldevik.compose.semantics.expanded
import com.soldevik.core.platform.resources.TextResource
import com.soldevik.core.ui.rangecalendar.DayOfWeekItem
import com.soldevik.core.ui.rangecalendar.GridOfMonths
import com.soldevik.designsystem.compose.alertdialog.BgAlertDialog
import com.soldevik.designsystem.compose.button.DefaultButton
import com.soldevik.designsystem.compose.button.UnderlineButton
import com.soldevik.designsystem.compose.checkbox.BgCheckboxCell
import com.soldevik.designsystem.compose.checkbox.BgCheckboxCellStyle
import com.soldevik.designsystem.compose.divider.BgDivider
import com.soldevik.designsystem.compose.icon.Icons
import com.soldevik.designsystem.compose.progressbar.BgProgressIndicator
import com.soldevik.designsystem.compose.progressbar.BgProgressIndicatorSize
import com.soldevik.designsystem.compose.scaffold.BgScaffold
import com.soldevik.designsystem.compose.scaffold.ScaffoldToolbarType
import com.soldevik.designsystem.compose.text.BgText
import com.soldevik.designsystem.compose.theme.BgTheme
import com.soldevik.priceformatter.DetailedFormattedPrice
import com.soldevik.priceformatter.buildAmountString
import com.soldevik.support.R
import com.soldevik.support.cleaning.models.CleaningServiceType
import com.soldevik.support.cleaning.schedulecleaning.form.arch.viewmodel.CancelRequest
import com.soldevik.support.cleaning.schedulecleaning.form.arch.viewmodel.ClickAddOnService
import com.soldevik.support.cleaning.schedulecleaning.form.arch.viewmodel.ClickConfirm
import com.soldevik.support.cleaning.schedulecleaning.form.arch.viewmodel.ClickNavIcon
import com.soldevik.support.cleaning.schedulecleaning.form.arch.viewmodel.ClickNext
import com.soldevik.support.cleaning.schedulecleaning.form.arch.viewmodel.ClickReadMore
import com.soldevik.support.cleaning.schedulecleaning.form.arch.viewmodel.ClickSeePrices
import com.soldevik.support.cleaning.schedulecleaning.form.arch.viewmodel.DismissDialog
import com.soldevik.support.cleaning.schedulecleaning.form.arch.viewmodel.ExpandSection
import com.soldevik.support.cleaning.schedulecleaning.form.arch.viewmodel.LoadData
import com.soldevik.support.cleaning.schedulecleaning.form.arch.viewmodel.NavigateToCleaningPrices
import com.soldevik.support.cleaning.schedulecleaning.form.arch.viewmodel.NavigateToCleaningServices
import com.soldevik.support.cleaning.schedulecleaning.form.arch.viewmodel.NavigateToConfirmCleaning
import com.soldevik.support.cleaning.schedulecleaning.form.arch.viewmodel.NavigateUp
import com.soldevik.support.cleaning.schedulecleaning.form.arch.viewmodel.ScheduleCleaningFormSection
import com.soldevik.support.cleaning.schedulecleaning.form.arch.viewmodel.ScheduleCleaningFormSection.ADD_ONS
import com.soldevik.support.cleaning.schedulecleaning.form.arch.viewmodel.ScheduleCleaningFormSection.CALENDAR
import com.soldevik.support.cleaning.schedulecleaning.form.arch.viewmodel.ScheduleCleaningFormSection.CLEANING_RULES
import com.soldevik.support.cleaning.schedulecleaning.form.arch.viewmodel.ScheduleCleaningFormState
import com.soldevik.support.cleaning.schedulecleaning.form.arch.viewmodel.ScheduleCleaningFormViewModel
import com.soldevik.support.cleaning.schedulecleaning.form.arch.viewmodel.SelectFrequency
import com.soldevik.support.cleaning.schedulecleaning.form.arch.viewmodel.SelectStartingDate
import com.soldevik.support.cleaning.schedulecleaning.form.arch.viewmodel.SelectableDay
import com.soldevik.support.cleaning.schedulecleaning.form.arch.viewmodel.ShowSnackBar
import com.soldevik.support.cleaning.schedulecleaning.form.arch.viewmodel.Timeslot
import com.soldevik.support.cleaning.schedulecleaning.form.arch.viewmodel.ToggleDay
import com.soldevik.support.cleaning.schedulecleaning.form.ui.items.SelectableAddOnService
import com.soldevik.support.cleaning.schedulecleaning.form.ui.items.SelectableFrequency
import com.soldevik.support.cleaning.schedulecleaning.form.ui.items.SelectableFrequencyType
import com.soldevik.support.cleaning.ui.CleaningRules
import com.soldevik.textresource.composeString
import com.soldevik.viewmodel.OnceEffect
import com.soldevik.viewmodel.collectAsState
import com.soldevik.viewmodel.observePersistedUIEvents
import org.threeten.bp.DayOfWeek
import org.threeten.bp.LocalDate

/**
 * Typed as a LazyItemScope extension so it can be passed straight in as an item block of a lazy
 * list. It shows the add-on description with 24dp horizontal and 16dp bottom padding, matching the
 * inset that ExpandedSection uses for its title.
 */
internal val addOnServicesDescription: @Composable LazyItemScope.() -> Unit = {
    BgText(
        text = stringResource(R.string.schedule_cleaning_add_on_services_description),
        style = BgTheme.typography.body2,
        modifier = Modifier
            .padding(bottom = 16.dp)
            .padding(horizontal = 24.dp),
    )
}

/**
 * Entry composable that owns no UI state of its own. Everything visible comes from
 * model.collectAsState(), and every interaction becomes a processIntent call. Because model
 * defaults to hiltViewModel(), a caller can pass its own instance instead.
 */
@Composable
fun ScheduleCleaningFormScreen(
    onNavigateUp: () -> Unit,
    onShowSnackBar: (TextResource) -> Unit,
    onNavigateToCleaningServices: () -> Unit,
    onNavigateToCleaningPrices: () -> Unit,
    onNavigateToConfirmCleaning: () -> Unit,
    model: ScheduleCleaningFormViewModel = hiltViewModel(),
) {
    // Data
    val state = model.collectAsState()

    // Compose effects
    model.observePersistedUIEvents { event ->
        when (event) {
            // The screen never navigates by itself. Each navigation event is relayed one-to-one to
            // the matching callback, and the snackbar event passes its TextResource through
            // unchanged.
            NavigateUp -> onNavigateUp()
            NavigateToCleaningServices -> onNavigateToCleaningServices()
            NavigateToCleaningPrices -> onNavigateToCleaningPrices()
            NavigateToConfirmCleaning -> onNavigateToConfirmCleaning()
            is ShowSnackBar -> onShowSnackBar(event.text)
        }
    }

    // System back sends the same ClickNavIcon intent as the toolbar close icon. Both exits
    // therefore share one path in the view model, and changing either means changing this line and
    // onNavIconClick together.
    BackHandler { model.processIntent(ClickNavIcon) }
    // LoadData is sent from OnceEffect. Whether the spinner or the form is shown is decided by
    // state.isLoading, not by this call.
    OnceEffect { model.processIntent(LoadData) }

    // Content
    ScheduleCleaningFormContent(
        state = state.value,
        onNavIconClick = { model.processIntent(ClickNavIcon) },
        expandSection = { section -> model.processIntent(ExpandSection(section)) },
        onNextClick = { model.processIntent(ClickNext) },
        onConfirmDialogClick = { model.processIntent(CancelRequest) },
        onDismissDialogClick = { model.processIntent(DismissDialog) },
        onClickDate = { model.processIntent(SelectStartingDate(it)) },
        onClickFrequency = { model.processIntent(SelectFrequency(it)) },
        onClickDay = { model.processIntent(ToggleDay(it)) },
        onSeePricesClick = { model.processIntent(ClickSeePrices) },
        onConfirmClick = { model.processIntent(ClickConfirm) },
        onAddOnServiceClick = { value, type -> model.processIntent(ClickAddOnService(value, type)) },
        onReadMoreClick = { model.processIntent(ClickReadMore) },
    )
}

/**
 * Stateless counterpart of the screen: it takes a plain state object and callbacks, so it can be
 * driven without a view model. It only chooses between loading and form, and adds the cancel
 * dialog when the state asks for it.
 */
@Composable
fun ScheduleCleaningFormContent(
    state: ScheduleCleaningFormState,
    onNavIconClick: () -> Unit,
    expandSection: (ScheduleCleaningFormSection) -> Unit,
    onNextClick: () -> Unit,
    onConfirmDialogClick: () -> Unit,
    onDismissDialogClick: () -> Unit,
    onClickDate: (LocalDate) -> Unit,
    onClickFrequency: (SelectableFrequencyType) -> Unit,
    onClickDay: (DayOfWeek) -> Unit,
    onSeePricesClick: () -> Unit,
    onConfirmClick: () -> Unit,
    onAddOnServiceClick: (Boolean, CleaningServiceType) -> Unit,
    onReadMoreClick: () -> Unit,
) {
    // The Crossfade is keyed only on isLoading, so changes to other state fields while the form is
    // shown recompose in place without replaying the fade. The root tag sits on the Crossfade
    // itself, so it is present in both the loading and the loaded branch.
    Crossfade(
        targetState = state.isLoading,
        modifier = Modifier.testTag(SCHEDULE_CLEANING_ROOT_TAG),
        label = "schedule cleaning crossfade",
    ) { isLoading ->
        if (isLoading) {
            Loading()
        } else {
            // Only the callbacks the form needs are passed down. The two dialog callbacks stay
            // here, because the dialog is drawn at this level.
            ScheduleCleaningForm(
                state = state,
                onNavIconClick = onNavIconClick,
                expandSection = expandSection,
                onNextClick = onNextClick,
                onClickDate = onClickDate,
                onClickFrequency = onClickFrequency,
                onClickDay = onClickDay,
                onSeePricesClick = onSeePricesClick,
                onConfirmClick = onConfirmClick,
                onAddOnServiceClick = onAddOnServiceClick,
                onReadMoreClick = onReadMoreClick,
            )
        }
    }

    // The dialog sits outside the Crossfade, so it can appear over either the spinner or the form.
    // Its visibility depends solely on isCancelDialogVisible, so it disappears only after the view
    // model clears that flag in response to CancelRequest or DismissDialog.
    if (state.isCancelDialogVisible) {
        // Confirm sends CancelRequest and dismiss sends DismissDialog; both are wired in
        // ScheduleCleaningFormScreen.
        BgAlertDialog(
            title = stringResource(R.string.schedule_cleaning_cancel_dialog_title),
            body = stringResource(R.string.schedule_cleaning_cancel_dialog_body),
            confirmText = stringResource(R.string.schedule_cleaning_cancel_dialog_confirm),
            onConfirm = onConfirmDialogClick,
            dismissText = stringResource(R.string.schedule_cleaning_cancel_dialog_dismiss),
            onDismiss = onDismissDialogClick,
        )
    }
}

/**
 * Lays out the three sections top to bottom inside a scaffold whose close icon sends the nav-icon
 * callback. The calendar is always present, the add-ons section depends on the list and on section
 * order, and the rules section exists only while it is the expanded section.
 */
@Composable
fun ScheduleCleaningForm(
    state: ScheduleCleaningFormState,
    onNavIconClick: () -> Unit,
    expandSection: (ScheduleCleaningFormSection) -> Unit,
    onNextClick: () -> Unit,
    onClickDate: (LocalDate) -> Unit,
    onClickFrequency: (SelectableFrequencyType) -> Unit,
    onClickDay: (DayOfWeek) -> Unit,
    onSeePricesClick: () -> Unit,
    onConfirmClick: () -> Unit,
    onAddOnServiceClick: (Boolean, CleaningServiceType) -> Unit,
    onReadMoreClick: () -> Unit,
) {
    BgScaffold(
        title = stringResource(R.string.schedule_cleaning_title),
        toolbarType = ScaffoldToolbarType.SmallToolbar,
        navigationIcon = Icons.close,
        onClickNavigationIcon = onNavIconClick,
        modifier = Modifier.testTag(SCHEDULE_CLEANING_CONTENT_TAG),
    ) {
        // Top and side padding only. Each section adds its own bottom spacing, so the last visible
        // section controls the gap above the screen edge.
        Column(modifier = Modifier.padding(start = 16.dp, end = 16.dp, top = 16.dp)) {
            // The calendar is always composed. It is expanded only when expandedSection is
            // CALENDAR; otherwise it collapses to a summary showing startDateLabel. The weekday
            // chips are shown only when state.isPeriodical is true.
            Calendar(
                expanded = state.expandedSection == CALENDAR,
                modifier = Modifier.padding(bottom = sectionSpacing),
                startDateLabel = state.startDateLabel,
                sessionsLabel = state.sessionsLabel,
                daysOfWeek = state.daysOfWeek,
                gridOfMonths = state.gridOfMonths,
                detailedFormattedPrice = state.detailedFormattedPrice,
                selectableDays = state.selectableDays,
                showSelectableDays = state.isPeriodical,
                expandSection = expandSection,
                onClickDate = onClickDate,
                onSeePricesClick = onSeePricesClick,
                onNextClick = onNextClick,
                onClickFrequency = onClickFrequency,
                onClickDay = onClickDay,
                frequencies = state.selectableFrequencies,
            )
            // With no add-on services the whole section is skipped, so the form moves from the
            // calendar straight to the rules with no collapsed add-ons row in between.
            if (state.selectableAddOnServices.isNotEmpty()) {
                // Visibility compares section orders rather than testing equality. Suppose
                // CALENDAR has a lower sectionOrder than ADD_ONS: while the calendar is open the
                // add-ons section stays hidden. Once ADD_ONS, or any section with an equal or
                // higher order, is expanded, it stays on screen, collapsed unless it is the open
                // one.
                AnimatedVisibility(
                    visible = state.expandedSection.sectionOrder >= ADD_ONS.sectionOrder,
                    enter = sectionEnterTransition,
                    exit = sectionExitTransition,
                ) {
                    // The bottom spacing goes on the section inside AnimatedVisibility, so it
                    // appears and disappears together with the section instead of leaving an empty
                    // gap.
                    AddOnServices(
                        expanded = state.expandedSection == ADD_ONS,
                        selectedServices = state.selectedServices,
                        selectableAddOnServices = state.selectableAddOnServices,
                        detailedFormattedPrice = state.detailedFormattedPrice,
                        expandSection = expandSection,
                        onSeePricesClick = onSeePricesClick,
                        onAddOnServiceClick = onAddOnServiceClick,
                        onReadMoreClick = onReadMoreClick,
                        onNextClick = onNextClick,
                        modifier = Modifier.padding(bottom = sectionSpacing),
                    )
                }
            }
            // The rules section has no collapsed form. It is either fully expanded or absent, and
            // it slides in from below through the shared section transitions.
            AnimatedVisibility(
                visible = state.expandedSection == CLEANING_RULES,
                modifier = Modifier.semantics(mergeDescendants = false) {
                    expanded = state.expandedSection == CLEANING_RULES
                    testTag = SCHEDULE_CLEANING_RULES_SECTION_TAG
                },
                enter = sectionEnterTransition,
                exit = sectionExitTransition,
            ) {
                // Receives the same price as the other sections. Its footer button is wired to
                // onConfirmClick, not onNextClick.
                CleaningRuleSection(
                    price = state.detailedFormattedPrice,
                    timeslot = state.timeslot,
                    onSeePricesClick = onSeePricesClick,
                    onConfirmClick = onConfirmClick,
                )
            }
        }
    }
}

/**
 * First section of the form. Collapsed, it shows a fixed title with the chosen start date and
 * sends expandSection(CALENDAR) when tapped. Expanded, it hosts the calendar grid and frequency
 * controls above a footer whose button sends onNextClick.
 */
@Composable
private fun Calendar(
    expanded: Boolean,
    modifier: Modifier,
    startDateLabel: TextResource,
    sessionsLabel: TextResource?,
    daysOfWeek: List<DayOfWeekItem>,
    gridOfMonths: GridOfMonths,
    detailedFormattedPrice: DetailedFormattedPrice,
    frequencies: List<SelectableFrequency>,
    selectableDays: List<SelectableDay>,
    showSelectableDays: Boolean,
    expandSection: (ScheduleCleaningFormSection) -> Unit,
    onClickDate: (LocalDate) -> Unit,
    onSeePricesClick: () -> Unit,
    onNextClick: () -> Unit,
    onClickFrequency: (SelectableFrequencyType) -> Unit,
    onClickDay: (DayOfWeek) -> Unit,
) {
    SectionAnimation(
        modifier = modifier.semantics(mergeDescendants = false) {
            // The this. prefix is required because the parameter named expanded shadows the
            // semantics property of the same name inside this block.
            this.expanded = expanded
            testTag = SCHEDULE_CLEANING_CALENDAR_SECTION_TAG
        },
        expanded = expanded,
        expandedContent = {
            ExpandedSection(
                title = stringResource(R.string.schedule_cleaning_calendar_title_expanded),
                price = detailedFormattedPrice,
                footerButtonText = stringResource(R.string.schedule_cleaning_footer_next_button),
                onSeePricesClick = onSeePricesClick,
                onFooterButtonClick = onNextClick,
            ) {
                // All calendar, frequency and day callbacks are passed through untouched. This
                // section adds only the framing, title and footer around them.
                ScheduleCleaningFormScreenCalendar(
                    daysOfWeek = daysOfWeek,
                    gridOfMonths = gridOfMonths,
                    onClickDate = onClickDate,
                    sessionsLabel = sessionsLabel,
                    frequencies = frequencies,
                    selectableDays = selectableDays,
                    showSelectableDays = showSelectableDays,
                    onClickFrequency = onClickFrequency,
                    onClickDay = onClickDay,
                )
            }
        },
        collapsedContent = {
            CollapsedSection(
                title = stringResource(R.string.schedule_cleaning_calendar_title_collapsed),
                subtitle = startDateLabel.composeString(),
                onCollapsedSectionClick = { expandSection(CALENDAR) },
            )
        }
    )
}

/**
 * Builds the frequency area: a divider, then a row of frequency chips with an optional sessions
 * caption, then a row of weekday chips that animates in only when showSelectableDays is true.
 * Selection comes entirely from the isSelected flags in the lists; the chips only report clicks.
 */
@Composable
internal fun FrequencyFooter(
    sessionsLabel: TextResource?,
    frequencies: List<SelectableFrequency>,
    selectableDays: List<SelectableDay>,
    showSelectableDays: Boolean,
    onClickFrequency: (SelectableFrequencyType) -> Unit,
    onClickDay: (DayOfWeek) -> Unit,
) {
    Column(modifier = Modifier.padding(bottom = 24.dp)) {
        BgDivider()

        RowWithTitleSection(
            title = stringResource(R.string.schedule_cleaning_calendar_frequency),
            secondaryText = sessionsLabel
        ) {
            // Items are addressed by index with no key, so each chip is tracked by its position in
            // the list. Each Box adds 16dp start padding on top of the row's default 16dp content
            // padding, so the first chip starts 32dp in and later chips are spaced 16dp apart.
            items(frequencies.size) { index ->
                Box(
                    modifier = Modifier.padding(
                        start = 16.dp,
                    )
                ) {
                    val frequencyItem = frequencies[index]
                    // A disabled frequency is still drawn, just not clickable. A click sends only
                    // the type, and the chip looks selected only after isSelected changes in the
                    // state.
                    BgFilterChip(
                        text = stringResource(frequencyItem.type.title),
                        isSelected = frequencyItem.isSelected,
                        modifier = Modifier.testTag(SCHEDULE_CLEANING_FREQUENCY_ITEM_TAG),
                        enabled = frequencyItem.isEnabled,
                        onClick = { onClickFrequency(frequencyItem.type) },
                    )
                }
            }
        }

        // Tied to state.isPeriodical through showSelectableDays, so switching frequency can make
        // the weekday row appear or disappear with the default AnimatedVisibility animation.
        AnimatedVisibility(visible = showSelectableDays) {
            RowWithTitleSection(
                title = stringResource(R.string.schedule_cleaning_calendar_days_label),
            ) {
                items(selectableDays.size) { index ->
                    Box(
                        modifier = Modifier.padding(
                            start = 16.dp,
                        )
                    ) {
                        val dayOfWeekItem = selectableDays[index]
                        // Every weekday chip carries the same test tag. Tests tell the chips apart
                        // by the custom day semantics property, which holds the chip's DayOfWeek.
                        BgLetterChip(
                            text = dayOfWeekItem.title,
                            selected = dayOfWeekItem.isSelected,
                            modifier = Modifier.semantics(mergeDescendants = false) {
                                day = dayOfWeekItem.day
                                testTag = SCHEDULE_CLEANING_DAY_OF_WEEK_ITEM_TAG
                            },
                            onClick = { onClickDay(dayOfWeekItem.day) },
                        )
                    }
                }
            }
        }
    }
}

/**
 * A title header over a horizontally scrolling row, both sharing one PaddingValues. The header
 * uses contentPadding.copy(bottom = 0.dp) and the LazyRow uses contentPadding.copy(top = 0.dp), so
 * the top inset goes on the header and the 16dp spacing in the Column separates header from row.
 */
@Composable
private fun RowWithTitleSection(
    title: String,
    secondaryText: TextResource? = null,
    contentPadding: PaddingValues = PaddingValues(start = 16.dp, top = 24.dp, end = 16.dp),
    content: LazyListScope.() -> Unit,
) {
    Column(verticalArrangement = Arrangement.spacedBy(16.dp)) {
        Row(
            modifier = Modifier.padding(contentPadding.copy(bottom = 0.dp)),
            horizontalArrangement = Arrangement.Start,
            verticalAlignment = Alignment.Top,
        ) {
            // weight(1f) makes the title take all width left over by the caption, pushing the
            // caption to the end of the row.
            BgText(
                title,
                modifier = Modifier.weight(1f),
                style = BgTheme.typography.subtitle2,
            )

            // The caption is drawn only for a non-null secondaryText, so the weekday row, which
            // passes none, gets a title only.
            if (secondaryText != null) {
                BgText(
                    text = secondaryText.composeString(),
                    style = BgTheme.typography.caption1,
                    modifier = Modifier.testTag(SCHEDULE_CLEANING_FOOTER_CAPTION_TAG),
                )
            }
        }

        LazyRow(
            contentPadding = contentPadding.copy(top = 0.dp),
            content = content
        )
    }
}

/**
 * Same structure as the calendar section. Collapsed, it shows the fixed add-ons title and the
 * selectedServices summary, and a tap sends expandSection(ADD_ONS). Expanded, it lists the
 * services, and its footer button sends onNextClick.
 */
@Composable
internal fun AddOnServices(
    expanded: Boolean,
    selectedServices: TextResource,
    selectableAddOnServices: List<SelectableAddOnService>,
    detailedFormattedPrice: DetailedFormattedPrice,
    expandSection: (ScheduleCleaningFormSection) -> Unit,
    onSeePricesClick: () -> Unit,
    onAddOnServiceClick: (Boolean, CleaningServiceType) -> Unit,
    onReadMoreClick: () -> Unit,
    onNextClick: () -> Unit,
    modifier: Modifier
) {
    SectionAnimation(
        expanded = expanded,
        modifier = modifier.semantics(mergeDescendants = false) {
            this.expanded = expanded
            testTag = SCHEDULE_CLEANING_SERVICES_SECTION_TAG
        },
        expandedContent = {
            ExpandedSection(
                title = stringResource(R.string.schedule_cleaning_add_on_services_title),
                price = detailedFormattedPrice,
                footerButtonText = stringResource(R.string.schedule_cleaning_footer_next_button),
                onSeePricesClick = onSeePricesClick,
                onFooterButtonClick = onNextClick,
            ) {
                // The list, its checkbox callbacks and the read-more action are passed through to
                // the list composable as they are.
                ScheduleCleaningFormScreenAddOnServices(
                    selectableAddOnServices = selectableAddOnServices,
                    onAddOnServiceClick = onAddOnServiceClick,
                    onReadMoreClick = onReadMoreClick,
                )
            }
        },
        collapsedContent = {
            CollapsedSection(
                title = stringResource(R.string.schedule_cleaning_add_on_services_title),
                subtitle = selectedServices.composeString(),
                onCollapsedSectionClick = { expandSection(ADD_ONS) },
            )
        }
    )
}

/**
 * One checkbox row per add-on. The title is the service name, a space, and its formatted price
 * joined into one string. The description becomes explanatory text only when present. The checked
 * state comes only from isSelected; onCheckedChange reports the requested new value together with
 * the service type and leaves it to the state to reflect the change.
 */
@Composable
internal fun AddOnService(
    selectableAddOnService: SelectableAddOnService,
    onAddOnServiceClick: (Boolean, CleaningServiceType) -> Unit,
    modifier: Modifier,
) {
    BgCheckboxCell(
        enabled = selectableAddOnService.isEnabled,
        checked = selectableAddOnService.isSelected,
        checkboxCellStyle = BgCheckboxCellStyle.Regular(
            title = selectableAddOnService.title.composeString() + " " + selectableAddOnService.formattedPrice.composeString(),
            subtitle = null,
        ),
        explanatoryText = selectableAddOnService.description?.composeString(),
        onCheckedChange = { isSelected ->
            onAddOnServiceClick(isSelected, selectableAddOnService.cleaningServiceType)
        },
        modifier = modifier,
    )
}

/**
 * Final section, always shown expanded. Its footer button confirms instead of moving on. Since it
 * bypasses SectionAnimation, it applies a fixed 8dp shadow on sectionShape, the same value
 * SectionAnimation animates to when a section expands.
 */
@Composable
internal fun CleaningRuleSection(
    price: DetailedFormattedPrice,
    timeslot: Timeslot,
    onSeePricesClick: () -> Unit,
    onConfirmClick: () -> Unit,
) {
    ExpandedSection(
        title = stringResource(R.string.schedule_cleaning_cleaning_rules_title),
        price = price,
        footerButtonText = stringResource(R.string.schedule_cleaning_footer_next_confirm),
        onSeePricesClick = onSeePricesClick,
        onFooterButtonClick = onConfirmClick,
        modifier = Modifier
            .padding(bottom = 24.dp)
            .shadow(elevation = 8.dp, shape = sectionShape),
    ) {
        // ExpandedSection gives its content the height left above the footer, so the rules fill
        // that space and scroll inside it. With verticalScroll placed before the paddings, the
        // 24dp insets scroll together with the text.
        CleaningRules(
            timeslot = timeslot,
            modifier = Modifier
                .fillMaxSize()
                .verticalScroll(rememberScrollState())
                .padding(bottom = 24.dp)
                .padding(horizontal = 24.dp)
        )
    }
}

/**
 * Summary row for a closed section: a one-line title on the left and an optional one-line value on
 * the right, inside a rounded border. The whole row is the tap target that asks to open the
 * section.
 */
@Composable
private fun CollapsedSection(
    title: String,
    subtitle: String?,
    onCollapsedSectionClick: () -> Unit,
) {
    // clip comes before clickable so the press indication stays inside the rounded shape. padding
    // comes after clickable, so the 24dp inset is part of the touch area.
    Row(
        modifier = Modifier
            .fillMaxWidth()
            .clip(sectionShape)
            .border(
                width = 1.dp,
                color = BgTheme.bgBorderColors.borderPrimary,
                shape = sectionShape,
            )
            .clickable { onCollapsedSectionClick() }
            .padding(24.dp),
        horizontalArrangement = Arrangement.SpaceBetween,
        verticalAlignment = Alignment.Top,
    ) {
        // The 24dp end padding keeps the title apart from the subtitle. Both texts are limited to
        // one line with an ellipsis, so long values never change the row's height.
        BgText(
            text = title,
            modifier = Modifier.padding(end = 24.dp),
            style = BgTheme.typography.subtitle2,
            color = BgTheme.bgTextColors.textTertiary,
            overflow = TextOverflow.Ellipsis,
            maxLines = 1,
        )

        // With a null subtitle only the title is drawn, still aligned to the start by
        // SpaceBetween.
        if (subtitle != null) {
            BgText(
                text = subtitle,
                style = BgTheme.typography.subtitle2,
                overflow = TextOverflow.Ellipsis,
                maxLines = 1,
            )
        }
    }
}

/**
 * Frame for an open section: a bordered, rounded column filling the available size. It shows an h2
 * title and the caller's content in a weighted area, and a fixed footer below.
 */
@Composable
private fun ExpandedSection(
    modifier: Modifier = Modifier,
    title: String,
    price: DetailedFormattedPrice,
    footerButtonText: String,
    onSeePricesClick: () -> Unit,
    onFooterButtonClick: () -> Unit,
    content: @Composable ColumnScope.() -> Unit,
) {
    Column(
        modifier = modifier
            .background(BgTheme.colors.background)
            .fillMaxSize()
            .clip(sectionShape)
            .border(
                width = 1.dp,
                color = BgTheme.bgBorderColors.borderPrimary,
                shape = sectionShape,
            )
    ) {
        // weight(1f) makes this column take all height not used by the footer, which keeps the
        // footer pinned to the bottom however short the content is.
        Column(
            modifier = Modifier
                .weight(1f)
        ) {
            BgText(
                text = title,
                modifier = Modifier
                    .padding(top = 24.dp, bottom = 16.dp)
                    .padding(horizontal = 24.dp),
                style = BgTheme.typography.h2,
            )

            content()
        }

        // Arguments are positional, in the footer's declared order: price, button text, see-prices
        // callback, then button callback.
        ExpandedSectionFooter(price, footerButtonText, onSeePricesClick, onFooterButtonClick)
    }
}

/**
 * Section footer: a 1dp separator line in the border colour, then a row with the per-session price
 * and a see-prices link on the left and the section's main button on the right. The main button
 * has one test tag, whichever section owns it.
 */
@Composable
private fun ExpandedSectionFooter(
    price: DetailedFormattedPrice,
    footerButtonText: String,
    onSeePricesClick: () -> Unit,
    onFooterButtonClick: () -> Unit,
) {
    Column {
        Spacer(
            Modifier
                .background(BgTheme.bgBorderColors.borderPrimary)
                .height(1.dp)
                .fillMaxWidth()
        )

        Row(
            modifier = Modifier
                .fillMaxWidth()
                .padding(24.dp),
            horizontalArrangement = Arrangement.SpaceBetween,
            verticalAlignment = Alignment.CenterVertically,
        ) {
            Column(
                verticalArrangement = Arrangement.spacedBy(8.dp)
            ) {
                Row(
                    horizontalArrangement = Arrangement.spacedBy(8.dp),
                    verticalAlignment = Alignment.Bottom,
                ) {
                    // The whole and decimal parts of the price are built with different styles, h3
                    // and h4, while the text's base style stays h3.
                    BgText(
                        text = price.buildAmountString(
                            wholeStyle = BgTheme.typography.h3,
                            decimalStyle = BgTheme.typography.h4,
                        ),
                        modifier = Modifier.testTag(SCHEDULE_CLEANING_FOOTER_PRICE_TAG),
                        style = BgTheme.typography.h3,
                    )

                    // Aligned to the bottom of the price row, with 2dp of bottom padding that
                    // lifts the per-session caption slightly off that line.
                    BgText(
                        text = stringResource(R.string.schedule_cleaning_footer_session),
                        modifier = Modifier.padding(bottom = 2.dp),
                        style = BgTheme.typography.caption1,
                    )
                }

                // The same see-prices callback is used in every section, so the link behaves the
                // same wherever it is tapped.
                UnderlineButton(
                    text = stringResource(R.string.schedule_cleaning_footer_see_prices),
                    modifier = Modifier.testTag(SCHEDULE_CLEANING_SEE_PRICES_BUTTON_TAG),
                    onClick = onSeePricesClick,
                )
            }

            DefaultButton(
                text = footerButtonText,
                modifier = Modifier.testTag(SCHEDULE_CLEANING_SECTION_BUTTON_TAG),
                onClick = onFooterButtonClick,
            )
        }
    }
}

/**
 * Swaps between collapsed and expanded content with a fade and a size change, and adds a shadow
 * when expanded. The caller decides the state; this composable only animates it.
 */
@Composable
fun SectionAnimation(
    expanded: Boolean,
    modifier: Modifier = Modifier,
    expandedContent: @Composable () -> Unit,
    collapsedContent: @Composable () -> Unit,
) {
    // On expand, the elevation waits 300ms and then rises to 8dp, so it appears after the content
    // swap has started. On collapse it starts falling to 0dp at once.
    val shadowElevation by animateDpAsState(
        targetValue = if (expanded) 8.dp else 0.dp,
        animationSpec = tween(delayMillis = if (expanded) 300 else 0),
        label = "shadow elevation",
    )

    AnimatedContent(
        targetState = expanded,
        modifier = modifier.then(
            if (expanded) {
                Modifier.shadow(elevation = shadowElevation, shape = sectionShape)
            } else {
                Modifier
            }
        ),
        transitionSpec = {
            (fadeIn() togetherWith fadeOut()) using SizeTransform { initialSize, targetSize ->
                keyframes {
                    // The size animation keeps the starting width and moves only the height until
                    // the midpoint, so a section grows or shrinks vertically while the cross-fade runs.
                    IntSize(initialSize.width, targetSize.height) at durationMillis / 2
                }
            }
        },
        label = "section animation",
    ) { sectionExpanded ->
        if (sectionExpanded) {
            expandedContent()
        } else {
            collapsedContent()
        }
    }
}

/**
 * Full-screen centred progress indicator, shown by the Crossfade while isLoading is true.
 */
@Composable
private fun Loading() {
    Box(
        modifier = Modifier.fillMaxSize(),
        contentAlignment = Alignment.Center,
    ) {
        BgProgressIndicator(size = BgProgressIndicatorSize.Regular)
    }
}

/**
 * One shape shared by clipping, borders and shadows, so all section outlines and shadows match
 * exactly.
 */
private val sectionShape = RoundedCornerShape(16.dp)
/**
 * Internal, so other files in the module can use the same 16dp gap between stacked sections.
 */
internal val sectionSpacing = 16.dp
/**
 * slideInVertically { it } starts the section one full height below its final position, while the
 * alpha fades from zero. The exit transition mirrors this downward.
 */
private val sectionEnterTransition = fadeIn(initialAlpha = 0f) + slideInVertically { it }
private val sectionExitTransition = fadeOut(targetAlpha = 0f) + slideOutVertically { it }

/**
 * Public constants placed on nodes via testTag, so UI tests can refer to the same strings as the
 * screen.
 */
const val SCHEDULE_CLEANING_ROOT_TAG = "schedule_cleaning_root_tag"
const val SCHEDULE_CLEANING_CONTENT_TAG = "schedule_cleaning_content_tag"
const val SCHEDULE_CLEANING_CALENDAR_SECTION_TAG = "schedule_cleaning_calendar_section_tag"
const val SCHEDULE_CLEANING_DAY_OF_WEEK_ITEM_TAG = "schedule_cleaning_day_of_week_item_tag"
const val SCHEDULE_CLEANING_FREQUENCY_ITEM_TAG = "schedule_cleaning_frequency_item_tag"
const val SCHEDULE_CLEANING_FOOTER_CAPTION_TAG = "schedule_cleaning_footer_caption_tag"
const val SCHEDULE_CLEANING_FOOTER_PRICE_TAG = "schedule_cleaning_footer_price_tag"
const val SCHEDULE_CLEANING_SECTION_BUTTON_TAG = "schedule_cleaning_section_button_tag"
const val SCHEDULE_CLEANING_RULES_SECTION_TAG = "schedule_cleaning_rules_section_tag"
const val SCHEDULE_CLEANING_SEE_PRICES_BUTTON_TAG = "schedule_cleaning_see_prices_button_tag"
const val SCHEDULE_CLEANING_SERVICES_SECTION_TAG = "schedule_cleaning_services_section_tag"
const val SCHEDULE_CLEANING_SERVICES_LIST_TAG = "schedule_cleaning_services_list_tag"
const val SCHEDULE_CLEANING_READ_MORE_BUTTON_TAG = "schedule_cleaning_read_more_button_tag"
