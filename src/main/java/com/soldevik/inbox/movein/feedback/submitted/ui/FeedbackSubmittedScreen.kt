/*
 * Shows the confirmation screen that follows submitted move-in feedback: a thumbs-up illustration
 * and title, with a full-width close button at the bottom. FeedbackSubmittedScreen asks the view
 * model to load data for the given item id, listens for the view model's UI events and hands them
 * to onUiEvent, which turns a promotion request into a navigation callback.
 * FeedbackSubmittedContent only draws the layout and reports close clicks, so it can be shown
 * without a view model. The model parameter defaults to viewModel(), so a caller can supply its
 * own.
 */
package com.soldevik.inbox.movein.feedback.submitted.ui

import androidx.activity.compose.BackHandler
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
import androidx.compose.ui.unit.dp
import androidx.lifecycle.viewmodel.compose.viewModel
import com.soldevik.designsystem.compose.button.DefaultButton
import com.soldevik.designsystem.compose.icon.Icons
import com.soldevik.designsystem.compose.icon.Illustration
import com.soldevik.designsystem.compose.icon.IllustrationSize
import com.soldevik.designsystem.compose.text.BgText
import com.soldevik.designsystem.compose.theme.BgTheme
import com.soldevik.inbox.movein.feedback.models.MoveInFeedbackStrings
import com.soldevik.inbox.movein.feedback.submitted.arch.viewmodel.FeedbackSubmittedIntent
import com.soldevik.inbox.movein.feedback.submitted.arch.viewmodel.FeedbackSubmittedUIEvent
import com.soldevik.inbox.movein.feedback.submitted.arch.viewmodel.FeedbackSubmittedViewModel
import com.soldevik.viewmodel.OnceEffect
import com.soldevik.viewmodel.observeUIEvent

@Composable
internal fun FeedbackSubmittedScreen(
    model: FeedbackSubmittedViewModel = viewModel(),
    itemId: Int,
    onCloseClick: () -> Unit,
    onNavigateToPromotion: (Int) -> Unit
) {
    // The handler is registered disabled, so system back keeps its default behaviour
    BackHandler(enabled = false) {
        onCloseClick()
    }

    // The item id passed to the screen is the only input this load request carries.
    OnceEffect {
        model.processIntent(FeedbackSubmittedIntent.LoadData(itemId))
    }

    // Every UI event emitted by the view model is routed through onUiEvent.
    model.observeUIEvent { uiEvent: FeedbackSubmittedUIEvent ->
        onUiEvent(uiEvent, onNavigateToPromotion)
    }

    FeedbackSubmittedContent(
        onCloseClick = onCloseClick
    )
}

/**
 * This is a public constant so UI tests can find the close button by the same tag.
 */
const val FEEDBACK_SUBMITTED_SCREEN_CLOSE_TAG = "feedback_submitted_screen_close_tag"

@Composable
fun FeedbackSubmittedContent(
    onCloseClick: () -> Unit
) {
    Column(
        modifier = Modifier.fillMaxSize(),
        verticalArrangement = Arrangement.Top,
        horizontalAlignment = Alignment.Start
    ) {
        // weight(1f) gives this column all the height the button leaves free. Its content is
        // centred in that space, and the button stays pinned to the bottom.
        Column(
            modifier = Modifier
                .padding(start = 16.dp, end = 16.dp, bottom = 50.dp)
                .fillMaxWidth()
                .weight(1f),
            verticalArrangement = Arrangement.Center,
            horizontalAlignment = Alignment.Start
        ) {
            // The column aligns its children to Start, so each child centres itself with align.
            Illustration(
                Modifier.align(Alignment.CenterHorizontally),
                Icons.Illustrations.thumbsUp,
                IllustrationSize.Large
            )
            BgText(
                text = stringResource(MoveInFeedbackStrings.feedbackSubmittedTitle),
                style = BgTheme.typography.body1,
                modifier = Modifier.align(Alignment.CenterHorizontally)
            )
        }
        DefaultButton(
            text = stringResource(MoveInFeedbackStrings.feedbackSubmittedCloseButtonTitle),
            modifier = Modifier
                .padding(16.dp)
                .fillMaxWidth()
                .testTag(FEEDBACK_SUBMITTED_SCREEN_CLOSE_TAG),
            onClick = onCloseClick
        )
    }
}

private fun onUiEvent(
    uiEvent: FeedbackSubmittedUIEvent,
    onNavigateToPromotion: (Int) -> Unit
) {
    // RequestPromotion's item id is passed on unchanged to the navigation callback.
    when (uiEvent) {
        is FeedbackSubmittedUIEvent.RequestPromotion -> onNavigateToPromotion(uiEvent.itemId)
    }
}
