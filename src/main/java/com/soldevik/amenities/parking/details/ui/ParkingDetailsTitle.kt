/*
 * Shows the parking details title string as a single centered h4 line, from within an
 * AnimatedVisibilityScope receiver.
 */
package com.soldevik.amenities.parking.details.ui

import androidx.compose.animation.AnimatedVisibilityScope
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.statusBarsPadding
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.text.style.TextOverflow
import androidx.compose.ui.unit.dp

import com.soldevik.designsystem.compose.icon.BgIconSize
import com.soldevik.designsystem.compose.text.BgText
import com.soldevik.designsystem.compose.theme.BgTheme

import com.soldevik.guestapp.features.home.myplace.details.amenities.R

@Composable
fun AnimatedVisibilityScope.ParkingDetailsTitle() {
    // Modifiers apply outside-in: the status bar inset comes first, then 20dp above and 14dp
    // below, then side padding equal to the medium icon size. A title wider than the remaining
    // space is cut to one line ending in an ellipsis.
    BgText(
        text = stringResource(R.string.amenities_parking_details_title),
        style = BgTheme.typography.h4,
        modifier = Modifier
            .statusBarsPadding()
            .padding(top = 20.dp, bottom = 14.dp)
            .padding(horizontal = BgIconSize.Medium.dp)
            .fillMaxWidth(),
        overflow = TextOverflow.Ellipsis,
        maxLines = 1,
        textAlign = TextAlign.Center,
    )
}
