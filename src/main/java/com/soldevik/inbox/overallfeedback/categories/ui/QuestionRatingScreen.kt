/*
 * Renders one questions item as a vertically scrolling column: a progress caption, a fixed title,
 * then one multi-line text field per question. Each field holds its own text state, seeded from
 * the question's stored answer, and passes every edit upward together with that question's type.
 * Saving answers is left to the caller's onAnswerChange.
 */
package com.soldevik.inbox.overallfeedback.categories.ui

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.rememberScrollState
import androidx.compose.foundation.verticalScroll
import androidx.compose.runtime.Composable
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.testTag
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.dp
import com.soldevik.designsystem.compose.text.BgText
import com.soldevik.designsystem.compose.text.BgTextField
import com.soldevik.designsystem.compose.text.BgTextFieldSize
import com.soldevik.designsystem.compose.theme.BgTheme
import com.soldevik.inbox.R
import com.soldevik.inbox.overallfeedback.categories.ui.items.CategoriesItem
import com.soldevik.inbox.overallfeedback.categories.ui.items.Question
import com.soldevik.inbox.overallfeedback.models.OverallFeedbackQuestionType
import com.soldevik.textresource.composeString

/**
 * Set on every question field, so a test can find all of them by this one tag.
 */
internal const val OVERALL_FEEDBACK_QUESTION_ITEM_TAG = "overall_feedback_question_item_tag"

@Composable
fun QuestionRatingContent(
    modifier: Modifier,
    progress: Int,
    item: CategoriesItem.QuestionsItem,
    onAnswerChange: (type: OverallFeedbackQuestionType, answer: String) -> Unit
) {
    // Padding comes after verticalScroll, so it sits inside the scrolling content and scrolls with
    // it; there is no bottom padding.
    Column(
        modifier = modifier
            .fillMaxSize()
            .verticalScroll(rememberScrollState())
            .padding(
                start = 16.dp,
                top = 16.dp,
                end = 16.dp
            ),
        verticalArrangement = Arrangement.Top,
        horizontalAlignment = Alignment.Start
    ) {
        BgText(
            text = "$progress/$progress",
            style = BgTheme.typography.caption1,
            color = BgTheme.bgTextThemeColors.textColorSecondary,
            modifier = Modifier.fillMaxWidth(),
            textAlign = TextAlign.Center
        )

        BgText(
            text = stringResource(R.string.overall_feedback_question_title),
            modifier = Modifier
                .fillMaxWidth()
                .padding(top = 32.dp, bottom = 8.dp),
            style = BgTheme.typography.h1,
            textAlign = TextAlign.Center
        )

        // Fields appear in list order; with an empty list only the caption and the title are
        // shown.
        item.questions.forEach { QuestionItem(it, onAnswerChange) }
    }
}

@Composable
private fun QuestionItem(question: Question, onAnswerChange: (OverallFeedbackQuestionType, String) -> Unit) {
    // remember has no key, so the state is seeded only once; a later change to question.answer
    // does not reset a field that is still on screen. A null answer shows as an empty field.
    val text = remember { mutableStateOf(question.answer) }
    // Local state is set before the callback, so the field shows the typed text at once; clearing
    // the field sends an empty string upward.
    BgTextField(
        modifier = Modifier
            .padding(top = 24.dp)
            .testTag(OVERALL_FEEDBACK_QUESTION_ITEM_TAG),
        value = text.value ?: "",
        onValueChange = {
            text.value = it
            onAnswerChange(question.type, it)
        },
        label = question.title.composeString(),
        size = BgTextFieldSize.Specified.fromMinLines(5),
    )
}
