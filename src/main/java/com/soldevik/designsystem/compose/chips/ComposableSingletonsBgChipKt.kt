/*
 * Supplies composable lambdas that are built once and then shared: an empty row body and three
 * columns that show letter, choice and filter chips in selected, unselected and error states. Each
 * column stacks its chips 16 dp apart and aligns them to the start, over the primary surface color
 * from BgTheme. Every onClick is an empty lambda, so the chips render fixed states and react to
 * nothing.
 */
package com.soldevik.designsystem.compose.chips

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.padding
import androidx.compose.runtime.Composable
import androidx.compose.foundation.layout.RowScope
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp

import com.soldevik.designsystem.compose.theme.BgTheme

// Shared composable lambdas: an empty row content and the chip preview columns.
internal object ComposableSingletonsBgChipKt {
  /**
   * Empty content with a RowScope receiver, for a row slot that should draw nothing.
   */
  internal val `lambda-1`: @Composable RowScope.() -> Unit = {}

  /**
   * Background comes before padding in the modifier chain, so the 16 dp inset is filled with the
   * surface color too; swapping them would leave the padding unpainted.
   */
  internal val `lambda-2`: @Composable () -> Unit = {
    Column(
      verticalArrangement = Arrangement.spacedBy(16.dp),
      horizontalAlignment = Alignment.Start,
      modifier = Modifier.background(BgTheme.bgSurfaceColors.surfacePrimary).padding(16.dp),
    ) {
      // The four letter chips A to D go through each pairing of isSelected and hasError, from
      // neither to both.
      BgLetterChip(
        text = "A",
        isSelected = false,
        hasError = false,
        onClick = {},
      )
      BgLetterChip(
        text = "B",
        isSelected = true,
        hasError = false,
        onClick = {},
      )
      BgLetterChip(
        text = "C",
        isSelected = false,
        hasError = true,
        onClick = {},
      )
      BgLetterChip(
        text = "D",
        isSelected = true,
        hasError = true,
        onClick = {},
      )
    }
  }

  internal val `lambda-3`: @Composable () -> Unit = {
    Column(
      verticalArrangement = Arrangement.spacedBy(16.dp),
      horizontalAlignment = Alignment.Start,
      modifier = Modifier.background(BgTheme.bgSurfaceColors.surfacePrimary).padding(16.dp),
    ) {
      BgChoiceChip(
        text = "choice chip",
        isSelected = false,
        hasError = false,
        onClick = {},
      )
      BgChoiceChip(
        text = "choice chip",
        isSelected = true,
        hasError = false,
        onClick = {},
      )
      BgChoiceChip(
        text = "choice chip",
        isSelected = false,
        hasError = true,
        onClick = {},
      )
      BgChoiceChip(
        text = "choice chip",
        isSelected = true,
        hasError = false,
        onClick = {},
      )
      // Setting maxLines to Integer.MAX_VALUE removes the line cap so the embedded newline shows
      // as two lines; the chips above keep BgChoiceChip's default maxLines.
      BgChoiceChip(
        text = "multi-line\nchoice chip",
        isSelected = false,
        hasError = true,
        maxLines = Integer.MAX_VALUE,
        onClick = {},
      )
    }
  }

  internal val `lambda-4`: @Composable () -> Unit = {
    Column(
      verticalArrangement = Arrangement.spacedBy(16.dp),
      horizontalAlignment = Alignment.Start,
      modifier = Modifier.background(BgTheme.bgSurfaceColors.surfacePrimary).padding(16.dp),
    ) {
      BgFilterChip(
        text = "filter chip",
        isSelected = false,
        hasError = false,
        onClick = {},
      )
      BgFilterChip(
        text = "filter chip",
        isSelected = true,
        hasError = false,
        onClick = {},
      )
      BgFilterChip(
        text = "filter chip",
        isSelected = false,
        hasError = true,
        onClick = {},
      )
      BgFilterChip(
        text = "filter chip",
        isSelected = true,
        hasError = false,
        onClick = {},
      )
      // Uses the same unbounded maxLines as the choice preview, letting the two-line filter label
      // show in full.
      BgFilterChip(
        text = "multi-line\nfilter chip",
        isSelected = false,
        hasError = true,
        maxLines = Integer.MAX_VALUE,
        onClick = {},
      )
    }
  }
}
