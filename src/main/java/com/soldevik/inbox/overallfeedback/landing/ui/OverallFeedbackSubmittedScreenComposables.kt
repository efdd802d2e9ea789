/*
 * Holds a single composable lambda that draws the title of the comment section on the
 * already-submitted feedback screen. Its LazyItemScope receiver lets it be passed as the content
 * of an item in a lazy list.
 */
package com.soldevik.inbox.overallfeedback.landing.ui

import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp

import com.soldevik.designsystem.compose.text.BgText
import com.soldevik.designsystem.compose.theme.BgTheme
import com.soldevik.inbox.R

private object OverallFeedbackSubmittedScreenComposables {
    /**
     * The two padding calls add up: 16dp on the left and right plus 12dp on top, with no bottom
     * padding.
     */
    val LambdaProvider0: @Composable LazyItemScope.() -> Unit = {
        BgText(
            text = stringResource(id =
                R.string
                    .overall_feedback_already_submitted_comment_section_title),
            style = BgTheme.typography.subtitle1,
            modifier = Modifier
                .padding(horizontal = 16.dp)
                .padding(top = 12.dp)
        )
    }
}
