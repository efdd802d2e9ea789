/*
 * Renders the overall-feedback landing screen by turning a LandingViewModel's state into one of
 * four layouts and turning user actions back into intents. LandingScreen collects the state, sends
 * a LoadData intent with the item id and starting rating index, and routes the
 * NavigateToCategories UI event to the caller's navigation callback. LandingContent holds no
 * state: it switches on LandingState inside a scaffold and hands the rating, tag and continue
 * callbacks down to PendingRatingContent. PendingRatingContent stacks an illustration, a title,
 * the rating bar, an animated description with category chips, help text and a continue button.
 * The tag constants below let UI tests find these elements.
 */
package com.soldevik.inbox.overallfeedback.landing.ui

import androidx.compose.animation.AnimatedVisibility
import androidx.compose.animation.expandVertically
import androidx.compose.animation.fadeIn
import androidx.compose.animation.fadeOut
import androidx.compose.animation.shrinkVertically
import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.rememberScrollState
import androidx.compose.foundation.verticalScroll
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.testTag
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.tooling.preview.Preview
import androidx.compose.ui.unit.dp
import androidx.compose.foundation.layout.ColumnScope
import androidx.lifecycle.viewmodel.compose.viewModel
import com.soldevik.designsystem.compose.button.DefaultButton
import com.soldevik.designsystem.compose.chips.BgChoiceChip
import com.soldevik.designsystem.compose.icon.Icons
import com.soldevik.designsystem.compose.icon.Illustration
import com.soldevik.designsystem.compose.icon.IllustrationSize
import com.soldevik.designsystem.compose.progressbar.BgProgressIndicator
import com.soldevik.designsystem.compose.ratingbar.RatingBar
import com.soldevik.designsystem.compose.scaffold.BgScaffold
import com.soldevik.designsystem.compose.scaffold.ScaffoldToolbarType
import com.soldevik.designsystem.compose.text.BgText
import com.soldevik.designsystem.compose.theme.BgTheme
import com.soldevik.inbox.movein.feedback.rating.ui.RatingChipLayout
import com.soldevik.inbox.overallfeedback.landing.arch.viewmodel.CategoryTag
import com.soldevik.inbox.overallfeedback.landing.arch.viewmodel.LandingIntent
import com.soldevik.inbox.overallfeedback.landing.arch.viewmodel.LandingState
import com.soldevik.inbox.overallfeedback.landing.arch.viewmodel.LandingUIEvent
import com.soldevik.inbox.overallfeedback.landing.arch.viewmodel.LandingViewModel
import com.soldevik.inbox.overallfeedback.models.ratingResources
import com.soldevik.textresource.composeString
import com.soldevik.viewmodel.OnceEffect
import com.soldevik.viewmodel.collectAsState
import com.soldevik.viewmodel.observeUIEvent
import com.soldevik.inbox.R

const val OVERALL_FEEDBACK_PENDING_SCREEN_TAG = "overall_feedback_pending_screen_tag"
const val OVERALL_FEEDBACK_RATING_TITLE_TAG = "overall_feedback_rating_title_tag"
const val OVERALL_FEEDBACK_RATING_DESCRIPTION_TAG = "overall_feedback_rating_description_tag"
/**
 * Every category chip shares this one tag, so a test that looks it up gets all chips at once
 * rather than a single node.
 */
const val OVERALL_FEEDBACK_CATEGORY_TAG = "overall_feedback_category_tag"
const val OVERALL_FEEDBACK_HELP_TEXT_TAG = "overall_feedback_help_text_tag"
const val OVERALL_FEEDBACK_CONTINUE_TAG = "overall_feedback_continue_tag"

/**
 * itemId and selectedRatingIndex are read only inside the OnceEffect block, so they reach the view
 * model only through the LoadData intent.
 */
@Composable
fun LandingScreen(
    model: LandingViewModel = viewModel(),
    itemId: Int,
    selectedRatingIndex: Int,
    onFailedToLoadData: () -> Unit,
    onNavigateToCategories: (itemId: Int) -> Unit,
    onClickNavigationIcon: () -> Unit,
) {
    // The state snapshot is read here and passed down whole, so the child composables never touch
    // the view model directly.
    val state = model.collectAsState().value

    OnceEffect {
        model.processIntent(LandingIntent.LoadData(itemId, selectedRatingIndex))
    }

    // Navigation arrives as a UI event, not as a state. onUiEvent forwards the item id carried by
    // the event, not this function's itemId parameter.
    model.observeUIEvent { uiEvent ->
        onUiEvent(uiEvent, onNavigateToCategories)
    }
    // Each lambda only wraps one intent. The UI never changes what it shows by itself; it waits
    // for the next LandingState.
    LandingContent(
        landingState = state,
        onFailedToLoadData = onFailedToLoadData,
        onClickNavigationIcon = onClickNavigationIcon,
        onContinueClick = {
            model.processIntent(LandingIntent.ContinueToCategories)
        },
        onSelectRating = { index ->
            model.processIntent(LandingIntent.SelectRating(index))
        },
        onTagClick = { tagType ->
            model.processIntent(LandingIntent.ClickTag(tagType))
        },
    )
}

/**
 * Because this takes a plain LandingState and callbacks, the previews at the bottom can drive it
 * with literal states.
 */
@Composable
fun LandingContent(
    landingState: LandingState,
    onFailedToLoadData: () -> Unit,
    onClickNavigationIcon: () -> Unit,
    onContinueClick: () -> Unit,
    onSelectRating: (Int) -> Unit,
    onTagClick: (String) -> Unit,
) {
    BgScaffold(
        title = "",
        toolbarType = ScaffoldToolbarType.SmallToolbar,
        onClickNavigationIcon = onClickNavigationIcon,
    ) { paddingValues ->
        Column(
            modifier = Modifier.fillMaxSize(),
            verticalArrangement = Arrangement.Top,
            horizontalAlignment = Alignment.Start,
        ) {
            // AlreadySubmitted hands its rating, categories and answered questions to
            // OverallFeedbackSubmittedContent. FailedToLoad draws nothing and leaves the next step
            // to the caller.
            when (landingState) {
                is LandingState.AlreadySubmitted -> OverallFeedbackSubmittedContent(
                    landingState.selectedRatingIndex,
                    landingState.selectedCategories,
                    landingState.answeredQuestions,
                )

                // This branch calls the callback from an effect, so it runs once each time the
                // state becomes FailedToLoad rather than on every recomposition.
                LandingState.FailedToLoad -> LaunchedEffect(Unit) { onFailedToLoadData() }
                // While loading, the spinner fills the column and is centered in both directions.
                LandingState.Loading -> {
                    Box(
                        modifier = Modifier.fillMaxSize(),
                        contentAlignment = Alignment.Center,
                    ) {
                        BgProgressIndicator()
                    }
                }

                is LandingState.PendingRating -> PendingRatingContent(
                    selectedRatingIndex = landingState.selectedRatingIndex,
                    isScoreProvided = landingState.isScoreProvided,
                    isContinueEnabled = landingState.isContinueEnabled,
                    isHelpTextVisible = landingState.isHelpTextVisible,
                    tags = landingState.tags,
                    onContinueClick = onContinueClick,
                    onSelectRating = onSelectRating,
                    onTagClick = onTagClick,
                )
            }
        }
    }
}

@Composable
private fun ColumnScope.PendingRatingContent(
    selectedRatingIndex: Int,
    isScoreProvided: Boolean,
    isContinueEnabled: Boolean,
    isHelpTextVisible: Boolean,
    tags: List<CategoryTag>,
    onContinueClick: () -> Unit,
    onSelectRating: (Int) -> Unit,
    onTagClick: (String) -> Unit,
) {
    // The horizontal padding comes after verticalScroll, so it is part of the scrolling content.
    // The test tag marks the whole pending layout.
    Column(
        modifier = Modifier
            .fillMaxSize()
            .verticalScroll(rememberScrollState())
            .padding(horizontal = 16.dp)
            .testTag(OVERALL_FEEDBACK_PENDING_SCREEN_TAG),
        horizontalAlignment = Alignment.CenterHorizontally,
    ) {
        Illustration(
            modifier = Modifier.padding(top = 64.dp),
            resource = Icons.Illustrations.circleCoinSparkle,
            size = IllustrationSize.Custom(104.dp),
        )

        // The title and the description below both come from ratingResources for the current
        // index, so they change whenever a new rating is selected.
        BgText(
            text = stringResource(selectedRatingIndex.ratingResources.title),
            style = BgTheme.typography.h1,
            modifier = Modifier
                .testTag(OVERALL_FEEDBACK_RATING_TITLE_TAG)
                .padding(top = 34.dp),
            textAlign = TextAlign.Center,
        )

        // The bar only reports the tapped index. It shows whatever selectedRatingIndex the next
        // PendingRating state carries, so the view model decides the highlighted value.
        RatingBar(
            modifier = Modifier.padding(top = 24.dp),
            selectedIndex = selectedRatingIndex,
            onSelect = { onSelectRating(it) },
        )

        // The description and category chips stay hidden until isScoreProvided is true, and then
        // use the default enter/exit animations.
        AnimatedVisibility(visible = isScoreProvided) {
            // The description is looked up with the same selectedRatingIndex as the title, so the
            // two always describe the same rating.
            RatingDescription(
                stringResource(selectedRatingIndex.ratingResources.description),
                tags,
                onTagClick
            )
        }

        // The help text and the continue button come after this weighted spacer, so they always
        // sit below the rating and chip content.
        Spacer(modifier = Modifier.weight(1f))
        HelperText(isHelpTextVisible)
        ContinueButton(isContinueEnabled, onContinueClick)
    }
}

/**
 * Unlike the description block, this uses an explicit fade plus expand and shrink. The space above
 * the button opens and closes together with the text.
 */
@Composable
private fun HelperText(isHelpTextVisible: Boolean) {
    AnimatedVisibility(
        visible = isHelpTextVisible,
        enter = fadeIn() + expandVertically(),
        exit = fadeOut() + shrinkVertically(),
    ) {
        BgText(
            text = stringResource(R.string.overall_feedback_help_text),
            style = BgTheme.typography.body2,
            color = BgTheme.bgTextThemeColors.textColorSecondary,
            modifier = Modifier
                .testTag(OVERALL_FEEDBACK_HELP_TEXT_TAG)
                .fillMaxWidth()
                .padding(bottom = 8.dp),
            textAlign = TextAlign.Center,
        )
    }
}

/**
 * Takes an already resolved description string. With an empty tags list only the description text
 * is drawn.
 */
@Composable
private fun RatingDescription(
    description: String,
    tags: List<CategoryTag>,
    onTagClick: (String) -> Unit,
) {
    Column(
        modifier = Modifier,
        horizontalAlignment = Alignment.Start,
    ) {
        BgText(
            text = description,
            style = BgTheme.typography.body2,
            modifier = Modifier
                .padding(top = 24.dp)
                .fillMaxWidth()
                .testTag(OVERALL_FEEDBACK_RATING_DESCRIPTION_TAG),
            color = BgTheme.bgTextThemeColors.textColorSecondary,
            textAlign = TextAlign.Center
        )
        OverallFeedbackTagItems(tags, onTagClick)
    }
}

/**
 * The button is always composed. Its flag only sets enabled, so a disabled button keeps its place.
 * The surface background is applied before the padding, so the 16dp padding area is also painted
 * with the surface color.
 */
@Composable
private fun ContinueButton(
    isVisible: Boolean,
    onContinueClick: () -> Unit,
) {
    DefaultButton(
        text = stringResource(R.string.overall_feedback_continue_button),
        modifier = Modifier
            .background(BgTheme.colors.surface)
            .padding(16.dp)
            .fillMaxWidth()
            .testTag(OVERALL_FEEDBACK_CONTINUE_TAG),
        enabled = isVisible,
        onClick = onContinueClick,
    )
}

/**
 * Draws one chip per tag, in list order. A chip's selected look comes straight from
 * tag.isSelected. A click sends tag.tagType rather than the displayed title, so the view model
 * matches tags by type. With an empty list the layout still keeps its 48dp top padding.
 */
@Composable
private fun OverallFeedbackTagItems(
    overallFeedbackTags: List<CategoryTag>,
    onTagClick: (String) -> Unit,
) {
    RatingChipLayout(
        modifier = Modifier
            .fillMaxSize()
            .padding(start = 16.dp, top = 48.dp, end = 16.dp),
    ) {
        overallFeedbackTags.forEach { tag ->
            BgChoiceChip(
                text = tag.title.composeString(),
                selected = tag.isSelected,
                onClick = {
                    onTagClick(tag.tagType)
                },
                modifier = Modifier.testTag(OVERALL_FEEDBACK_CATEGORY_TAG),
            )
        }
    }
}

/**
 * The when is the expression body, so it must cover every LandingUIEvent case. Adding a new event
 * type stops this from compiling until it is handled here.
 */
private fun onUiEvent(
    uiEvent: LandingUIEvent,
    onNavigateToCategories: (itemId: Int) -> Unit,
) = when (uiEvent) {
    is LandingUIEvent.NavigateToCategories -> onNavigateToCategories(uiEvent.itemId)
}

/**
 * Rating index 3 with empty category and answer lists shows the submitted layout with nothing
 * listed under it.
 */
@Preview(name = "Already submitted Landing")
@Composable
fun AlreadySubmittedLandingPreview() {
    BgTheme {
        LandingContent(
            landingState = LandingState.AlreadySubmitted(
                selectedRatingIndex = 3,
                selectedCategories = emptyList(),
                answeredQuestions = emptyList(),
            ),
            onFailedToLoadData = {},
            onClickNavigationIcon = {},
            onContinueClick = {},
            onSelectRating = {},
            onTagClick = {},
        )
    }
}

/**
 * The button is disabled while the help text shows.
 */
@Preview(name = "Pending Rating Landing")
@Composable
fun PendingRatingLandingPreview() {
    // isScoreProvided is not passed, so its value comes from the PendingRating constructor
    // default. The empty tags list means no chips are drawn even when the description is shown.
    BgTheme {
        LandingContent(
            landingState = LandingState.PendingRating(
                selectedRatingIndex = 3,
                isContinueEnabled = false,
                isHelpTextVisible = true,
                tags = emptyList(),
            ),
            onFailedToLoadData = {},
            onClickNavigationIcon = {},
            onContinueClick = {},
            onSelectRating = {},
            onTagClick = {},
        )
    }
}
