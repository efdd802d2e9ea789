/*
 * Draws a logo as two icons, a mark and a text mark, spaced 16.dp apart in one vertically centered
 * row and sharing one tint chosen from the system dark mode setting. A preview shows it inside
 * BgTheme over a blue background.
 */
package com.soldevik.designsystem.compose.logo

import androidx.compose.foundation.background
import androidx.compose.foundation.isSystemInDarkTheme
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.padding
import androidx.compose.material3.Icon
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.unit.dp
import com.soldevik.designsystem.compose.icon.Icons
import com.soldevik.designsystem.compose.theme.BgTheme
import com.soldevik.designsystem.compose.theme.colors.BgColorPalette

@Composable
fun BgLogo(modifier: Modifier = Modifier) {
    // The choice reads the device setting rather than any BgTheme value, so the tint follows the
    // system even when the app theme differs.
    val tint = if (isSystemInDarkTheme()) {
        BgColorPalette.Blue.pattensBlue
    } else {
        BgColorPalette.Blue.blueMain
    }
    Row(
        modifier = modifier,
        horizontalArrangement = Arrangement.spacedBy(16.dp),
        verticalAlignment = Alignment.CenterVertically
    ) {
        // Both icons pass a null content description, so accessibility services get no label for
        // the logo.
        Icon(
            painter = painterResource(id = Icons.bluegroundLogo.resId),
            contentDescription = null,
            tint = tint
        )
        Icon(
            painter = painterResource(id = Icons.bluegroundText.resId),
            contentDescription = null,
            tint = tint
        )
    }
}

@Composable
fun BgLogoPreview() {
    BgTheme {
        Box(
            modifier = Modifier.background(color = BgColorPalette.Blue.blueMain),
            contentAlignment = Alignment.Center
        ) {
            // The padding goes through the modifier to the Row, adding 24.dp around both icons
            // inside the centered Box.
            BgLogo(
                modifier = Modifier.padding(24.dp)
            )
        }
    }
}
