/*
 * Lays out the inbox prompt as a full-width column with its content centered horizontally: an
 * illustration at the top, a title read from the given string resource, and a rating bar. The
 * screen holds no selection state. The bar is always given index -1, and each tapped index goes
 * straight to onRatingClick, so the caller decides what happens next. Any modifier from the caller
 * is applied before the width and padding set here.
 */
package com.soldevik.inbox.prompt.ui

import androidx.annotation.StringRes
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.dp
import com.soldevik.designsystem.compose.icon.Icons
import com.soldevik.designsystem.compose.icon.Illustration
import com.soldevik.designsystem.compose.icon.IllustrationSize
import com.soldevik.designsystem.compose.ratingbar.RatingBar
import com.soldevik.designsystem.compose.text.BgText
import com.soldevik.designsystem.compose.theme.BgTheme

@Composable
internal fun InboxPromptScreen(
  modifier: Modifier = Modifier,
  @StringRes titleResId: Int,
  onRatingClick: (Int) -> Unit
) {
  // The 66 dp bottom padding leaves empty space below the rating bar, inside the caller's bounds.
  Column(
    modifier = modifier
      .fillMaxWidth()
      .padding(bottom = 66.dp),
    verticalArrangement = Arrangement.Top,
    horizontalAlignment = Alignment.CenterHorizontally
  ) {
    Illustration(
      modifier = Modifier
        .padding(top = 24.dp),
      icon = Icons.Illustrations.circleCoinSparkle,
      size = IllustrationSize.Custom(104.dp)
    )

    // The 24 dp side margins and centered alignment keep a long, wrapped title centered under the
    // illustration.
    BgText(
      modifier = Modifier
        .padding(start = 24.dp, top = 14.dp, end = 24.dp, bottom = 24.dp),
      text = stringResource(titleResId),
      style = BgTheme.typography.h3,
      textAlign = TextAlign.Center
    )

    // No rating is preselected
    RatingBar(
      enabled = true,
      selectedRatingIndex = -1,
      onClick = { onRatingClick(it) }
    )
  }
}
