/*
 * Holds ready-made composable lambdas for the landing screen. One of them draws the centred
 * "please select" help text. It takes an AnimatedVisibilityScope receiver, so it can be passed as
 * the content of an AnimatedVisibility that fades or slides it in and out. The other two render
 * LandingContent with fixed sample data and five empty callbacks. The AlreadySubmitted sample
 * holds item 3, two categories (one POSITIVE, one NEGATIVE) and three questions. The PendingRating
 * sample holds item 3 and seven tags, with the third and the seventh selected, and both the stars
 * and the categories enabled.
 */
package com.soldevik.inbox.overallfeedback.landing.ui

import androidx.compose.animation.AnimatedVisibilityScope
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.testTag
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.dp

import com.soldevik.core.platform.resources.TextResource
import com.soldevik.designsystem.compose.text.BgText
import com.soldevik.designsystem.compose.theme.BgTheme
import com.soldevik.inbox.R
import com.soldevik.inbox.overallfeedback.landing.arch.viewmodel.CategoryTag
import com.soldevik.inbox.overallfeedback.landing.arch.viewmodel.LandingState
import com.soldevik.inbox.overallfeedback.landing.ui.items.OverallFeedbackSubmittedItem
import com.soldevik.inbox.overallfeedback.models.OverallFeedbackType

/**
 * Being private and top-level, this object is reachable only from this file. Because its lambdas
 * are stored as vals, each lambda instance is built once, when the object is first accessed,
 * rather than on every call site.
 */
private object LandingScreenComposables {
    /**
     * fillMaxWidth gives the text the full row width, so TextAlign.Center visibly centres it. The
     * 32dp top padding is applied first, as outer spacing above the text. The test tag lets UI
     * tests locate this help text.
     */
    val LambdaProvider0: @Composable AnimatedVisibilityScope.() -> Unit = {
        BgText(
            text = stringResource(id = R.string.overall_feedback_please_select),
            style = BgTheme.typography.caption1,
            modifier = Modifier
                .testTag("overall_feedback_help_text_tag")
                .padding(top = 32.dp)
                .fillMaxWidth(),
            textAlign = TextAlign.Center
        )
    }
    // Preview content; all callbacks are no-ops.
    val LambdaProvider1: @Composable () -> Unit = {
        LandingContent(
            LandingState.AlreadySubmitted(
                itemId = 3,
                categories = listOf(
                    OverallFeedbackSubmittedItem.Category(
                        title = TextResource.fromText("title"),
                        body = TextResource.fromText("subtitle"),
                        type = OverallFeedbackType.POSITIVE
                    ),
                    OverallFeedbackSubmittedItem.Category(
                        title = TextResource.fromText("title"),
                        body = TextResource.fromText("subtitle"),
                        type = OverallFeedbackType.NEGATIVE
                    )
                ),
                questions = listOf(
                    OverallFeedbackSubmittedItem.Question(
                        title = TextResource.fromText("title"),
                        body = TextResource.fromText("body")
                    ),
                    OverallFeedbackSubmittedItem.Question(
                        title = TextResource.fromText("title"),
                        body = TextResource.fromText("body")
                    ),
                    OverallFeedbackSubmittedItem.Question(
                        title = TextResource.fromText("title"),
                        body = TextResource.fromText("body")
                    )
                )
            ),
            {},
            {},
            {},
            {},
            {}
        )
    }
    // Preview content; all callbacks are no-ops.
    val LambdaProvider2: @Composable () -> Unit = {
        LandingContent(
            LandingState.PendingRating(
                itemId = 3,
                categories = listOf(
                    CategoryTag(
                        tagType = "tagType",
                        title = TextResource.fromText("title"),
                        isSelected = false
                    ),
                    CategoryTag(
                        tagType = "tagType",
                        title = TextResource.fromText("title"),
                        isSelected = false
                    ),
                    CategoryTag(
                        tagType = "tagType",
                        title = TextResource.fromText("title"),
                        isSelected = true
                    ),
                    CategoryTag(
                        tagType = "tagType",
                        title = TextResource.fromText("title"),
                        isSelected = false
                    ),
                    CategoryTag(
                        tagType = "tagType",
                        title = TextResource.fromText("title"),
                        isSelected = false
                    ),
                    CategoryTag(
                        tagType = "tagType",
                        title = TextResource.fromText("title"),
                        isSelected = false
                    ),
                    CategoryTag(
                        tagType = "tagType",
                        title = TextResource.fromText("title"),
                        isSelected = true
                    )
                ),
                ratingStarsEnabled = true,
                categoriesEnabled = true
            ),
            {},
            {},
            {},
            {},
            {}
        )
    }
}
