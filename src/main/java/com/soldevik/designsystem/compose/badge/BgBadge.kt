/*
 * Draws a badge in one of three styles: an accent icon on a circle, a counter text pill, or a
 * plain dot indicator. Each style can have an outline ring. BgBadge first merges its alias
 * parameters into one type and one outline width. It can also fix the badge size from a radius,
 * then hands off to a private renderer chosen by type. Each renderer takes its colors from
 * BgTheme.bgBadgeThemeColors and tags its semantics with setStyleId. It draws the outline by
 * painting the border color, padding inward by the outline width, then painting the fill inside.
 */
package com.soldevik.designsystem.compose.badge

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.defaultMinSize
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.shape.CircleShape
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.semantics.semantics
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.Dp
import androidx.compose.ui.unit.dp
import com.soldevik.compose.semantics.setStyleId
import com.soldevik.designsystem.compose.icon.IconWithBackground
import com.soldevik.designsystem.compose.text.BgText
import com.soldevik.designsystem.compose.theme.BgTheme

@Composable
public fun BgBadge(
    modifier: Modifier = Modifier,
    type: BadgeType = Indicator,
    outlineSize: Dp = 0.dp,
    // The same type and outline under the other names callers give them; pass one of each.
    accent: Accent? = null,
    outerBorder: Dp = outlineSize,
    borderWidth: Dp = outerBorder,
    borderSize: Dp = borderWidth,
    padding: Dp = borderSize,
    radius: Dp? = null,
) {
    // A non-null accent overrides type, so accent = X renders X even when type is also passed.
    val type = accent ?: type
    // The width aliases default down the chain outlineSize, outerBorder, borderWidth, borderSize,
    // padding, so padding holds the result. If two are passed, the later one wins: outlineSize =
    // 2.dp with borderWidth = 1.dp gives 1.dp.
    val outlineSize = padding
    // The radius becomes a square of twice its size, so radius 4.dp gives 8.dp. This size is
    // placed ahead of each renderer's own modifiers.
    val modifier = if (radius != null) modifier.size(radius * 2) else modifier
    when (type) {
        is Accent -> AccentBadge(
            modifier = modifier,
            accent = type,
            outlineSize = outlineSize,
        )

        is Counter -> CounterBadge(
            modifier = modifier,
            counter = type,
            outlineSize = outlineSize,
        )

        Indicator -> IndicatorBadge(
            modifier = modifier,
            outlineSize = outlineSize,
        )
    }
}

@Composable
private fun AccentBadge(
    modifier: Modifier,
    accent: Accent,
    outlineSize: Dp,
) {
    // The total size is backgroundSize plus the outline on both sides. For example, backgroundSize
    // 20 with a 2.dp outline gives 24.dp, and the padding of 2.dp that follows leaves 20.dp for
    // the icon's own background circle.
    val accentColors = BgTheme.bgBadgeThemeColors.accentColors
    val backgroundSize = accent.backgroundSize
    val badgeShape = CircleShape

    IconWithBackground(
        modifier = modifier
            .semantics(mergeDescendants = false) { setStyleId(accent) }
            .size(backgroundSize.dp + outlineSize + outlineSize)
            .background(accentColors.borderColor, shape = badgeShape)
            .padding(outlineSize),
        imageVector = accent.icon,
        iconTint = accentColors.iconColor,
        iconSize = accent.iconSize,
        backgroundShape = badgeShape,
        backgroundColor = accentColors.backgroundColor,
        backgroundSize = backgroundSize,
    )
}

@Composable
private fun CounterBadge(
    modifier: Modifier,
    counter: Counter,
    outlineSize: Dp,
) {
    val counterColors = BgTheme.bgBadgeThemeColors.counterColors
    // A 14.dp floor on both axes keeps a one-digit counter at least round. A 30.dp corner radius
    // rounds the pill ends fully at these heights, because RoundedCornerShape clamps corners to
    // half the shortest side.
    val textPadding = 4.dp
    val minimumDimensions = 14.dp
    val cornerRadius = RoundedCornerShape(30.dp)

    // The modifier order makes the layers: the border color across the full pill, an inset by
    // outlineSize, the fill color, then 4.dp of side padding around the text. The minimum size
    // covers the outline as well.
    BgText(
        modifier = modifier
            .semantics(mergeDescendants = false) { setStyleId(counter) }
            .defaultMinSize(minWidth = minimumDimensions, minHeight = minimumDimensions)
            .background(
                color = counterColors.borderColor,
                shape = cornerRadius,
            )
            .padding(outlineSize)
            .background(
                color = counterColors.fillColor,
                shape = cornerRadius,
            )
            .padding(
                horizontal = textPadding,
                vertical = 0.dp,
            ),
        color = counterColors.textColor,
        style = BgTheme.typography.overline,
        maxLines = 1,
        textAlign = TextAlign.Center,
        text = counter.value,
    )
}

@Composable
private fun IndicatorBadge(
    modifier: Modifier,
    outlineSize: Dp,
) {
    val indicatorColors = BgTheme.bgBadgeThemeColors.indicatorColors

    // The Box has no content, so its size comes only from the caller's modifier, such as the
    // radius size, plus the outline padding. Clipping before each background makes both the ring
    // and the fill circular.
    Box(
        modifier = modifier
            .semantics(mergeDescendants = false) { setStyleId(Indicator) }
            .clip(CircleShape)
            .background(indicatorColors.borderColor)
            .padding(outlineSize)
            .clip(CircleShape)
            .background(indicatorColors.fillColor)
    )
}
