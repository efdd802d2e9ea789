/*
 * Connects the shared inbox prompt screen to the overall-feedback view model. It requests data for
 * the item once, turns rating taps into SelectRating intents, and relays NavigateToRatingScreen
 * events from the view model to the caller's navigation callback with the selected index.
 */
@file:JvmName("OverallFeedbackBottomSheetKt")

package com.soldevik.inbox.overallfeedback.prompt.ui

import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.testTag
import androidx.lifecycle.viewmodel.compose.viewModel
import com.soldevik.inbox.R
import com.soldevik.inbox.overallfeedback.prompt.arch.viewmodel.OverallFeedbackBottomSheetViewModel
import com.soldevik.inbox.prompt.arch.viewmodel.InboxPromptIntent
import com.soldevik.inbox.prompt.arch.viewmodel.InboxPromptUIEvent
import com.soldevik.inbox.prompt.ui.InboxPromptScreen
import com.soldevik.viewmodel.OnceEffect
import com.soldevik.viewmodel.observeUIEvent

const val OVERALL_FEEDBACK_RATING_PROMPT_TAG = "overall_feedback_rating_prompt_tag"

@Composable
internal fun OverallFeedbackBottomSheet(
    model: OverallFeedbackBottomSheetViewModel = viewModel(),
    itemId: Int,
    onNavigateToRating: (Int) -> Unit,
) {
    // The load goes through OnceEffect instead of being called directly in the body, which Compose
    // may run on every recomposition.
    OnceEffect { model.processIntent(InboxPromptIntent.LoadData(itemId)) }
    model.observeUIEvent { uiEvent ->
        when (uiEvent) {
            is InboxPromptUIEvent.NavigateToRatingScreen -> onNavigateToRating(uiEvent.selectedRatingIndex)
        }
    }

    // The title resource is fixed here and is not taken from RatingIndexResource.
    InboxPromptScreen(
        modifier = Modifier.testTag(OVERALL_FEEDBACK_RATING_PROMPT_TAG),
        titleResId = R.string.overall_feedback_landing_title,
        onRatingClick = { index -> model.processIntent(InboxPromptIntent.SelectRating(index)) },
    )
}
