/*
 * Shows a screen where the user writes a free-text comment for a pending move-in feedback rating
 * and submits it. FeedbackCommentScreen connects the view model to the screen: it collects state,
 * sends LoadData with the pending rating, turns text edits and submit clicks into intents, and
 * maps one-off UI events to the caller's navigation callbacks. FeedbackCommentContent holds no
 * state of its own and draws only from FeedbackCommentState, so the preview and tests can drive it
 * directly.
 */
package com.soldevik.inbox.movein.feedback.comment.ui

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.testTag
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.semantics.semantics
import androidx.compose.ui.semantics.testTag
import androidx.compose.ui.tooling.preview.Preview
import androidx.compose.ui.unit.dp
import androidx.lifecycle.viewmodel.compose.viewModel
import com.soldevik.compose.semantics.enabled
import com.soldevik.designsystem.compose.button.DefaultButton
import com.soldevik.designsystem.compose.scaffold.BgScaffold
import com.soldevik.designsystem.compose.scaffold.ScaffoldToolbarType
import com.soldevik.designsystem.compose.text.BgTextField
import com.soldevik.designsystem.compose.text.BgTextFieldSize
import com.soldevik.designsystem.compose.theme.BgTheme
import com.soldevik.inbox.movein.feedback.comment.arch.viewmodel.FeedbackCommentIntent
import com.soldevik.inbox.movein.feedback.comment.arch.viewmodel.FeedbackCommentState
import com.soldevik.inbox.movein.feedback.comment.arch.viewmodel.FeedbackCommentUIEvent
import com.soldevik.inbox.movein.feedback.comment.arch.viewmodel.FeedbackCommentViewModel
import com.soldevik.inbox.movein.feedback.models.MoveInFeedbackStrings
import com.soldevik.inbox.movein.feedback.models.PendingRating
import com.soldevik.viewmodel.OnceEffect
import com.soldevik.viewmodel.collectAsState
import com.soldevik.viewmodel.observeUIEvent

/**
 * These tags are how UI tests locate the comment field and the submit button, so a test must use
 * the same constant values.
 */
const val FEEDBACK_COMMENT_SCREEN_COMMENT_FIELD_TAG = "feedback_comment_screen_comment_field_tag"
const val FEEDBACK_COMMENT_SCREEN_SUBMIT_BUTTON_TAG = "feedback_comment_screen_submit_button_tag"

@Composable
internal fun FeedbackCommentScreen(
    viewModel: FeedbackCommentViewModel = viewModel(),
    pendingRating: PendingRating,
    onNavigateUp: () -> Unit,
    onNavigateToSuccess: (itemId: Int) -> Unit,
    onFailedToSubmit: () -> Unit
) {
    // The content reads state.value, so each new state from the view model recomposes the screen
    // with the latest comment, hint and enabled flag.
    val state = viewModel.collectAsState()

    // Typing recomposes the screen on every character, and LoadData is wrapped in OnceEffect so
    // that those recompositions do not resend it.
    OnceEffect {
        viewModel.processIntent(FeedbackCommentIntent.LoadData(pendingRating))
    }

    // Success and failure arrive as UI events rather than as state, and onUiEvent turns each one
    // into a single callback.
    viewModel.observeUIEvent { uiEvent ->
        onUiEvent(uiEvent, onNavigateToSuccess, onFailedToSubmit)
    }

    // The text field shows only state.comment. A keystroke goes to the view model as ChangeComment
    // and comes back as new state before the field shows it.
    FeedbackCommentContent(
        state = state.value,
        onCommentChanged = {
            viewModel.processIntent(FeedbackCommentIntent.ChangeComment(it))
        },
        onNavigateUp = onNavigateUp,
        onSubmitClick = {
            viewModel.processIntent(FeedbackCommentIntent.SubmitFeedback)
        }
    )
}

@Composable
fun FeedbackCommentContent(
    state: FeedbackCommentState,
    onCommentChanged: (String) -> Unit,
    onNavigateUp: () -> Unit,
    onSubmitClick: () -> Unit,
) {
    // The title is empty. The back button calls onNavigateUp directly and does not send any intent
    // to the view model.
    BgScaffold(
        title = "",
        scaffoldToolbarType = ScaffoldToolbarType.SmallToolbar,
        onBackBtnClick = onNavigateUp
    ) { _ ->
        Column(
            modifier = Modifier.fillMaxSize(),
            verticalArrangement = Arrangement.Top,
            horizontalAlignment = Alignment.Start
        ) {
            // The hint is a string resource id taken from state.hint, so the view model chooses
            // the placeholder text. The field is at least five lines tall.
            BgTextField(
                value = state.comment,
                onValueChange = onCommentChanged,
                modifier = Modifier
                    .padding(16.dp)
                    .fillMaxWidth()
                    .testTag(FEEDBACK_COMMENT_SCREEN_COMMENT_FIELD_TAG),
                size = BgTextFieldSize.Specified.fromMinLines(5),
                placeHolder = stringResource(state.hint),
            )

            // Only state.isSubmitEnabled decides whether the button can be clicked. A click sends
            // SubmitFeedback, and the view model performs the submit.
            DefaultButton(
                title = stringResource(MoveInFeedbackStrings.feedbackSubmitButtonTitle),
                modifier = Modifier
                    .padding(16.dp)
                    .fillMaxWidth()
                    .semantics {
                        // The test tag and enabled flag go into semantics so UI tests can find the
                        // button and check its state. The flag must stay the same as the enabled
                        // argument below, since both read state.isSubmitEnabled.
                        testTag = FEEDBACK_COMMENT_SCREEN_SUBMIT_BUTTON_TAG
                        enabled(state.isSubmitEnabled)
                    },
                enabled = state.isSubmitEnabled,
                onClick = onSubmitClick
            )
        }
    }
}

@Composable
@Preview
fun FeedbackCommentScreenPreview() {
    BgTheme {
        // This preview uses an empty comment and a disabled submit button.
        FeedbackCommentContent(
            state = FeedbackCommentState(
                comment = "",
                hint = MoveInFeedbackStrings.feedbackCommentPlaceHolderFeedback,
                isSubmitEnabled = false
            ),
            onCommentChanged = {},
            onSubmitClick = {},
            onNavigateUp = {}
        )
    }
}

/**
 * Maps each UI event to one callback. For example, NavigateToSuccessScreen with itemId 42 calls
 * onNavigateToSuccess(42), and FailedToSubmit calls onFailedToSubmit with no arguments.
 */
private fun onUiEvent(
    uiEvent: FeedbackCommentUIEvent,
    onNavigateToSuccess: (itemId: Int) -> Unit,
    onFailedToSubmit: () -> Unit,
) {
    when (uiEvent) {
        is FeedbackCommentUIEvent.NavigateToSuccessScreen -> onNavigateToSuccess(uiEvent.itemId)
        FeedbackCommentUIEvent.FailedToSubmit -> onFailedToSubmit()
    }
}
