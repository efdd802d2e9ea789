/*
 * Draws three kinds of selectable, rounded chip: a one-letter chip, a choice chip and a filter
 * chip. Each public variant settles its parameter aliases, picks colours from getChipColors and
 * hands off to the private BgChip. BgChip draws a bordered, clipped, clickable row and reports the
 * selected state to accessibility. Only the filter chip adds leading content: a check icon that
 * animates in while it is selected. Error state changes only the border colour, so it combines
 * with either selection state.
 */
package com.soldevik.designsystem.compose.chips

import androidx.compose.animation.AnimatedVisibility
import androidx.compose.foundation.background
import androidx.compose.foundation.border
import androidx.compose.foundation.clickable
import androidx.compose.foundation.interaction.MutableInteractionSource
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.RowScope
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.shape.CircleShape
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.ripple
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.alpha
import androidx.compose.ui.draw.clip
import androidx.compose.ui.semantics.SemanticsPropertyReceiver
import androidx.compose.ui.semantics.selected
import androidx.compose.ui.semantics.semantics
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.text.style.TextOverflow
import androidx.compose.ui.tooling.preview.Preview
import androidx.compose.ui.unit.dp

import com.soldevik.designsystem.compose.icon.BgIcon
import com.soldevik.designsystem.compose.icon.BgIconSize
import com.soldevik.designsystem.compose.icon.Icons
import com.soldevik.designsystem.compose.text.BgText
import com.soldevik.designsystem.compose.theme.BgTheme

/**
 * Text defaults to letter, so callers may pass either name, and text wins if both are given. The
 * chip is fixed at 36dp, and with BgChip's 12dp/8dp padding this leaves 12dp by 20dp for the
 * glyph. That is why overflow is Visible rather than Ellipsis.
 */
@Composable
fun BgLetterChip(
    letter: String? = null,
    selected: Boolean = false,
    modifier: Modifier = Modifier,
    enabled: Boolean = true,
    onClick: () -> Unit = {},
    // The same letter and state under the names some callers give them; hasError draws the
    // border in the error colour.
    text: String? = letter,
    isSelected: Boolean = selected,
    hasError: Boolean = false,
) {
    // With the defaults, neither letter nor text is set, so requireNotNull throws an
    // IllegalArgumentException; a caller must pass one of them.
    val letter = requireNotNull(text)
    val selected = isSelected
    // take(1) keeps only the first character, so the text length is never above 1 and BgChip
    // always picks CircleShape for this chip.
    BgChip(
        text = letter.take(1),
        selected = selected,
        modifier = modifier.size(36.dp),
        enabled = enabled,
        overflow = TextOverflow.Visible,
        maxLines = 1,
        colors = getChipColors(selected, hasError),
        onClick = onClick
    )
}

/**
 * The aliases chain selected → isSelected → isChecked, and only isChecked is read. Passing any one
 * of them works, and the last set in that chain wins: selected = true with isChecked = false gives
 * an unselected chip.
 */
@Composable
fun BgChoiceChip(
    text: String,
    selected: Boolean = false,
    modifier: Modifier = Modifier,
    enabled: Boolean = true,
    overflow: TextOverflow = TextOverflow.Ellipsis,
    maxLines: Int = 1,
    onClick: () -> Unit = {},
    // The same state under the names some callers give it; hasError draws the border in the
    // error colour.
    isSelected: Boolean = selected,
    isChecked: Boolean = isSelected,
    hasError: Boolean = false,
) {
    val selected = isChecked
    BgChip(
        text = text,
        selected = selected,
        modifier = modifier,
        enabled = enabled,
        overflow = overflow,
        maxLines = maxLines,
        colors = getChipColors(selected, hasError),
        onClick = onClick
    )
}

/**
 * Here the chain runs the other way: selected defaults to isSelected and selected is read, so
 * selected wins when both are passed.
 */
@Composable
fun BgFilterChip(
    text: String,
    isSelected: Boolean = false,
    modifier: Modifier = Modifier,
    enabled: Boolean = true,
    overflow: TextOverflow = TextOverflow.Ellipsis,
    maxLines: Int = 1,
    onClick: () -> Unit = {},
    // The same state under the name some callers give it; hasError draws the border in the error
    // colour.
    selected: Boolean = isSelected,
    hasError: Boolean = false,
) {
    val isSelected = selected
    // Computed once so the check icon and the chip body share the same colour set.
    val chipColors = getChipColors(isSelected, hasError)

    BgChip(
        text = text,
        selected = isSelected,
        modifier = modifier,
        enabled = enabled,
        overflow = overflow,
        maxLines = maxLines,
        colors = chipColors,
        content = {
            AnimatedVisibility(visible = isSelected, modifier = Modifier.align(Alignment.CenterVertically)) {
                // AnimatedVisibility fades and resizes this icon in or out as the selection
                // toggles, so the label shifts smoothly. The 4dp end padding separates the icon
                // from the text.
                BgIcon(
                    modifier = Modifier.padding(end = 4.dp),
                    icon = Icons.check,
                    size = BgIconSize.Small,
                    color = chipColors.iconColor
                )
            }
        },
        onClick = onClick
    )
}

/**
 * Shared renderer for every chip variant; the content slot is placed before the label inside the
 * same Row.
 */
@Composable
private fun BgChip(
    text: String,
    selected: Boolean,
    modifier: Modifier = Modifier,
    enabled: Boolean = true,
    overflow: TextOverflow = TextOverflow.Ellipsis,
    maxLines: Int = 1,
    colors: ChipsColors = getChipColors(selected),
    content: @Composable RowScope.() -> Unit = {},
    onClick: () -> Unit = {},
) {

    // Shape is chosen by text length: "K" (length 1) or an empty string gets a circle, while
    // "Bali" (length 4) gets a pill with 40dp corners.
    val shape = if (text.length > 1) RoundedCornerShape(40.dp) else CircleShape
    // A disabled chip stays in the layout but is drawn at 40% opacity.
    val transitionFraction = if (enabled) 1f else 0.4f

    // Keyed on selected, so the semantics lambda is only rebuilt when the selection changes; it
    // exposes the selected state to accessibility services.
    val semanticsProperties: SemanticsPropertyReceiver.() -> Unit = remember(selected) {
        {
            this.selected = selected
        }
    }

    // The caller's modifier is applied outermost, so sizes such as the letter chip's 36dp include
    // the padding. Clip comes before the background and the ripple so both stay inside the shape.
    // The padding is innermost, so the whole coloured area stays clickable.
    Row(
        modifier = modifier
            .semantics(mergeDescendants = false, properties = semanticsProperties)
            .alpha(transitionFraction)
            .border(1.dp, colors.borderColor, shape)
            .clip(shape)
            .background(colors.backgroundColor)
            .clickable(
                interactionSource = remember { MutableInteractionSource() },
                indication = ripple(),
                enabled = enabled,
                onClick = remember(enabled, onClick) { { if (enabled) onClick() } }
            )
            .padding(horizontal = 12.dp, vertical = 8.dp)
    ) {
        // Runs before the text so leading content, such as the filter check icon, sits to the left
        // of the label.
        content()
        BgText(
            modifier = Modifier.align(Alignment.CenterVertically),
            text = text,
            style = BgTheme.typography.body2,
            color = colors.textColor,
            overflow = overflow,
            maxLines = maxLines,
            textAlign = TextAlign.Center
        )
    }
}

/**
 * Selected chips get the secondary surface and a brand border, and unselected ones get the primary
 * surface and a primary border. Text and icon colours are the same in both cases. When hasError is
 * set, copy replaces only the border colour with the error accent, keeping the selection-based
 * background.
 */
@Composable
private fun getChipColors(
    selected: Boolean,
    hasError: Boolean = false,
): ChipsColors {
    return if (selected) {
        ChipsColors(
            backgroundColor = BgTheme.bgSurfaceColors.surfaceSecondary,
            borderColor = BgTheme.bgBorderColors.borderBrand,
            textColor = BgTheme.bgTextColors.textPrimary,
            iconColor = BgTheme.bgIconColors.iconBrand
        )
    } else {
        ChipsColors(
            backgroundColor = BgTheme.bgSurfaceColors.surfacePrimary,
            borderColor = BgTheme.bgBorderColors.borderPrimary,
            textColor = BgTheme.bgTextColors.textPrimary,
            iconColor = BgTheme.bgIconColors.iconBrand
        )
    }.let { if (hasError) it.copy(borderColor = BgTheme.bgBorderColors.borderAccentError) else it }
}

// region Preview
@Preview
@Composable
fun BgLetterChipPreview() {
    BgTheme {
        Row(horizontalArrangement = Arrangement.spacedBy(4.dp)) {
            // Covers all four combinations of selected and enabled for the letter chip.
            BgLetterChip(letter = "K", selected = false)
            BgLetterChip(letter = "K", selected = true)
            BgLetterChip(letter = "K", selected = false, enabled = false)
            BgLetterChip(letter = "K", selected = true, enabled = false)
        }
    }
}

@Preview
@Composable
fun BgChoiceChipPreview() {
    BgTheme {
        Row(horizontalArrangement = Arrangement.spacedBy(4.dp)) {
            // Mixes a short and a longer label to show the pill shape at different widths.
            BgChoiceChip(text = "Bali", selected = false)
            BgChoiceChip(text = "Lisbon", selected = true)
            BgChoiceChip(text = "Lisbon", selected = false, enabled = false)

        }
        Column {
            // Repeats the same three chips stacked vertically.
            BgChoiceChip(text = "Bali", selected = false)
            BgChoiceChip(text = "Lisbon", selected = true)
            BgChoiceChip(text = "Lisbon", selected = false, enabled = false)
        }
    }
}

@Preview
@Composable
fun BgFilterChipPreview() {
    BgTheme {
        Row(horizontalArrangement = Arrangement.spacedBy(4.dp)) {
            // Filter 2 and Filter 4 show the check icon, and Filter 4 also shows it at reduced
            // opacity.
            BgFilterChip(text = "Filter 1", isSelected = false)
            BgFilterChip(text = "Filter 2", isSelected = true)
            BgFilterChip(text = "Filter 3", isSelected = false, enabled = false)
            BgFilterChip(text = "Filter 4", isSelected = true, enabled = false)
        }
        Column {
            BgFilterChip(text = "Filter 1", isSelected = false)
            BgFilterChip(text = "Filter 2", isSelected = true)
            BgFilterChip(text = "Filter 3", isSelected = false, enabled = false)
            BgFilterChip(text = "Filter 4", isSelected = true, enabled = false)
        }
    }
}
// endregion
