/*
 * Draws a round, shadowed, clickable button holding a large down-arrow icon. Its icon and
 * background colors are picked from the design palette depending on whether the system is in dark
 * theme.
 */
package com.soldevik.support.chat.ui

import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.isSystemInDarkTheme
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.draw.shadow
import androidx.compose.ui.semantics.Role
import androidx.compose.ui.unit.dp
import com.soldevik.designsystem.compose.icon.BgIcon
import com.soldevik.designsystem.compose.icon.BgIconSize
import com.soldevik.designsystem.compose.icon.Icons
import com.soldevik.designsystem.compose.theme.colors.BgColorPalette

/**
 * A Snap-to-bottom-styled round button showing a down arrow.
 *
 * @param onClick A callback to trigger when the button is pressed.
 * @param modifier An optional [Modifier] to be applied to the layout.
 */
@Composable
fun SnapToBottom(
    onClick: () -> Unit,
    modifier: Modifier = Modifier,
) {
    // Compose clamps a corner radius this large to half the smaller side, so the button always
    // gets fully rounded ends.
    val shape = RoundedCornerShape(100.dp)

    // The first value of the pair tints the icon and the second fills the background.
    val (contentColor, backgroundColor) = if (isSystemInDarkTheme()) {
        BgColorPalette.Blue.pattensBlue to BgColorPalette.Blue.chathamsBlue
    } else {
        BgColorPalette.Blue.blueMain to BgColorPalette.Grey.white
    }

    // The shadow comes before the clip so it is not cut away. The clip precedes the background and
    // click ripple so both stay inside the shape. Padding comes last, so the padded area is
    // clickable too.
    Row(
        modifier = modifier
            .shadow(elevation = 8.dp, shape = shape)
            .clip(shape)
            .background(backgroundColor)
            .clickable(role = Role.Button, onClick = onClick)
            .padding(16.dp),
        horizontalArrangement = Arrangement.Start,
        verticalAlignment = Alignment.CenterVertically
    ) {
        // The icon takes the theme-dependent content color chosen above.
        BgIcon(
            icon = Icons.arrowDown,
            size = BgIconSize.Large,
            contentColor = contentColor
        )
    }
}
