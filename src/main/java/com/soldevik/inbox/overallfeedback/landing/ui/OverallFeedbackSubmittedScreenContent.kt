/*
 * Shows a read-only summary of feedback the user has already sent: a header with the chosen
 * rating, one row per selected category, then the answered questions, all in one lazy column. Each
 * of the three private LazyListScope extensions appends items to that column, so the order in
 * which they are called sets the order on screen. A bottom indicator is laid over the list in the
 * same Box. The test tags at the end let UI tests find the column and each part of a question.
 */
package com.soldevik.inbox.overallfeedback.landing.ui

import androidx.compose.foundation.isSystemInDarkTheme
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.foundation.lazy.LazyListScope
import androidx.compose.foundation.lazy.items
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.testTag
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.dp

import com.soldevik.core.platform.resources.TextResource
import com.soldevik.designsystem.compose.bottomindicator.BottomIndicator
import com.soldevik.designsystem.compose.divider.BgDivider
import com.soldevik.designsystem.compose.icon.BgIconSize
import com.soldevik.designsystem.compose.listitem.BgListItemTitleIndicator
import com.soldevik.designsystem.compose.listitem.ProvideBgListItemTheme
import com.soldevik.designsystem.compose.ratingbar.RatingBar
import com.soldevik.designsystem.compose.text.BgText
import com.soldevik.designsystem.compose.theme.BgTheme
import com.soldevik.designsystem.compose.theme.colors.BgColorPalette
import com.soldevik.inbox.R
import com.soldevik.inbox.overallfeedback.landing.ui.items.OverallFeedbackSubmittedItem
import com.soldevik.inbox.overallfeedback.models.ratingResources
import com.soldevik.inbox.overallfeedback.models.resources
import com.soldevik.textresource.composeString

@Composable
internal fun OverallFeedbackSubmittedContent(
    selectedRatingIndex: Int,
    selectedCategories: List<OverallFeedbackSubmittedItem.Category>,
    answeredQuestions: List<OverallFeedbackSubmittedItem.Question>
) {
    // A Box rather than a Column, so the indicator is drawn over the list at the bottom center
    // instead of taking its own space below it.
    Box(
        modifier = Modifier.fillMaxSize(),
        contentAlignment = Alignment.TopStart
    ) {
        // contentPadding adds 8dp of space after the last item, so the list ends a little above
        // the bottom edge.
        LazyColumn(
            modifier = Modifier
                .testTag(OVERALL_FEEDBACK_SUBMITTED_COLUMN_TAG)
                .fillMaxWidth(),
            contentPadding = PaddingValues(bottom = 8.dp)
        ) {
            // The header always adds one item, while categories and questions may add none, so the
            // header is the only part that is always present.
            ratingHeader(selectedRatingIndex)
            categories(selectedCategories)
            questions(answeredQuestions)
        }

        BottomIndicator(
            text = stringResource(R.string.overall_feedback_already_submitted),
            modifier = Modifier.align(Alignment.BottomCenter)
        )
    }
}

/**
 * Adds exactly one item. The same index picks the description text through ratingResources and
 * sets the stars, so the text and the bar always show the same rating.
 */
private fun LazyListScope.ratingHeader(selectedRatingIndex: Int) {
    item {
        Column(
            modifier = Modifier
                .fillMaxWidth()
                .padding(horizontal = 16.dp),
            verticalArrangement = Arrangement.Top,
            horizontalAlignment = Alignment.CenterHorizontally
        ) {
            BgText(
                text = stringResource(R.string.overall_feedback_landing_title),
                style = BgTheme.typography.h3,
                textAlign = TextAlign.Center,
                modifier = Modifier.padding(top = 16.dp)
            )

            BgText(
                text = stringResource(selectedRatingIndex.ratingResources.description),
                style = BgTheme.typography.body2,
                color = BgTheme.bgTextThemeColors.textColorSecondary,
                modifier = Modifier.padding(top = 16.dp)
            )

            // With interactive = false the bar only shows the stored rating and cannot change it.
            RatingBar(
                modifier = Modifier
                    .fillMaxWidth()
                    .padding(top = 24.dp),
                interactive = false,
                initialRating = selectedRatingIndex
            )

            // The divider closes the header and separates it from the category rows that follow.
            BgDivider(
                modifier = Modifier
                    .fillMaxWidth()
                    .padding(top = 32.dp, bottom = 24.dp)
            )
        }
    }
}

private fun LazyListScope.questions(questions: List<OverallFeedbackSubmittedItem.Question>) {
    // With no questions, neither the section title nor any rows are added, so no empty heading
    // appears. With three questions, this adds four items: one title and three rows.
    if (questions.isNotEmpty()) {
        item {
            BgText(
                text = stringResource(R.string.overall_feedback_landing_answered_questions),
                style = BgTheme.typography.caption1SemiBold,
                color = BgTheme.bgTextThemeColors.textColorSecondary,
                modifier = Modifier.padding(horizontal = 16.dp, vertical = 16.dp)
            )
        }

        items(questions) { question ->
            QuestionItem(
                title = question.title,
                body = question.body
            )
        }
    }
}

/**
 * The title is shown in the secondary text color above the body. The caller's modifier comes first
 * in the chain, so its effects apply outside this function's own padding and tag.
 */
@Composable
private fun QuestionItem(
    title: TextResource,
    body: TextResource,
    modifier: Modifier = Modifier
) {
    // Every question row gets the same tag, so a test that uses it must expect one node per
    // answered question.
    Column(
        modifier = modifier
            .fillMaxWidth()
            .padding(horizontal = 16.dp)
            .padding(bottom = 16.dp)
            .testTag(OVERALL_FEEDBACK_SUBMITTED_QUESTION_TAG),
        verticalArrangement = Arrangement.Top,
        horizontalAlignment = Alignment.Start
    ) {
        BgText(
            text = title.composeString(),
            style = BgTheme.typography.body2,
            color = BgTheme.bgTextThemeColors.textColorSecondary,
            modifier = Modifier
                .padding(top = 2.dp)
                .testTag(OVERALL_FEEDBACK_SUBMITTED_QUESTION_TITLE_TAG)
        )

        BgText(
            text = body.composeString(),
            style = BgTheme.typography.body2,
            modifier = Modifier.testTag(OVERALL_FEEDBACK_SUBMITTED_QUESTION_BODY_TAG)
        )
    }
}

/**
 * Unlike questions, categories have no heading and no empty check. An empty list simply adds no
 * items.
 */
private fun LazyListScope.categories(categories: List<OverallFeedbackSubmittedItem.Category>) {
    items(categories) { category ->
        ProvideBgListItemTheme(
            BgTheme.bgListItemTheme.copy(containerColor = if (isSystemInDarkTheme()) BgColorPalette.Grey.ash else BgColorPalette.Grey.wildSand)
        ) {
            BgListItemTitleIndicator(
                null,
                title = category.title.composeString(),
                subtitle = category.subtitle.composeString(),
                subtitleMaxLines = Int.MAX_VALUE,
                trailingIcon = category.overallFeedbackType.resources.thumbsIcon,
                trailingIconSize = BgIconSize.Medium
            )
        }
    }
}

/**
 * These tags are internal, so tests in this module can refer to the same constants that the
 * composables use.
 */
internal const val OVERALL_FEEDBACK_SUBMITTED_COLUMN_TAG =
    "overall_feedback_submitted_column_tag"
internal const val OVERALL_FEEDBACK_SUBMITTED_QUESTION_TAG =
    "overall_feedback_submitted_question_tag"
internal const val OVERALL_FEEDBACK_SUBMITTED_QUESTION_TITLE_TAG =
    "overall_feedback_submitted_question_title_tag"
internal const val OVERALL_FEEDBACK_SUBMITTED_QUESTION_BODY_TAG =
    "overall_feedback_submitted_question_body_tag"
