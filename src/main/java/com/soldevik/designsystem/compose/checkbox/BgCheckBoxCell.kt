/*
 * Renders a checkbox cell as a clickable row: a text area that takes the remaining width, a 24dp
 * gap, and a trailing checkbox. The public entry point picks a Regular or Bold body from the
 * style, and both bodies share one scaffold that owns the click, selection semantics and test tag.
 * When a Regular cell has a subtitle, a custom subcompose layout puts title and subtitle on one
 * line and decides how to split the width when they don't both fit. The tag constants at the end
 * let tests find the root, title, subtitle and explanatory text.
 */
package com.soldevik.designsystem.compose.checkbox

import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.width
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.layout.MeasureResult
import androidx.compose.ui.layout.MeasureScope
import androidx.compose.ui.layout.Placeable
import androidx.compose.ui.layout.SubcomposeLayout
import androidx.compose.ui.platform.testTag
import androidx.compose.ui.semantics.disabled
import androidx.compose.ui.semantics.selected
import androidx.compose.ui.semantics.semantics
import androidx.compose.ui.semantics.testTag
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.style.TextOverflow
import androidx.compose.ui.unit.Constraints
import androidx.compose.ui.unit.dp
import com.soldevik.designsystem.compose.text.BgText
import com.soldevik.designsystem.compose.theme.BgTheme
import kotlin.math.roundToInt

/**
 *
 * Renders a checkbox cell component with either a regular, or a bold text style.
 *
 * @param [enabled] Whether the cell and checkbox are enabled for user interaction.
 * @param [checked] Whether the checkbox is checked, or unchecked.
 * @param [checkboxCellStyle] The [BgCheckboxCellStyle] that contains the bold, or
 * regular texts for display in the component.
 * @param [explanatoryText] An optional [String] for explanatory content to be
 * displayed in the cell.
 * @param [onCheckedChange] A callback that captures any state changes to [checked].
 * @param [modifier] An optional [Modifier] to be applied to the cell.
 */
@Composable
fun BgCheckboxCell(
    enabled: Boolean,
    checked: Boolean,
    checkboxCellStyle: BgCheckboxCellStyle,
    explanatoryText: String?,
    onCheckedChange: ((Boolean) -> Unit)?,
    modifier: Modifier = Modifier
) {
    // The style decides the body; only Regular carries a subtitle, so a Bold cell never shows one.
    when (checkboxCellStyle) {
        is BgCheckboxCellStyle.Regular -> BgCheckboxCellRegular(
            enabled = enabled,
            checked = checked,
            title = checkboxCellStyle.title,
            explanatoryText = explanatoryText,
            subtitle = checkboxCellStyle.subtitle,
            onCheckedChange = onCheckedChange,
            modifier = modifier
        )
        is BgCheckboxCellStyle.Bold -> BgCheckboxCellBold(
            enabled = enabled,
            checked = checked,
            title = checkboxCellStyle.title,
            explanatoryText = explanatoryText,
            onCheckedChange = onCheckedChange,
            modifier = modifier
        )
    }
}

@Composable
private fun BgCheckboxCellRegular(
    enabled: Boolean,
    checked: Boolean,
    title: String,
    subtitle: String?,
    explanatoryText: String?,
    onCheckedChange: ((Boolean) -> Unit)?,
    modifier: Modifier = Modifier
) {
    BgCheckboxCellScaffold(enabled, checked, onCheckedChange, modifier) {
        Column {
            // A null or blank subtitle gives a title that may wrap to two lines; otherwise title
            // and subtitle share one line and each is cut to a single line.
            if (subtitle.isNullOrBlank()) {
                BgText(
                    text = title,
                    style = BgTheme.typography.body1,
                    textOverflow = TextOverflow.Ellipsis,
                    maxLines = 2,
                    modifier = Modifier.testTag(CHECK_BOX_CELL_TITLE_TAG),
                    color = BgTheme.bgTextThemeColors.textColorPrimary
                )
            } else {
                TitleSubtitleRow(title, subtitle)
            }
            // Blank explanatory text is treated like null and adds no node, so the test tag is
            // then absent.
            if (!explanatoryText.isNullOrBlank()) {
                BgText(
                    text = explanatoryText,
                    style = BgTheme.typography.caption1,
                    color = BgTheme.bgTextThemeColors.textColorSecondary,
                    modifier = Modifier.testTag(CHECK_BOX_CELL_EXPLANATORY_TEXT_TAG)
                )
            }
        }
    }
}

@Composable
private fun BgCheckboxCellBold(
    enabled: Boolean,
    checked: Boolean,
    title: String,
    explanatoryText: String?,
    onCheckedChange: ((Boolean) -> Unit)?,
    modifier: Modifier = Modifier
) {
    BgCheckboxCellScaffold(enabled, checked, onCheckedChange, modifier) {
        // The 8dp spacing only appears between children, so a title with no explanatory text gets
        // no extra gap.
        Column(
            verticalArrangement = Arrangement.spacedBy(8.dp)
        ) {
            BgText(
                text = title,
                style = BgTheme.typography.subtitle1.copy(fontWeight = FontWeight.Bold),
                textOverflow = TextOverflow.Ellipsis,
                maxLines = 2,
                modifier = Modifier.testTag(CHECK_BOX_CELL_TITLE_TAG),
                color = BgTheme.bgTextThemeColors.textColorPrimary
            )
            // Unlike the Regular body, the explanatory text here uses body2 and the primary text
            // colour.
            if (!explanatoryText.isNullOrBlank()) {
                BgText(
                    text = explanatoryText,
                    style = BgTheme.typography.body2,
                    modifier = Modifier.testTag(CHECK_BOX_CELL_EXPLANATORY_TEXT_TAG),
                    color = BgTheme.bgTextThemeColors.textColorPrimary
                )
            }
        }
    }
}

@Composable
private fun BgCheckboxCellScaffold(
    enabled: Boolean,
    checked: Boolean,
    onCheckedChange: ((Boolean) -> Unit)?,
    modifier: Modifier = Modifier,
    content: @Composable () -> Unit
) {
    // The semantics and clickable are applied before the caller's modifier, so the click and the
    // root tag cover the whole row, including any padding the caller adds.
    Row(
        modifier = Modifier
            .semantics(mergeDescendants = false) {
                // Reports the checked state as "selected" for accessibility and tests.
                this.selected = checked

                // A disabled cell is marked disabled in semantics, and the clickable below is
                // switched off too.
                if (!enabled) {
                    this.disabled()
                }

                // Tests reach the row through this tag.
                testTag = CHECK_BOX_CELL_ROOT_TAG
            }
            .clickable(
                enabled = enabled,
                onClick = {
                    onCheckedChange?.invoke(!checked)
                }
            )
            .then(modifier)
            .padding(vertical = 8.dp),
        horizontalArrangement = Arrangement.Start,
        verticalAlignment = Alignment.Top
    ) {
        // The weight gives the text all width left after the gap and checkbox, so long text wraps
        // or ellipsizes instead of pushing the checkbox out.
        Box(modifier = Modifier.weight(1f), contentAlignment = Alignment.TopStart) {
            content()
        }
        // Fixed gap between the text area and the checkbox.
        Spacer(Modifier.width(24.dp))
        // The checkbox gets null as its third argument; in this file, toggling starts from the
        // row's clickable, which passes the inverse of checked.
        BgCheckBox(enabled, checked, null)
    }
}

/**
 * Feeds exactly two children to the layout below: the title first, then the subtitle, whose start
 * padding counts in its measured width.
 */
@Composable
private fun TitleSubtitleRow(title: String, subtitle: String) {
    TitleSubtitleLayout {
        BgText(
            text = title,
            style = BgTheme.typography.body1,
            textOverflow = TextOverflow.Ellipsis,
            maxLines = 1,
            modifier = Modifier.testTag(CHECK_BOX_CELL_TITLE_TAG),
            color = BgTheme.bgTextThemeColors.textColorPrimary
        )
        // Start padding separates the subtitle from the title.
        BgText(
            text = subtitle,
            style = BgTheme.typography.body2,
            textOverflow = TextOverflow.Ellipsis,
            maxLines = 1,
            modifier = Modifier
                .testTag(CHECK_BOX_CELL_SUBTITLE_TAG)
                .padding(start = 4.dp, top = 2.dp),
            color = BgTheme.bgTextThemeColors.textColorPrimary
        )
    }
}

/**
 * Measures its children twice when needed, and each pass uses its own slot key, because a slot can
 * be subcomposed only once per measure pass.
 */
@Composable
private fun TitleSubtitleLayout(
    modifier: Modifier = Modifier,
    mainContent: @Composable () -> Unit
) {
    SubcomposeLayout(
        modifier = modifier
    ) { constraints ->
        var placeables = subcompose(Slots.FirstPass, mainContent).map {
            // Empty Constraints leave width unbounded, so each child reports its natural
            // single-line width.
            it.measure(Constraints())
        }

        // Note: only handle the case where there are 2 children - a title, and a subtitle.
        if (placeables.size == 1) {
            // A single child gets all the available space
            placeables =
                listOf(subcompose(Slots.FinalPass, mainContent)[0].measure(constraints))
        } else {
            // If the two natural widths fit within maxWidth, the first-pass placeables are kept as
            // they are.
            val totalTextWidth = placeables.sumOf { it.width }
            val availableWidth = constraints.maxWidth

            if (totalTextWidth > availableWidth) {
                // From here, title and subtitle together are wider than the row.
                val titleTextWidth = placeables.first().width

                val subtitleTextWidth = placeables[1].width
                // Find the scenario where the largest child can still get the space needed
                // to have their content rendered
                val widthRequiredForTitle = availableWidth - subtitleTextWidth
                // Width left for the subtitle if the title keeps its full natural width.
                val widthRequiredForSubtitle = availableWidth - titleTextWidth

                // Fresh measurables from the second slot, so they can be measured again with new
                // limits.
                val measurables = subcompose(Slots.FinalPass, mainContent)
                placeables = when {
                    // The subtitle keeps its natural width and the title is squeezed; e.g.
                    // available 300, title 250, subtitle 100: 300 - 100 = 200, which is positive
                    // and at most 250, so the title gets maxWidth 200 and ellipsizes.
                    widthRequiredForTitle > 0 && widthRequiredForTitle <= titleTextWidth -> {
                        val subtitlePlaceable = measurables[1].measure(Constraints())
                        listOf(
                            measurables[0].measure(
                                Constraints(
                                    maxWidth = availableWidth - subtitlePlaceable.width
                                )
                            ),
                            subtitlePlaceable
                        )
                    }
                    // Reached when the subtitle alone does not leave room for the title; e.g.
                    // available 300, title 80, subtitle 400: the title keeps 80 and the subtitle
                    // gets 220.
                    widthRequiredForSubtitle > 0 && widthRequiredForSubtitle <= subtitleTextWidth -> {
                        val titlePlaceable = measurables[0].measure(Constraints())
                        listOf(
                            titlePlaceable,
                            measurables[1].measure(
                                Constraints(maxWidth = constraints.maxWidth - titlePlaceable.width)
                            )
                        )
                    }
                    else -> {
                        // 60% Title, 40% subtitle width split
                        listOf(
                            measurables[0].measure(
                                Constraints(
                                    maxWidth = (constraints.maxWidth * .6f).roundToInt()
                                )
                            ),
                            measurables[1].measure(
                                Constraints(
                                    maxWidth = (constraints.maxWidth * .4f).roundToInt()
                                )
                            )
                        )
                    }
                }
            }
        }

        // Single-child and unchanged-fit cases also reach here, using whichever placeables were
        // kept.
        layoutPlaceablesInRow(constraints, placeables)
    }
}

/**
 * Places children side by side from x = 0, each starting where the previous one ends, all
 * top-aligned.
 */
private fun MeasureScope.layoutPlaceablesInRow(
    constraints: Constraints,
    placeables: List<Placeable>
): MeasureResult {
    // Reports the full max width instead of the children's summed width.
    val maxWidth = constraints.maxWidth
    // Height is the tallest child, or 0 when there are no children.
    val maxHeight = placeables.maxOfOrNull { it.height } ?: 0

    return layout(maxWidth, maxHeight) {
        var startX = 0
        placeables.forEach { placeable ->
            placeable.place(startX, 0)
            startX += placeable.width
        }
    }
}

/**
 * Test tags on the root row and on each text node, used with the tests' tag lookups.
 */
const val CHECK_BOX_CELL_ROOT_TAG = "check_box_root_tag"
const val CHECK_BOX_CELL_TITLE_TAG = "check_box_title_tag"
const val CHECK_BOX_CELL_SUBTITLE_TAG = "check_box_subtitle_tag"
const val CHECK_BOX_CELL_EXPLANATORY_TEXT_TAG = "check_box_explanatory_text_tag"
