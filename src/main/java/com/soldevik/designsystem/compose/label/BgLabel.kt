/*
 * Renders a rounded pill label: a row with a background and a 1.dp border, an optional small icon,
 * then caption text. All its colors come from one of five theme color sets, picked by style. The
 * icon and the text get fixed test tags, and the icon's semantics also carry its drawable id.
 */
package com.soldevik.designsystem.compose.label

import androidx.compose.foundation.background
import androidx.compose.foundation.border
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.testTag
import androidx.compose.ui.semantics.semantics
import androidx.compose.ui.semantics.testTag
import androidx.compose.ui.unit.dp
import com.soldevik.compose.semantics.drawableId
import com.soldevik.designsystem.compose.icon.BgIcon
import com.soldevik.designsystem.compose.icon.BgIconSize
import com.soldevik.designsystem.compose.icon.DrawableResource
import com.soldevik.designsystem.compose.text.BgText
import com.soldevik.designsystem.compose.theme.BgTheme

const val BG_LABEL_ICON_TAG = "bg_label_icon_tag"

const val BG_LABEL_TEXT_TAG = "bg_label_text_tag"

@Composable
fun BgLabel(
    text: String,
    modifier: Modifier = Modifier,
    icon: DrawableResource.BgIcon? = null,
    style: BgLabelStyle = BgLabelStyle.DEFAULT,
    // The same style under the names some callers give it; pass one.
    backgroundStyle: BgLabelStyle = style,
    labelStyle: BgLabelStyle = backgroundStyle,
) {
    // Precedence runs labelStyle, then backgroundStyle, then style, since each default falls back
    // to the parameter before it: style = ERROR with backgroundStyle = SUCCESS gives SUCCESS.
    val style = labelStyle
    val colors = getColorsForStyle(style)

    Row(
        modifier = modifier
            .background(color = colors.labelEmphasisBackground, shape = RoundedCornerShape(36.dp))
            .border(width = 1.dp, color = colors.labelStroke, shape = RoundedCornerShape(36.dp))
            .padding(horizontal = 8.dp, vertical = 4.dp),
        horizontalArrangement = Arrangement.spacedBy(4.dp),
        verticalAlignment = Alignment.CenterVertically

    ) {
        // With no icon the row holds only the text, so spacedBy adds no gap.
        icon?.let {
            BgIcon(
                icon = it,
                tint = colors.labelSolidContentText,
                size = BgIconSize.Small,
                modifier = Modifier
                    .semantics {
                        testTag = BG_LABEL_ICON_TAG
                        // Uses the same resource the icon draws, so a semantics query can check
                        // which drawable is shown.
                        drawableId = icon.resId
                    }
            )
        }

        // Always drawn, even when text is empty, so the label keeps its padded outline.
        BgText(
            text = text,
            textStyle = BgTheme.typography.caption1,
            modifier = Modifier.testTag(BG_LABEL_TEXT_TAG),
            color = colors.labelSolidContentText
        )
    }
}

@Composable
private fun getColorsForStyle(style: BgLabelStyle): BgLabelColors {
    val theme = BgTheme.bgLabelTheme
    // Exhaustive over the enum, so a new BgLabelStyle fails to compile until it is mapped here;
    // note that ALERT uses the yellow set.
    return when (style) {
        BgLabelStyle.DEFAULT -> theme.greyColors
        BgLabelStyle.INFORMATIVE -> theme.blueColors
        BgLabelStyle.SUCCESS -> theme.greenColors
        BgLabelStyle.ALERT -> theme.yellowColors
        BgLabelStyle.ERROR -> theme.redColors
    }
}
