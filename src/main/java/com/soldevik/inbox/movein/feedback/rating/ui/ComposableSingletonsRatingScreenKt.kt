/*
 * Holds two composable lambdas for the rating screen as fields of a single object, so each lambda
 * instance is created once and reused across recompositions instead of being rebuilt. One draws
 * the already-submitted notice pinned to the bottom of a Box; the other draws the header
 * illustration and title inside an animated-visibility block.
 */
package com.soldevik.inbox.movein.feedback.rating.ui

import androidx.compose.animation.AnimatedVisibilityScope
import androidx.compose.foundation.layout.BoxScope
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.dp

import com.soldevik.designsystem.compose.bottomindicator.BottomIndicator
import com.soldevik.designsystem.compose.icon.Icons
import com.soldevik.designsystem.compose.icon.Illustration
import com.soldevik.designsystem.compose.icon.IllustrationSize
import com.soldevik.designsystem.compose.text.BgText
import com.soldevik.designsystem.compose.theme.BgTheme
import com.soldevik.inbox.R

internal object ComposableSingletonsRatingScreenKt {
    /**
     * Needs a BoxScope receiver because align(Alignment.BottomCenter) is only available inside a
     * Box.
     */
    internal val lambda1: @Composable BoxScope.() -> Unit = {
        BottomIndicator(
            stringResource(R.string.move_in_feedback_already_submitted),
            Modifier.align(Alignment.BottomCenter)
        )
    }

    /**
     * The illustration sits 64dp below the top and the title 24dp below it, both centered across
     * the full width.
     */
    internal val lambda2: @Composable AnimatedVisibilityScope.() -> Unit = {
        Column(
            modifier = Modifier.fillMaxWidth(),
            horizontalAlignment = Alignment.CenterHorizontally
        ) {
            Illustration(
                Modifier.padding(top = 64.dp),
                Icons.Illustrations.circleCoinSparkle,
                IllustrationSize.Custom(104.dp)
            )
            BgText(
                text = stringResource(R.string.move_in_feedback_top_title),
                style = BgTheme.typography.h1,
                modifier = Modifier.padding(top = 24.dp),
                textAlign = TextAlign.Center
            )
        }
    }
}
