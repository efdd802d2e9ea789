/*
 * Holds one shared composable lambda that draws the share icon tinted with the theme's primary
 * colour, so each use reuses that instance.
 */
package com.soldevik.amenities.parking.thirdparty.ui

import androidx.compose.runtime.Composable
import com.soldevik.designsystem.compose.icon.BgIcon
import com.soldevik.designsystem.compose.icon.Icons
import com.soldevik.designsystem.compose.theme.BgTheme

public object ComposableSingletonsThirdPartyParkingDetailsScreenKt {

  internal val `lambda-1`: @Composable () -> Unit = {
    BgIcon(
      icon = Icons.Share,
      tint = BgTheme.colors.primary,
    )
  }
}
