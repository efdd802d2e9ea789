/*
 * Draws a message box with rounded corners, a background, a one-pixel-wide border, an optional
 * tinted icon and a line of body text, all coloured by an InlineMessageStyle. There are two public
 * entry points: one takes a plain String plus alias parameters, and the other takes an
 * AnnotatedString with a click callback. Both look up colours through getColorsForStyle and attach
 * the style as the styleId semantics property. Both then pass their text to a private scaffold
 * that lays out the box and the icon row. The preview renders one message for each of the five
 * styles.
 */
package com.soldevik.inlinemessage

import androidx.compose.foundation.background
import androidx.compose.foundation.border
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.runtime.Composable
import androidx.compose.runtime.ReadOnlyComposable
import androidx.compose.runtime.remember
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.testTag
import androidx.compose.ui.semantics.SemanticsPropertyReceiver
import androidx.compose.ui.semantics.semantics
import androidx.compose.ui.text.AnnotatedString
import androidx.compose.ui.tooling.preview.Preview
import androidx.compose.ui.unit.dp

import com.soldevik.compose.semantics.styleId
import com.soldevik.designsystem.compose.icon.BgIcon
import com.soldevik.designsystem.compose.icon.BgIconSize
import com.soldevik.designsystem.compose.icon.DrawableResource
import com.soldevik.designsystem.compose.inlinemessage.InlineMessageColors
import com.soldevik.designsystem.compose.text.BgText
import com.soldevik.designsystem.compose.theme.BgTheme

/**
 * These tags are applied to the box, the icon and the text, so UI tests can find each node.
 */
const val INLINE_MESSAGE_ROOT_TAG = "inline_message_root_tag"
const val INLINE_MESSAGE_ICON_TAG = "inline_message_icon_tag"
const val INLINE_MESSAGE_TEXT_TAG = "inline_message_text_tag"

/**
 * A Blueground inline message.
 *
 * @param text The inline message to show
 * @param modifier Modifier to be applied to the internal layout.
 * @param style Style for [InlineMessage]
 */
@Composable
fun InlineMessage(
    text: String? = null,
    modifier: Modifier = Modifier,
    icon: DrawableResource.BgIcon? = null,
    style: InlineMessageStyle = InlineMessageStyle.DEFAULT,
    // The same values under the names some callers give them; pass one of each.
    messageText: String? = text,
    messageIcon: DrawableResource.BgIcon? = icon,
    iconResource: DrawableResource.BgIcon? = messageIcon,
    messageStyle: InlineMessageStyle = style,
) {
    // Each alias defaults to the parameter before it, so the last alias passed wins. For example,
    // icon = A with messageIcon = B gives B, and iconResource overrides both. If neither text nor
    // messageText is given, requireNotNull throws IllegalArgumentException.
    val text = requireNotNull(messageText)
    val icon = iconResource
    val style = messageStyle
    val colors = getColorsForStyle(style)
    // Because remember is keyed on style, the same semantics lambda is reused across
    // recompositions until the style changes.
    InlineMessageScaffold(
        colors = colors,
        modifier = modifier.semantics(properties = remember<SemanticsPropertyReceiver.() -> Unit>(style) {
            { styleId = style }
        }),
        icon = icon
    ) {
        // The text's 12dp start padding sits after the icon's own 16dp start padding, or at the
        // box edge when there is no icon.
        BgText(
            text = text,
            style = BgTheme.typography.body1,
            modifier = Modifier
                .testTag(INLINE_MESSAGE_TEXT_TAG)
                .padding(start = 12.dp, end = 16.dp, top = 14.dp, bottom = 16.dp),
            color = colors.textColor
        )
    }
}

/**
 * A Blueground inline message.
 *
 * @param text The inline message to show
 * @param modifier Modifier to be applied to the internal layout.
 * @param onClick Click listener for the text
 * @param style Style for [InlineMessage]
 */
@Composable
fun InlineMessage(
    text: AnnotatedString,
    modifier: Modifier = Modifier,
    onClick: (AnnotatedString.Range<String>) -> Unit = {},
    icon: DrawableResource.BgIcon? = null,
    style: InlineMessageStyle = InlineMessageStyle.DEFAULT
) {
    // This variant has the same layout as the String version, but its onClick is handed unchanged
    // to BgText. The default onClick does nothing.
    val colors = getColorsForStyle(style)
    InlineMessageScaffold(
        colors = colors,
        modifier = modifier.semantics(properties = remember<SemanticsPropertyReceiver.() -> Unit>(style) {
            { styleId = style }
        }),
        icon = icon
    ) {
        BgText(
            text = text,
            style = BgTheme.typography.body1,
            modifier = Modifier
                .testTag(INLINE_MESSAGE_TEXT_TAG)
                .padding(start = 12.dp, end = 16.dp, top = 14.dp, bottom = 16.dp),
            onClick = onClick,
            color = colors.textColor
        )
    }
}

/**
 * The caller's modifier comes first in the chain, so any size or padding it sets applies outside
 * the background and border.
 */
@Composable
private fun InlineMessageScaffold(
    colors: InlineMessageColors,
    modifier: Modifier = Modifier,
    icon: DrawableResource.BgIcon?,
    content: @Composable () -> Unit
) {
    // The background and the border share one shape so that both follow the same 4dp corners. The
    // background comes before the border in the chain, so the stroke is drawn on top of the fill.
    val shape = RoundedCornerShape(4.dp)
    Box(
        modifier = modifier
            .testTag(INLINE_MESSAGE_ROOT_TAG)
            .background(colors.backgroundColor, shape)
            .border(1.dp, colors.strokeColor, shape = shape)
    ) {
        // The row takes the full width whatever the text length, so the background and border
        // always span the available width.
        Row(modifier = Modifier.fillMaxWidth()) {
            // When icon is null, nothing is drawn here and the text content becomes the first
            // child of the row.
            if (icon != null) {
                BgIcon(
                    modifier = Modifier
                        .testTag(INLINE_MESSAGE_ICON_TAG)
                        .padding(start = 16.dp, top = 18.dp),
                    icon = icon,
                    size = BgIconSize.Small,
                    tint = colors.iconColor
                )
            }
            content()
        }
    }
}

@Composable
fun getColorsForStyle(inlineMessageStyle: InlineMessageStyle): InlineMessageColors {
    val theme = BgTheme.inlineMessageTheme
    return when (inlineMessageStyle) {
        InlineMessageStyle.DEFAULT -> theme.defaultColors
        InlineMessageStyle.INFORMATIVE -> theme.informativeColors
        InlineMessageStyle.SUCCESS -> theme.successColors
        InlineMessageStyle.ALERT -> theme.alertColors
        InlineMessageStyle.ERROR -> theme.errorColors
    }
}

/**
 * Wrapping the messages in BgTheme lets getColorsForStyle resolve colours. The Column stacks one
 * message per style with 8dp between them.
 */
@Preview(showBackground = true)
@Suppress("ktlint:standard:function-naming")
@Composable
fun InlineMessagePreview() {
    BgTheme {
        Column(
            verticalArrangement = Arrangement.spacedBy(space = 8.dp)
        ) {
            InlineMessage(text = "It has reference a lorem ipsum.", style = InlineMessageStyle.DEFAULT)
            InlineMessage(text = "It has reference a lorem ipsum.", style = InlineMessageStyle.INFORMATIVE)
            InlineMessage(text = "It has reference a lorem ipsum.", style = InlineMessageStyle.SUCCESS)
            InlineMessage(text = "It has reference a lorem ipsum.", style = InlineMessageStyle.ALERT)
            InlineMessage(text = "It has reference a lorem ipsum.", style = InlineMessageStyle.ERROR)
        }
    }
}
