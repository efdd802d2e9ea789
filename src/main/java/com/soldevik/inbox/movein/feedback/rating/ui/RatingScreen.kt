/*
 * Renders the move-in feedback rating screen in Jetpack Compose and forwards user actions to
 * MoveInFeedbackViewModel as intents. RatingScreen collects the view model state, sends LoadData
 * once, routes one-off UI events to navigation callbacks through onUiEvent, and hands the state to
 * RatingContent. RatingContent picks a layout from screenType: a spinner while loading, or one
 * shared rating layout for LANDING and RATING whose header, tags and continue button animate
 * between the two. The other states show a read-only summary of the rating, tags and comment, and
 * the failed-submission summary adds a submit-again button.
 */
package com.soldevik.inbox.movein.feedback.rating.ui

import androidx.compose.animation.AnimatedVisibility
import androidx.compose.animation.AnimatedVisibilityScope
import androidx.compose.animation.core.Spring
import androidx.compose.animation.core.animateDpAsState
import androidx.compose.animation.core.animateFloatAsState
import androidx.compose.animation.core.spring
import androidx.compose.animation.core.tween
import androidx.compose.animation.fadeIn
import androidx.compose.animation.fadeOut
import androidx.compose.animation.slideInVertically
import androidx.compose.animation.slideOutVertically
import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.BoxScope
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.ColumnScope
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.rememberScrollState
import androidx.compose.foundation.verticalScroll
import androidx.compose.runtime.Composable
import androidx.compose.runtime.derivedStateOf
import androidx.compose.runtime.getValue
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.setValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.alpha
import androidx.compose.ui.draw.scale
import androidx.compose.ui.platform.testTag
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.semantics.semantics
import androidx.compose.ui.semantics.selected
import androidx.compose.ui.semantics.testTag
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.dp
import androidx.lifecycle.viewmodel.compose.viewModel

import com.soldevik.designsystem.compose.button.DefaultButton
import com.soldevik.designsystem.compose.chips.BgChoiceChip
import com.soldevik.designsystem.compose.divider.BgDivider
import com.soldevik.designsystem.compose.listitem.BgListItemTitleIndicator
import com.soldevik.designsystem.compose.progressbar.BgProgressIndicator
import com.soldevik.designsystem.compose.ratingbar.RatingBar
import com.soldevik.designsystem.compose.scaffold.BgScaffold
import com.soldevik.designsystem.compose.scaffold.ScaffoldToolbarType
import com.soldevik.designsystem.compose.text.BgText
import com.soldevik.designsystem.compose.theme.BgTheme
import com.soldevik.inbox.R
import com.soldevik.inbox.movein.feedback.models.MoveInFeedbackStrings
import com.soldevik.inbox.movein.feedback.models.PendingRating
import com.soldevik.inbox.movein.feedback.models.ratingResources
import com.soldevik.inbox.movein.feedback.models.resources
import com.soldevik.inbox.movein.feedback.rating.arch.viewmodel.MoveInFeedbackIntent
import com.soldevik.inbox.movein.feedback.rating.arch.viewmodel.MoveInFeedbackState
import com.soldevik.inbox.movein.feedback.rating.arch.viewmodel.MoveInFeedbackState.ScreenType.ALREADY_SUBMITTED
import com.soldevik.inbox.movein.feedback.rating.arch.viewmodel.MoveInFeedbackState.ScreenType.FAILED_TO_SUBMIT
import com.soldevik.inbox.movein.feedback.rating.arch.viewmodel.MoveInFeedbackState.ScreenType.LANDING
import com.soldevik.inbox.movein.feedback.rating.arch.viewmodel.MoveInFeedbackState.ScreenType.LOADING
import com.soldevik.inbox.movein.feedback.rating.arch.viewmodel.MoveInFeedbackState.ScreenType.RATING
import com.soldevik.inbox.movein.feedback.rating.arch.viewmodel.MoveInFeedbackUIEvent
import com.soldevik.inbox.movein.feedback.rating.arch.viewmodel.MoveInFeedbackViewModel
import com.soldevik.textresource.composeString
import com.soldevik.viewmodel.OnceEffect
import com.soldevik.viewmodel.collectAsState
import com.soldevik.viewmodel.observeUIEvent

// region Test Tags
internal const val RATING_SCREEN_ROOT_TAG = "rating_screen_root_tag"
internal const val RATING_SCREEN_CONTINUE_BUTTON_TAG = "rating_screen_continue_button_tag"
internal const val RATING_SCREEN_LANDING_TAG = "rating_screen_landing_tag"
internal const val RATING_SCREEN_RATING_TAG = "rating_screen_rating_tag"
/**
 * Set on the summary column shared by both the already-submitted and the failed-submission
 * layouts, so it alone does not tell those two states apart.
 */
internal const val RATING_SCREEN_ALREADY_SUBMITTED_ROOT_TAG = "rating_screen_already_submitted_root_tag"
internal const val RATING_SCREEN_RATING_DESCRIPTION_TAG = "rating_screen_rating_description_tag"
internal const val RATING_SCREEN_TAGS_TITLE_TAG = "rating_screen_tags_title_tag"
/**
 * Every chip gets this same tag, so tests find chips as a group and tell them apart by their
 * selected semantics.
 */
internal const val RATING_SCREEN_CHIP_TAG = "rating_screen_chip_tag"

// endregion

// region ComposableScreen and State
@Composable
internal fun RatingScreen(
    viewModel: MoveInFeedbackViewModel = viewModel(),
    itemId: Int,
    selectedRatingIndex: Int,
    onFailedToLoadData: () -> Unit,
    onNavigateToComments: (PendingRating) -> Unit,
    onNavigateToSuccess: (Int) -> Unit,
    onFailedToSubmit: () -> Unit,
    onClickNavigationIcon: () -> Unit
) {
    // Delegated with by, so each new state emitted by the view model recomposes this function and
    // everything under RatingContent.
    val state by viewModel.collectAsState()

    // Load data on the first composition
    OnceEffect {
        // itemId and selectedRatingIndex are read only here, so changing these parameters after
        // the first composition does not reload data.
        viewModel.processIntent(MoveInFeedbackIntent.LoadData(itemId, selectedRatingIndex))
    }

    // Keyed on the four callbacks it wraps, so a new handler is built whenever any of them changes
    // identity; onClickNavigationIcon is left out because events never use it.
    val uiEventHandle = remember<suspend (MoveInFeedbackUIEvent) -> Unit>(
        onFailedToLoadData,
        onNavigateToComments,
        onNavigateToSuccess,
        onFailedToSubmit
    ) {
        { uiEvent: MoveInFeedbackUIEvent ->
            onUiEvent(
                uiEvent = uiEvent,
                onFailedToLoadData = onFailedToLoadData,
                onNavigateToComments = onNavigateToComments,
                onNavigateToSuccess = onNavigateToSuccess,
                onFailedToSubmit = onFailedToSubmit
            )
        }
    }

    // Each MoveInFeedbackUIEvent delivered through observeUIEvent goes to uiEventHandle, which
    // maps it to a navigation or failure callback in onUiEvent.
    viewModel.observeUIEvent(uiEventHandle)

    RatingContent(
        moveInFeedbackState = state,
        onClickNavigationIcon = onClickNavigationIcon,
        onContinueClick = {
            viewModel.processIntent(MoveInFeedbackIntent.ContinueToComment)
        },
        onRatingClick = { newRating ->
            viewModel.processIntent(MoveInFeedbackIntent.SelectRating(newRating))
        },
        onTagClick = { tag ->
            with(viewModel) {
                // Only the tag's tagType is sent, so the view model owns the selected flag and the
                // toggled state comes back through the next state emission.
                processIntent(MoveInFeedbackIntent.ToggleTagSelection(tag.tagType))
            }
        },
        onSubmitAgainClick = {
            viewModel.processIntent(MoveInFeedbackIntent.SubmitAgain)
        }
    )
}

// endregion

// region Screen Content
@Composable
internal fun RatingContent(
    moveInFeedbackState: MoveInFeedbackState,
    onClickNavigationIcon: () -> Unit,
    onContinueClick: () -> Unit,
    onRatingClick: (Int) -> Unit,
    onTagClick: (MoveInFeedbackState.MoveInFeedbackTag) -> Unit,
    onSubmitAgainClick: () -> Unit
) {
    // True only on LANDING, so RATING, the only other state that reaches FillRatingContent, gets
    // the collapsed header with tags and the continue button.
    val isExpanded = derivedStateOf {
        moveInFeedbackState.screenType == MoveInFeedbackState.ScreenType.LANDING
    }
    BgScaffold(
        title = "",
        toolbarType = ScaffoldToolbarType.SmallToolbar,
        toolbarNavigationIconOnClick = onClickNavigationIcon,
        modifier = Modifier.testTag(RATING_SCREEN_ROOT_TAG)
    ) { paddingValues ->
        Column(
            verticalArrangement = Arrangement.Top,
            horizontalAlignment = Alignment.Start,
            modifier = Modifier.fillMaxSize()
        ) {
            // LANDING and RATING share one branch and one call site, so moving between them keeps
            // the same composables and their animations run, rather than swapping in a new tree.
            when (moveInFeedbackState.screenType) {
                // The spinner box fills the whole column and centres the indicator.
                LOADING -> {
                    Box(
                        contentAlignment = Alignment.Center,
                        modifier = Modifier.fillMaxSize()
                    ) { BgProgressIndicator() }
                }
                LANDING, RATING -> {
                    FillRatingContent(
                        isLanding = isExpanded.value,
                        selectedRatingIndex = moveInFeedbackState.selectedRatingIndex,
                        onContinueClick = onContinueClick,
                        onRatingClick = onRatingClick,
                        moveInFeedbackTags = moveInFeedbackState.moveInFeedbackTags,
                        onTagClick = onTagClick
                    )
                }
                // The summary header shows the stored selectedRatingIndex with a disabled rating
                // bar, because it passes no click handler.
                ALREADY_SUBMITTED -> RatingScreenAlreadySubmitted(
                    selectedRatingIndex = moveInFeedbackState.selectedRatingIndex,
                    submittedTags = moveInFeedbackState.alreadySubmittedTags.composeString(),
                    comment = moveInFeedbackState.comment
                )
                // Same summary as ALREADY_SUBMITTED, with a submit-again button overlaid that
                // sends SubmitAgain.
                FAILED_TO_SUBMIT -> {
                    RatingScreenFailedSubmission(
                        selectedRatingIndex = moveInFeedbackState.selectedRatingIndex,
                        submittedTags = moveInFeedbackState.alreadySubmittedTags.composeString(),
                        comment = moveInFeedbackState.comment,
                        onSubmitAgainClick = onSubmitAgainClick
                    )
                }
            }
        }
    }
}

/**
 * Needs the ColumnScope receiver for weight(1f): the scrolling column takes all height left after
 * the continue button, which keeps the button at the bottom of the parent column.
 */
@Composable
private fun ColumnScope.FillRatingContent(
    isLanding: Boolean,
    selectedRatingIndex: Int,
    onContinueClick: () -> Unit,
    onRatingClick: (Int) -> Unit,
    moveInFeedbackTags: List<MoveInFeedbackState.MoveInFeedbackTag>,
    onTagClick: (MoveInFeedbackState.MoveInFeedbackTag) -> Unit
) {
    // The test tag switches with isLanding, so tests can tell the landing and rating modes apart
    // on the same node.
    Column(
        verticalArrangement = Arrangement.Top,
        horizontalAlignment = Alignment.Start,
        modifier = Modifier
            .fillMaxWidth()
            .weight(1f)
            .verticalScroll(rememberScrollState())
            .padding(horizontal = 16.dp, vertical = 0.dp)
            .testTag(if (isLanding) RATING_SCREEN_LANDING_TAG else RATING_SCREEN_RATING_TAG)
    ) {
        // The description text follows the selected rating index, so picking a new rating swaps
        // the sentence under the title.
        val ratingDescription = stringResource(
            selectedRatingIndex.ratingResources.description
        )
        // Landing shows the large expanded title, and rating mode shows the minified title with
        // the description text.
        RatingScreenTopHeader(
            isExpanded = isLanding,
            ratingDescription = ratingDescription,
            selectedRatingIndex = selectedRatingIndex,
            onRatingClick = onRatingClick
        )
        // Tags stay hidden on landing and fade in once the screen moves to rating mode.
        TagsContent(
            isVisible = !isLanding,
            selectedRatingIndex = selectedRatingIndex,
            moveInFeedbackTags = moveInFeedbackTags,
            onTagClick = onTagClick
        )
    }
    // Placed outside the scrolling column, so the button stays fixed at the bottom while tags
    // scroll above it.
    ContinueButton(isVisible = !isLanding, onContinueClick = onContinueClick)
}

/**
 * Wraps the tags title and chips in one AnimatedVisibility, so both fade together when the mode
 * changes.
 */
@Composable
private fun TagsContent(
    isVisible: Boolean,
    selectedRatingIndex: Int,
    moveInFeedbackTags: List<MoveInFeedbackState.MoveInFeedbackTag>,
    onTagClick: (MoveInFeedbackState.MoveInFeedbackTag) -> Unit
) {
    // Both enter and exit wait 300 ms before fading, so the tags change after the header animation
    // in MinifiedRatingTitle has started.
    AnimatedVisibility(
        visible = isVisible,
        enter = fadeIn(tween(delayMillis = 300)),
        exit = fadeOut(tween(delayMillis = 300))
    ) {
        Column(
            verticalArrangement = Arrangement.Top,
            horizontalAlignment = Alignment.Start
        ) {
            BgText(
                text = stringResource(
                    selectedRatingIndex.ratingResources.tagsTitle
                ),
                style = BgTheme.typography.subtitle1,
                modifier = Modifier
                    .fillMaxWidth()
                    .padding(top = 56.dp)
                    .testTag(RATING_SCREEN_TAGS_TITLE_TAG),
                textAlign = TextAlign.Center
            )
            // Fixed 24 dp gap between the tags title and the chip layout.
            Spacer(modifier = Modifier.height(24.dp))
            TagItems(
                selectedRatingIndex = selectedRatingIndex,
                moveInFeedbackTags = moveInFeedbackTags,
                onTagClick = onTagClick
            )
        }
    }
}

/**
 * Shows the chips from a local copy, tagsState, instead of moveInFeedbackTags, so a rating change
 * can fade out the old chips before the new set appears.
 */
@Composable
private fun TagItems(
    selectedRatingIndex: Int,
    moveInFeedbackTags: List<MoveInFeedbackState.MoveInFeedbackTag>,
    onTagClick: (MoveInFeedbackState.MoveInFeedbackTag) -> Unit
) {
    // True means chips are shown, or fading in, at full alpha and scale; false means they are
    // fading out to 0.
    var areChipsAnimating by remember { mutableStateOf(true) }
    // Starts empty and is filled only by the effect below or by the animation's finished listener.
    val tagsState = remember { mutableStateOf(listOf<MoveInFeedbackState.MoveInFeedbackTag>()) }

    // Keyed on the rating, so it runs on first composition and on every rating change, pushing the
    // animation target to 0f.
    LaunchedEffect(selectedRatingIndex) {
        areChipsAnimating = false
    }

    // A tag toggle under the same rating arrives while the flag is true, so the new list is copied
    // at once with no fade; during a fade-out this copy is skipped.
    LaunchedEffect(moveInFeedbackTags) {
        if (areChipsAnimating) {
            tagsState.value = moveInFeedbackTags
        }
    }

    // A rating change fades the chips out; once hidden, the new tags are swapped in and faded back
    val alphaAndScale by animateFloatAsState(
        targetValue = if (areChipsAnimating) 1f else 0f,
        animationSpec = spring(
            Spring.DampingRatioLowBouncy,
            Spring.StiffnessMedium
        )
    ) {
        // The listener also fires when the animation settles at 1f; only reaching 0f, when chips
        // are invisible, swaps the list and sets the target back to 1f.
        if (it == 0f) {
            tagsState.value = moveInFeedbackTags
            areChipsAnimating = true
        }
    }

    // Chips are laid out by RatingChipLayout; every chip shares the same alphaAndScale, so all of
    // them fade and shrink together.
    RatingChipLayout(modifier = Modifier.fillMaxSize()) {
        tagsState.value.forEach { tag ->
            val modifier = Modifier
                .alpha(alphaAndScale)
                .scale(alphaAndScale)
                .semantics(mergeDescendants = false) {
                    // Tag and selected state are set on the chip's own node with mergeDescendants
                    // off, so tests read each chip's selection separately.
                    testTag = RATING_SCREEN_CHIP_TAG
                    selected = tag.isSelected
                }
            // The click lambda is remembered per onTagClick and tag, so a chip gets a new lambda
            // only when its tag value or the callback changes.
            BgChoiceChip(
                text = stringResource(tag.tagType.resources.titleResId),
                selected = tag.isSelected,
                modifier = modifier,
                onClick = remember(onTagClick, tag) { { onTagClick.invoke(tag) } }
            )
        }
    }
}

/**
 * Shown only in rating mode; on landing it slides and fades out.
 */
@Composable
private fun ContinueButton(
    isVisible: Boolean,
    onContinueClick: () -> Unit
) {
    // Offset lambdas get the button's full height, so a 96 px button enters from 48 px below its
    // place and leaves toward the same offset.
    AnimatedVisibility(
        visible = isVisible,
        enter = fadeIn() + slideInVertically(initialOffsetY = { it / 2 }),
        exit = fadeOut() + slideOutVertically(targetOffsetY = { it / 2 })
    ) {
        // The surface background is drawn before the padding, so the 16 dp margin is filled with
        // the surface colour and hides content scrolling behind it.
        DefaultButton(
            text = stringResource(R.string.move_in_feedback_continue),
            modifier = Modifier
                .background(BgTheme.colors.surface)
                .padding(16.dp)
                .fillMaxWidth()
                .testTag(RATING_SCREEN_CONTINUE_BUTTON_TAG),
            onClick = onContinueClick
        )
    }
}

/**
 * Passes an empty overlay block, so this summary has no button.
 */
@Composable
private fun RatingScreenAlreadySubmitted(
    selectedRatingIndex: Int,
    submittedTags: String,
    comment: String?
) {
    RatingScreenSubmissionDetails(
        selectedRatingIndex,
        submittedTags,
        comment
    ) {}
}

/**
 * Adds a full-width button at the bottom centre of the summary box that calls onSubmitAgainClick.
 */
@Composable
private fun RatingScreenFailedSubmission(
    selectedRatingIndex: Int,
    submittedTags: String,
    comment: String?,
    onSubmitAgainClick: () -> Unit
) {
    RatingScreenSubmissionDetails(selectedRatingIndex, submittedTags, comment) {
        DefaultButton(
            text = stringResource(MoveInFeedbackStrings.feedbackSubmitAgainButtonTitle),
            onClick = onSubmitAgainClick,
            modifier = Modifier
                .align(Alignment.BottomCenter)
                .padding(16.dp)
                .fillMaxWidth()
        )
    }
}

/**
 * The content block is drawn last inside the Box, so it overlays the scrolling summary; its
 * BoxScope receiver lets callers align it within the full screen.
 */
@Composable
private fun RatingScreenSubmissionDetails(
    selectedRatingIndex: Int,
    submittedTags: String,
    comment: String?,
    content: @Composable BoxScope.() -> Unit
) {
    // Fills the whole screen so overlays aligned with BottomCenter reach the bottom edge.
    Box(contentAlignment = Alignment.TopStart, modifier = Modifier.fillMaxSize()) {
        Column(
            modifier = Modifier
                .fillMaxWidth()
                .verticalScroll(rememberScrollState())
                .testTag(RATING_SCREEN_ALREADY_SUBMITTED_ROOT_TAG),
            verticalArrangement = Arrangement.Top,
            horizontalAlignment = Alignment.Start
        ) {
            // Both the description and the tags title come from the resources of the selected
            // rating index.
            val ratingResources = selectedRatingIndex.ratingResources
            val ratingDescription = stringResource(ratingResources.description)
            // Always shows the minified header, and passing a null click handler disables the
            // rating bar so the submitted rating cannot be changed here.
            RatingScreenTopHeader(
                isExpanded = false,
                ratingDescription = ratingDescription,
                selectedRatingIndex = selectedRatingIndex,
                onRatingClick = null
            )
            BgDivider(
                modifier = Modifier
                    .padding(
                        start = 16.dp,
                        top = 32.dp,
                        end = 16.dp,
                        bottom = 16.dp
                    )
                    .fillMaxWidth()
            )

            // The tags row appears only when the formatted tag string has text; a comment row
            // follows only for a non-null, non-empty comment.
            if (submittedTags.isNotEmpty()) {
                BgListItemTitleIndicator(
                    leadingIcon = null,
                    title = stringResource(ratingResources.tagsTitle),
                    subtitle = submittedTags,
                    subtitleMaxLines = Int.MAX_VALUE
                )
            }

            if (!comment.isNullOrEmpty()) {
                BgListItemTitleIndicator(
                    leadingIcon = null,
                    title = stringResource(MoveInFeedbackStrings.yourComments),
                    subtitle = comment,
                    subtitleMaxLines = Int.MAX_VALUE
                )
            }
        }
        // Called after the Column, so the overlay draws above the summary rather than being pushed
        // below it.
        content()
    }
}

/**
 * Stacks the expanded and minified titles in one Box at the top-start corner, so each fades over
 * the other instead of being laid out one after the other.
 */
@Composable
private fun RatingScreenTopHeader(
    isExpanded: Boolean,
    ratingDescription: String,
    selectedRatingIndex: Int,
    onRatingClick: ((Int) -> Unit)?
) {
    Column(
        modifier = Modifier.fillMaxWidth(),
        verticalArrangement = Arrangement.Top,
        horizontalAlignment = Alignment.CenterHorizontally
    ) {
        // Both children are always composed; only their alpha and visibility change, so the switch
        // between modes is a crossfade in one spot.
        Box(contentAlignment = Alignment.TopStart) {
            ExpandedRatingTitle(isExpanded = isExpanded)
            MinifiedRatingTitle(
                isMinified = !isExpanded,
                ratingDescription = ratingDescription,
                selectedRatingIndex = selectedRatingIndex,
                onRatingClick = onRatingClick
            )
        }
    }
}

/**
 * Fades the large landing title in and out with default fade specs.
 */
@Composable
private fun ExpandedRatingTitle(isExpanded: Boolean) {
    AnimatedVisibility(
        isExpanded,
        enter = fadeIn(),
        exit = fadeOut(),
    ) {
        RatingTitle()
    }
}

/**
 * An extension on AnimatedVisibilityScope, so it can be called only inside an AnimatedVisibility
 * block such as the one in ExpandedRatingTitle.
 */
@Composable
private fun AnimatedVisibilityScope.RatingTitle() = ComposableSingletonsRatingScreenKt.lambda2(this)

/**
 * Only the title and description fade; the rating bar sits outside the faded column and stays
 * visible in both modes, shifted down with the padding.
 */
@Composable
private fun MinifiedRatingTitle(
    isMinified: Boolean,
    ratingDescription: String,
    selectedRatingIndex: Int,
    onRatingClick: ((Int) -> Unit)?
) {
    // Fades the minified title and description between 0 and 1 with the default animation spec.
    val alpha by animateFloatAsState(if (isMinified) 1f else 0f)
    // On landing the 198 dp padding pushes the invisible text and the rating bar down below the
    // expanded title; in rating mode it animates to 16 dp and the block slides up.
    val topPadding by animateDpAsState(targetValue = if (isMinified) 16.dp else 198.dp)
    Column(
        modifier = Modifier.fillMaxWidth(),
        verticalArrangement = Arrangement.Top,
        horizontalAlignment = Alignment.CenterHorizontally
    ) {
        // Alpha is applied before the padding, so the whole padded block fades as one, while the
        // rating bar below it keeps full opacity.
        Column(
            modifier = Modifier
                .fillMaxWidth()
                .alpha(alpha)
                .padding(top = topPadding),
            verticalArrangement = Arrangement.Top,
            horizontalAlignment = Alignment.CenterHorizontally
        ) {
            BgText(
                text = stringResource(R.string.move_in_feedback_top_title),
                style = BgTheme.typography.h3,
                textAlign = TextAlign.Center
            )
            // Tagged so tests can read the description that changes with the rating.
            BgText(
                text = ratingDescription,
                modifier = Modifier
                    .padding(vertical = 24.dp)
                    .testTag(RATING_SCREEN_RATING_DESCRIPTION_TAG),
                color = BgTheme.bgTextThemeColors.textColorSecondary,
                style = BgTheme.typography.body2
            )
        }
        // The bar is enabled only when a click handler exists; the summary screens pass null, so
        // their bar is read-only but still highlights the stored rating.
        RatingBar(
            enable = onRatingClick != null,
            highlightedIndex = selectedRatingIndex,
            onRatingChange = remember(onRatingClick) {
                { rating -> onRatingClick?.invoke(rating) }
            }
        )
    }
}
// endregion

// region Events Handling
private fun onUiEvent(
    uiEvent: MoveInFeedbackUIEvent,
    onFailedToLoadData: () -> Unit,
    onNavigateToComments: (PendingRating) -> Unit,
    onNavigateToSuccess: (Int) -> Unit,
    onFailedToSubmit: () -> Unit
) {
    // Maps each event kind to one callback: comment navigation receives the pending rating,
    // success navigation receives the item id, and both failure events take no arguments.
    when (uiEvent) {
        MoveInFeedbackUIEvent.FailedToLoadData -> onFailedToLoadData.invoke()
        is MoveInFeedbackUIEvent.NavigateToCommentScreen -> onNavigateToComments.invoke(uiEvent.pendingRating)
        is MoveInFeedbackUIEvent.NavigateToSuccessScreen -> onNavigateToSuccess.invoke(uiEvent.itemId)
        MoveInFeedbackUIEvent.FailedToSubmitAgain -> onFailedToSubmit.invoke()
    }
}
// endregion
