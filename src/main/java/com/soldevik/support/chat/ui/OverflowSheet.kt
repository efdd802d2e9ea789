/*
 * Renders a full-width rounded card with a message above a centered row of two small buttons, a
 * ghost button then a default button, passing their clicks straight to the caller's lambdas. It
 * holds no state, the card color follows the system theme, and test tags on each part let UI tests
 * find them.
 */
package com.soldevik.support.chat.ui

import androidx.compose.foundation.background
import androidx.compose.foundation.isSystemInDarkTheme
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.shadow
import androidx.compose.ui.platform.testTag
import androidx.compose.ui.unit.dp

import com.soldevik.designsystem.compose.button.DefaultButton
import com.soldevik.designsystem.compose.button.DefaultButtonSize
import com.soldevik.designsystem.compose.button.GhostButton
import com.soldevik.designsystem.compose.button.GhostButtonSize
import com.soldevik.designsystem.compose.text.BgText
import com.soldevik.designsystem.compose.theme.BgTheme
import com.soldevik.designsystem.compose.theme.colors.BgColorPalette

/**
 * Kept at file level and shared by the shadow, so the outline and the clipped fill both follow the
 * 16 dp corners.
 */
private val shape = RoundedCornerShape(16.dp)

/**
 * Internal tags let tests in the same module find the root, message and both buttons.
 */
internal const val OVERFLOW_ROOT_TAG: String = "overflow_root_tag"
internal const val OVERFLOW_MESSAGE_TAG: String = "overflow_message_tag"
internal const val OVERFLOW_SECONDARY_BUTTON_TAG: String = "overflow_secondary_button_tag"
internal const val OVERFLOW_PRIMARY_BUTTON_TAG: String = "overflow_primary_button_tag"

@Composable
internal fun OverflowSheet(
    modifier: Modifier = Modifier,
    message: String,
    onSecondaryButtonClick: () -> Unit,
    onPrimaryButtonClick: () -> Unit,
    secondaryButtonTitle: String,
    primaryButtonTitle: String,
) {
    // Read on each recomposition, so a system theme change swaps between the jet and white greys.
    val isDarkTheme = isSystemInDarkTheme()

    val backgroundColor =
        if (isDarkTheme) BgColorPalette.Grey.jet
        else BgColorPalette.Grey.white

    // The caller's modifier is applied first. Shadow precedes background so its clipping, on by
    // default when elevation is above zero, keeps the fill inside the rounded shape, and the
    // padding applied last insets the content 16 dp.
    Column(
        modifier = modifier
            .testTag(OVERFLOW_ROOT_TAG)
            .fillMaxWidth()
            .shadow(
                elevation = 20.dp,
                shape = shape
            )
            .background(backgroundColor)
            .padding(16.dp),
        horizontalAlignment = Alignment.CenterHorizontally,
    ) {
        BgText(
            modifier = Modifier.testTag(OVERFLOW_MESSAGE_TAG),
            text = message,
            style = BgTheme.typography.body2,
            color = BgTheme.bgTextThemeColors.textColorSecondary
        )
        // 24 dp top padding separates the buttons from the message; Top alignment lines up their
        // top edges.
        Row(
            modifier = Modifier.padding(top = 24.dp),
            horizontalArrangement = Arrangement.Center,
            verticalAlignment = Alignment.Top
        ) {
            GhostButton(
                modifier = Modifier.testTag(OVERFLOW_SECONDARY_BUTTON_TAG),
                text = secondaryButtonTitle,
                size = GhostButtonSize.Small,
                onClick = onSecondaryButtonClick
            )
            // The 8 dp start padding spaces this button from the ghost button.
            DefaultButton(
                modifier = Modifier
                    .padding(start = 8.dp)
                    .testTag(OVERFLOW_PRIMARY_BUTTON_TAG),
                text = primaryButtonTitle,
                size = DefaultButtonSize.Small,
                onClick = onPrimaryButtonClick
            )
        }
    }
}
