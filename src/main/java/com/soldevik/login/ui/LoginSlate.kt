/*
 * Draws a top-aligned, horizontally centred column with a large illustration, a title, a styled
 * description and, optionally, a full-width action button. The caller's modifier sets the column's
 * size and padding. The gaps between the children are fixed. The two tags let UI tests find the
 * description and the button.
 */
package com.soldevik.login.ui

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.size
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.testTag
import androidx.compose.ui.text.AnnotatedString
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.dp

import com.soldevik.designsystem.compose.button.DefaultButton
import com.soldevik.designsystem.compose.icon.DrawableResource
import com.soldevik.designsystem.compose.icon.Illustration
import com.soldevik.designsystem.compose.icon.IllustrationSize
import com.soldevik.designsystem.compose.text.BgText
import com.soldevik.designsystem.compose.theme.BgTheme

/**
 * Test tags for UI lookups; tests that search by these strings break if the values change.
 */
const val LOGIN_SLATE_DESCRIPTION_TAG = "login_slate_description_tag"
const val LOGIN_SLATE_BUTTON_TAG = "login_slate_button_tag"

/**
 * onButtonClicked defaults to a no-op, so a labelled button with no handler still renders but does
 * nothing. showLoader only reaches the button, so it has no visible effect when buttonText is
 * null.
 */
@Composable
fun LoginSlate(
    modifier: Modifier,
    illustration: DrawableResource.Illustration,
    title: String,
    description: AnnotatedString,
    showLoader: Boolean = false,
    buttonText: String? = null,
    onButtonClicked: () -> Unit = {}
) {
    // With Arrangement.Top, any extra height from the caller's modifier stays empty below the
    // content rather than being spread between the children.
    Column(
        modifier = modifier,
        verticalArrangement = Arrangement.Top,
        horizontalAlignment = Alignment.CenterHorizontally
    ) {
        Illustration(icon = illustration, size = IllustrationSize.Large)
        Spacer(modifier = Modifier.size(8.dp))
        BgText(
            text = title,
            style = BgTheme.typography.subtitle1,
            textAlign = TextAlign.Center
        )
        Spacer(modifier = Modifier.size(4.dp))
        // Taking an AnnotatedString keeps any styling spans the caller puts in the description.
        BgText(
            text = description,
            style = BgTheme.typography.body1,
            modifier = Modifier.testTag(LOGIN_SLATE_DESCRIPTION_TAG),
            textAlign = TextAlign.Center
        )
        // The button is only shown when a label is given
        if (buttonText != null) {
            // This 24dp gap sits inside the condition, so no trailing space is left when there is
            // no button.
            Spacer(modifier = Modifier.size(24.dp))
            // While showLoader is true the button shows progress and takes no taps.
            DefaultButton(
                text = buttonText,
                modifier = Modifier.fillMaxWidth().testTag(LOGIN_SLATE_BUTTON_TAG),
                isLoading = showLoader,
                onClick = onButtonClicked
            )
        }
    }
}
