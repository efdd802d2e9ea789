/*
 * Shows the confirmation screen after overall feedback succeeds: an illustration, a message and a
 * close button. The screen composable sends system back and the button to the same close callback.
 * It asks the view model to load data for the given item and passes each UI event it emits to
 * navigation. The content composable holds no state and only draws the layout. Navigation to the
 * promotion happens only when the view model emits a RequestPromotion event carrying an item id.
 */
package com.soldevik.inbox.overallfeedback.success.ui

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
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.dp
import androidx.lifecycle.viewmodel.compose.viewModel

import com.soldevik.designsystem.compose.button.DefaultButton
import com.soldevik.designsystem.compose.icon.Icons
import com.soldevik.designsystem.compose.icon.Illustration
import com.soldevik.designsystem.compose.icon.IllustrationSize
import com.soldevik.designsystem.compose.text.BgText
import com.soldevik.designsystem.compose.theme.BgTheme
import com.soldevik.inbox.R
import com.soldevik.inbox.overallfeedback.success.arch.viewmodel.SuccessfulOverallFeedbackIntent
import com.soldevik.inbox.overallfeedback.success.arch.viewmodel.SuccessfulOverallFeedbackUIEvent
import com.soldevik.inbox.overallfeedback.success.arch.viewmodel.SuccessfulOverallFeedbackViewModel
import com.soldevik.viewmodel.OnceEffect
import com.soldevik.viewmodel.observeUIEvent

@Composable
fun SuccessfulOverallFeedbackScreen(
    model: SuccessfulOverallFeedbackViewModel = viewModel(),
    itemId: Int,
    onCloseClick: () -> Unit,
    onNavigateToPromotion: (Int) -> Unit,
) {
    // System back acts exactly like the close button, so both exits go through onCloseClick.
    BackHandler(onBack = onCloseClick)

    // LoadData is wrapped in OnceEffect rather than called in the composable body, which would run
    // again on every recomposition.
    OnceEffect {
        model.processIntent(SuccessfulOverallFeedbackIntent.LoadData(itemId))
    }

    // Events from the view model arrive here, and the screen answers them with navigation rather
    // than by redrawing its content.
    model.observeUIEvent(
        onUiEvent = { onUiEvent(it, onNavigateToPromotion) }
    )

    SuccessfulOverallFeedbackContent(
        onCloseClick = onCloseClick
    )
}

@Composable
fun SuccessfulOverallFeedbackContent(
    onCloseClick: () -> Unit,
) {
    // The weighted inner column takes all height the button leaves, which pins the button to the
    // bottom of the screen.
    Column(
        modifier = Modifier
            .fillMaxSize()
            .testTag(OVERALL_FEEDBACK_SUCCESSFUL_SCREEN_TAG),
        verticalArrangement = Arrangement.Top,
        horizontalAlignment = Alignment.Start,
    ) {
        // Centre arrangement puts the illustration and text in the middle of that leftover space,
        // not of the whole screen.
        Column(
            modifier = Modifier
                .fillMaxWidth()
                .weight(1f)
                .padding(horizontal = 16.dp),
            verticalArrangement = Arrangement.Center,
            horizontalAlignment = Alignment.CenterHorizontally,
        ) {
            Illustration(
                name = Icons.Illustrations.heart,
                size = IllustrationSize.Large,
            )

            BgText(
                text = stringResource(R.string.overall_feedback_success_description),
                textAlign = TextAlign.Center,
                style = BgTheme.typography.body1,
            )
        }

        // Two padding calls are chained: 16dp on each side to line up with the text column, then
        // 16dp below to lift the button off the bottom edge.
        DefaultButton(
            text = stringResource(R.string.overall_feedback_success_close_button),
            modifier = Modifier
                .fillMaxWidth()
                .padding(horizontal = 16.dp)
                .padding(bottom = 16.dp)
                .testTag(OVERALL_FEEDBACK_SUCCESSFUL_SCREEN_CLOSE_TAG),
            onClick = onCloseClick
        )
    }
}

private fun onUiEvent(uiEvent: SuccessfulOverallFeedbackUIEvent, onNavigateToPromotion: (Int) -> Unit) {
    when (uiEvent) {
        is SuccessfulOverallFeedbackUIEvent.RequestPromotion -> {
            // Forwards the item id carried by the event, not the itemId the screen was opened
            // with.
            onNavigateToPromotion(uiEvent.itemId)
        }
    }
}

/**
 * These tags are set through testTag so UI tests can find the screen root and its close button.
 */
internal const val OVERALL_FEEDBACK_SUCCESSFUL_SCREEN_TAG = "overall_feedback_successful_screen_tag"
internal const val OVERALL_FEEDBACK_SUCCESSFUL_SCREEN_CLOSE_TAG = "overall_feedback_successful_screen_close_tag"
