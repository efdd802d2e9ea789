/*
 * Draws a horizontal row of icon buttons that works as a rating control. Each button's number is
 * compared with the current rating to choose its color and its selected semantics. A tap reports
 * that button's number through the callback but stores nothing, so the caller must pass the new
 * rating back in for the row to change.
 */
package com.soldevik.designsystem.compose.ratingbar

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.testTag
import androidx.compose.ui.semantics.selected
import androidx.compose.ui.semantics.semantics
import androidx.compose.ui.semantics.testTag
import androidx.compose.ui.unit.dp

import com.soldevik.compose.semantics.enabled
import com.soldevik.designsystem.compose.button.BgIconButton
import com.soldevik.designsystem.compose.icon.BgIcon
import com.soldevik.designsystem.compose.icon.BgIconSize
import com.soldevik.designsystem.compose.icon.DrawableResource
import com.soldevik.designsystem.compose.icon.Icons
import com.soldevik.designsystem.compose.theme.BgTheme

internal const val RATING_BAR_ROOT_TAG = "RatingBarRoot"
internal const val RATING_ITEM_TAG = "RatingBarItem"

/**
 * Each alias defaults to the one listed above it, so the lowest one a caller sets wins: passing
 * rating = 2 and selectedIndex = 4 gives a rating of 4. Only enable, selectedRatingIndex and
 * onClick are read below.
 */
@Composable
fun RatingBar(
    modifier: Modifier = Modifier,
    enabled: Boolean = true,
    icon: DrawableResource.BgIcon = Icons.star,
    rating: Int = -1,
    count: Int = 5,
    onRatingChange: (Int) -> Unit = {},
    // The same values under the other names callers give them; pass one of each.
    interactive: Boolean = enabled,
    enable: Boolean = interactive,
    selectedIndex: Int = rating,
    initialRating: Int = selectedIndex,
    highlightedIndex: Int = initialRating,
    selectedRatingIndex: Int = highlightedIndex,
    onSelect: (Int) -> Unit = onRatingChange,
    onClick: (Int) -> Unit = onSelect,
) {
    val enabled = enable
    val rating = selectedRatingIndex
    val onRatingChange = onClick
    Row(
        modifier = modifier.testTag(RATING_BAR_ROOT_TAG),
        horizontalArrangement = Arrangement.spacedBy(24.dp, alignment = Alignment.CenterHorizontally),
        verticalAlignment = Alignment.Top,
    ) {
        // Read once for the row and shared by every icon in it.
        val ratingBarColors = BgTheme.ratingBarColors
        val sizeOfIcon = BgIconSize.Custom(40.dp)

        // Buttons are numbered from 1, so rating = 3 with count = 5 selects the first three. The
        // default rating of -1, or a rating of 0, selects none, and a count below 1 draws no
        // buttons.
        for (i in 1..count) {
            val isSelected = i <= rating
            BgIconButton(
                onClick = { onRatingChange(i) },
                modifier = Modifier.semantics {
                    testTag = RATING_ITEM_TAG
                    enabled(enabled = enabled)
                    selected = isSelected
                },
                enabled = enabled,
                icon = {
                    BgIcon(
                        icon = icon,
                        size = sizeOfIcon,
                        color = if (isSelected) {
                            ratingBarColors.selectedColor
                        } else {
                            ratingBarColors.unSelectedColor
                        },
                    )
                }
            )
        }
    }
}

/**
 * Shows the bar inside BgTheme with three of the default five icons selected.
 */
@Composable
fun RatingBarPreview() {
    BgTheme {
        RatingBar(
            modifier = Modifier.fillMaxWidth(),
            rating = 3,
        )
    }
}
