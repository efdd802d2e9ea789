/*
 * Wraps a bare BasicTextField in the design system's theme, with transparent background and
 * indicators. It styles the selection handles and highlight, the cursor and the text from the
 * theme's text field colors. While the text is empty it shows a hint in the decoration box, tagged
 * so UI tests can find it.
 */
package com.soldevik.designsystem.compose.text

import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.text.BasicTextField
import androidx.compose.foundation.text.selection.LocalTextSelectionColors
import androidx.compose.foundation.text.selection.TextSelectionColors
import androidx.compose.runtime.Composable
import androidx.compose.runtime.CompositionLocalProvider
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.SolidColor
import androidx.compose.ui.platform.testTag
import com.soldevik.designsystem.compose.theme.BgTheme

/**
 * Test tag on the hint; tests can check that it disappears once the text is not empty.
 */
const val BG_BASIC_TEXT_FIELD_HINT_TAG = "bg_basic_text_field_hint_tag"

@Composable
fun BgBasicTextField(
    text: String,
    hint: String,
    onTextChange: (String) -> Unit = {},
    modifier: Modifier = Modifier,
    maxLines: Int = Int.MAX_VALUE,
    enabled: Boolean = true,
    // The same callback and flag under the names some callers give them.
    onValueChange: (String) -> Unit = onTextChange,
    isEnabled: Boolean = enabled,
) {
    // The defaults let callers pass either name; if both are given, onValueChange and isEnabled
    // win. Shadowing the parameters keeps the body on the shorter names.
    val onTextChange = onValueChange
    val enabled = isEnabled
    // The copy keeps every other theme color and changes only these three.
    ProvideBgTextFieldThemeColors(
        bgTextFieldThemeColors = BgTheme.bgTextFieldThemeColors.copy(
            backgroundColor = Color.Transparent,
            focusedIndicatorColor = Color.Transparent,
            unfocusedIndicatorColor = Color.Transparent,
        ),
    ) {
        CompositionLocalProvider(
            LocalTextSelectionColors provides TextSelectionColors(
                handleColor = BgTheme.bgTextFieldThemeColors.textSelectionHandleColor,
                backgroundColor = BgTheme.bgTextFieldThemeColors.textSelectionColor,
            ),
        ) {
            // body1 with the theme's text color, so typed text and the hint share size but differ
            // in color.
            val textStyle = BgTheme.typography.body1.copy(
                color = BgTheme.bgTextFieldThemeColors.textColor,
            )

            BasicTextField(
                value = text,
                onValueChange = onTextChange,
                modifier = modifier,
                enabled = enabled,
                cursorBrush = SolidColor(
                    value = BgTheme.bgTextFieldThemeColors.cursorColor,
                ),
                textStyle = textStyle,
                maxLines = maxLines,
                decorationBox = { innerTextField ->
                    if (text.isEmpty()) {
                        // The hint uses labelColor, not textColor. innerTextField() must still run
                        // after it, or no editable text or cursor appears.
                        BgText(
                            text = hint,
                            style = BgTheme.typography.body1,
                            color = BgTheme.bgTextFieldThemeColors.labelColor,
                            modifier = Modifier
                                .fillMaxWidth()
                                .testTag(BG_BASIC_TEXT_FIELD_HINT_TAG),
                        )
                    }

                    innerTextField()
                },
            )
        }
    }
}
