/*
 * Renders the move-in feedback rating prompt on the shared InboxPromptScreen and connects it to
 * MoveInFeedbackPromptViewModel. It sends LoadData with the item id when first shown, and rating
 * taps become SelectRating intents. The model's NavigateToRatingScreen events go to the caller's
 * callback with the chosen index.
 */
package com.soldevik.inbox.movein.feedback.prompt.ui

import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.testTag
import androidx.lifecycle.viewmodel.compose.viewModel

import com.soldevik.inbox.R
import com.soldevik.inbox.movein.feedback.prompt.arch.viewmodel.MoveInFeedbackPromptViewModel
import com.soldevik.inbox.prompt.arch.viewmodel.InboxPromptIntent
import com.soldevik.inbox.prompt.arch.viewmodel.InboxPromptUIEvent
import com.soldevik.inbox.prompt.ui.InboxPromptScreen
import com.soldevik.viewmodel.OnceEffect
import com.soldevik.viewmodel.observeUIEvent

/**
 * Test tag put on the prompt's root modifier so that UI tests can find it.
 */
const val MOVE_IN_FEEDBACK_RATING_PROMPT_TAG = "move_in_feedback_rating_prompt_tag"

@Composable
internal fun MoveInFeedbackPrompt(
    model: MoveInFeedbackPromptViewModel = viewModel(),
    itemId: Int,
    onNavigateToRating: (Int) -> Unit,
) {
    OnceEffect {
        model.processIntent(InboxPromptIntent.LoadData(itemId))
    }

    model.observeUIEvent { event ->
        onUiEvent(event, onNavigateToRating)
    }
    InboxPromptScreen(
        modifier = Modifier.testTag(
            MOVE_IN_FEEDBACK_RATING_PROMPT_TAG,
        ),
        titleResId = R.string.move_in_feedback_top_title,
        onRatingClick = { rating ->
            model.processIntent(InboxPromptIntent.SelectRating(rating))
        },
    )
}

/**
 * The when is an expression with no else, so it compiles only while it covers every
 * InboxPromptUIEvent case, and any new event type must get a branch here.
 */
private fun onUiEvent(
    uiEvent: InboxPromptUIEvent,
    onNavigateToRating: (Int) -> Unit,
) = when (uiEvent) {
    is InboxPromptUIEvent.NavigateToRatingScreen -> onNavigateToRating(uiEvent.selectedRatingIndex)
}
