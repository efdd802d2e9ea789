/*
 * Renders one page of a category rating flow: a page counter and title, thumbs-up and thumbs-down
 * buttons, a set of tag chips and, when the item asks for it, a comment field. Every user action
 * leaves through the three callbacks, and the RatingPageItem decides what is shown. The page
 * itself keeps only local UI state: the scroll position, a working copy of the comment text and
 * the chip animation state. When the selected feedback type changes, the chips fade and shrink
 * out, the new tag list is swapped in, and they spring back.
 */
package com.soldevik.inbox.overallfeedback.categories.ui

import androidx.compose.animation.AnimatedVisibility
import androidx.compose.animation.core.Spring
import androidx.compose.animation.core.animateFloatAsState
import androidx.compose.animation.core.spring
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.rememberScrollState
import androidx.compose.foundation.verticalScroll
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.setValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.alpha
import androidx.compose.ui.draw.scale
import androidx.compose.ui.focus.FocusRequester
import androidx.compose.ui.focus.focusRequester
import androidx.compose.ui.platform.testTag
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.dp

import com.soldevik.designsystem.compose.chips.BgChoiceChip
import com.soldevik.designsystem.compose.icon.Icons
import com.soldevik.designsystem.compose.text.BgTextField
import com.soldevik.designsystem.compose.text.BgTextFieldSize
import com.soldevik.designsystem.compose.text.BgText
import com.soldevik.designsystem.compose.theme.BgTheme
import com.soldevik.inbox.R
import com.soldevik.inbox.movein.feedback.rating.ui.RatingChipLayout
import com.soldevik.inbox.overallfeedback.categories.ui.items.CategoriesItem.RatingPageItem
import com.soldevik.inbox.overallfeedback.categories.ui.items.OverallFeedbackTag
import com.soldevik.inbox.overallfeedback.models.OverallFeedbackType
import com.soldevik.textresource.composeString

import kotlinx.coroutines.delay

/**
 * Test tags let UI tests find these elements; every chip shares the same chip tag, so tests see
 * them as a group.
 */
const val OVERALL_FEEDBACK_CHIP_TAG = "overall_feedback_chip_tag"
const val OVERALL_FEEDBACK_THUMBS_UP_TAG = "overall_feedback_thumbs_up_tag"
const val OVERALL_FEEDBACK_THUMBS_DOWN_TAG = "overall_feedback_thumbs_down_tag"
const val OVERALL_FEEDBACK_CATEGORY_RATING_TITLE_TAG = "overall_feedback_category_rating_title_tag"
const val OVERALL_FEEDBACK_CATEGORY_RATING_PAGE_NUMBER_TAG =
    "category_rating_page_number_tag"
const val OVERALL_FEEDBACK_OTHER_COMMENT_TAG = "overall_feedback_other_comment_tag"

@Composable
fun CategoryRatingPageScreen(
    modifier: Modifier,
    item: RatingPageItem,
    index: Int,
    total: Int,
    onFeedbackClick: (OverallFeedbackType) -> Unit,
    onTagClick: (String) -> Unit,
    onCommentChanged: (String) -> Unit,
) {
    val scrollState = rememberScrollState()
    // Local copy of the comment so the field updates as soon as the user types; keying on
    // item.comments means a new comment value from the item replaces the local edit.
    val comments = remember(item.comments) { mutableStateOf(item.comments) }
    Column(
        modifier = modifier
            .fillMaxSize()
            .verticalScroll(scrollState)
            .padding(top = 64.dp),
        verticalArrangement = Arrangement.Top,
        horizontalAlignment = Alignment.Start,
    ) {
        CategoryTitle(item, index, total)
        VoteButtons(item, onFeedbackClick)

        OverallFeedbackTagItems(item.selectedFeedbackType, item.overallFeedbackTags, onTagClick)

        AnimatedVisibility(visible = item.showCommentArea) {
            // Remembered inside AnimatedVisibility, so a new requester is made each time the
            // comment area enters.
            val focusRequester = remember { FocusRequester() }
            // Bring the comment field into view before focusing it.
            LaunchedEffect(item.showCommentArea) {
                // animateScrollTo suspends until the scroll ends, and the short delay after it
                // waits a little longer before focus is requested.
                scrollState.animateScrollTo(scrollState.maxValue)
                delay(150L)
                focusRequester.requestFocus()
            }
            // A null comment shows as an empty field.
            BgTextField(
                value = comments.value.orEmpty(),
                onValueChange = {
                    comments.value = it
                    onCommentChanged(it)
                },
                modifier = Modifier
                    .fillMaxWidth()
                    .focusRequester(focusRequester)
                    .padding(start = 16.dp, top = 32.dp, end = 16.dp)
                    .testTag(OVERALL_FEEDBACK_OTHER_COMMENT_TAG),
                size = BgTextFieldSize.Specified.fromMinLines(5),
                placeholder = stringResource(R.string.overall_feedback_other_comment_label),
            )
        }
    }
}

@Composable
private fun CategoryTitle(
    item: RatingPageItem,
    index: Int,
    total: Int,
) {
    // index is zero-based, so index 0 with total 5 shows "1/5".
    BgText(
        text = "${index + 1}/$total",
        style = BgTheme.typography.caption1,
        color = BgTheme.bgTextThemeColors.textColorSecondary,
        textAlign = TextAlign.Center,
        modifier = Modifier
            .fillMaxWidth()
            .testTag(OVERALL_FEEDBACK_CATEGORY_RATING_PAGE_NUMBER_TAG),
    )
    BgText(
        text = item.title.composeString(),
        style = BgTheme.typography.h1,
        textAlign = TextAlign.Center,
        modifier = Modifier
            .fillMaxWidth()
            .padding(start = 16.dp, top = 32.dp, end = 16.dp)
            .testTag(OVERALL_FEEDBACK_CATEGORY_RATING_TITLE_TAG),
    )
}

@Composable
private fun VoteButtons(item: RatingPageItem, onFeedbackClick: (OverallFeedbackType) -> Unit) {
    Row(
        modifier = Modifier
            .padding(32.dp)
            .fillMaxWidth(),
        horizontalArrangement = Arrangement.Center,
        verticalAlignment = Alignment.Top,
    ) {
        // Each button is highlighted only when selectedFeedbackType equals its own type, so at
        // most one of the two is shown as selected.
        VoteButton(
            onClick = {
                onFeedbackClick(OverallFeedbackType.POSITIVE)
            },
            style = VoteButtonStyle.POSITIVE,
            icon = Icons.like,
            selected = item.selectedFeedbackType == OverallFeedbackType.POSITIVE,
            modifier = Modifier.testTag(OVERALL_FEEDBACK_THUMBS_UP_TAG),
        )
        VoteButton(
            onClick = {
                onFeedbackClick(OverallFeedbackType.NEGATIVE)
            },
            style = VoteButtonStyle.NEGATIVE,
            icon = Icons.dislike,
            selected = item.selectedFeedbackType == OverallFeedbackType.NEGATIVE,
            modifier = Modifier
                .padding(start = 24.dp)
                .testTag(OVERALL_FEEDBACK_THUMBS_DOWN_TAG),
        )
    }
}

@Composable
private fun OverallFeedbackTagItems(
    selectedFeedbackType: OverallFeedbackType,
    overallFeedbackTags: List<OverallFeedbackTag>,
    onTagClick: (String) -> Unit,
) {
    // While this flag is true the chips' alpha and scale aim for 1 (fully shown); setting it to
    // false drives them toward 0.
    var areChipsAnimating by remember { mutableStateOf(true) }
    // The chips render from this list rather than from overallFeedbackTags, so the old chips stay
    // on screen while they fade out.
    var tagsState by remember { mutableStateOf(emptyList<OverallFeedbackTag>()) }

    // Starts the swap cycle on every change of feedback type; the effect also runs on first
    // composition, so the first tag list also arrives through the fade-out and fade-in.
    LaunchedEffect(selectedFeedbackType) {
        areChipsAnimating = false
    }

    // Tag changes that come without a type change, such as a chip being toggled, are applied at
    // once while the chips are shown; during a fade-out the finished listener picks up the new
    // list instead.
    LaunchedEffect(overallFeedbackTags) {
        if (areChipsAnimating) {
            tagsState = overallFeedbackTags
        }
    }

    // One value drives both alpha and scale, so the chips fade and shrink together; the low-bouncy
    // spring can overshoot 1 slightly as they come back.
    val alphaAndScale by animateFloatAsState(
        targetValue = if (areChipsAnimating) 1f else 0f,
        animationSpec = spring(Spring.DampingRatioLowBouncy, Spring.StiffnessMedium),
        finishedListener = {
            // Once the chips have faded out, store the new tags and fade back in.
            if (it == 0f) {
                tagsState = overallFeedbackTags
                areChipsAnimating = true
            }
        }
    )

    RatingChipLayout(
        modifier = Modifier
            .fillMaxSize()
            .padding(start = 16.dp, top = 32.dp, end = 16.dp),
    ) {
        tagsState.forEach { item ->
            BgChoiceChip(
                text = item.title.composeString(),
                isChecked = item.isSelected,
                onClick = { onTagClick(item.tagType) },
                modifier = Modifier
                    .alpha(alphaAndScale)
                    .scale(alphaAndScale)
                    .testTag(OVERALL_FEEDBACK_CHIP_TAG)
            )
        }
    }
}
