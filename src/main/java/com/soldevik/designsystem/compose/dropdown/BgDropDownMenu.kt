/*
 * Wraps the Material 3 DropdownMenu so each menu gets the theme's surface background, 4 dp of
 * vertical inner padding and onSurface-coloured ripples. The expanded flag, dismiss callback,
 * offset and item content are passed through unchanged.
 */
package com.soldevik.designsystem.compose.dropdown

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.ColumnScope
import androidx.compose.foundation.layout.padding
import androidx.compose.material3.DropdownMenu
import androidx.compose.material3.LocalRippleConfiguration
import androidx.compose.material3.RippleConfiguration
import androidx.compose.runtime.Composable
import androidx.compose.runtime.CompositionLocalProvider
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.DpOffset
import androidx.compose.ui.unit.dp

import com.soldevik.designsystem.compose.theme.BgTheme

@Composable
fun BgDropDownMenu(
    expanded: Boolean,
    onDismissRequest: () -> Unit,
    modifier: Modifier = Modifier,
    offset: DpOffset = DpOffset(0.dp, 0.dp),
    content: @Composable ColumnScope.() -> Unit
) {
    // The ripple configuration is provided around the whole menu, so clickable items in content
    // use onSurface for their pressed ripple.
    CompositionLocalProvider(
        LocalRippleConfiguration provides RippleConfiguration(
            color = BgTheme.colors.onSurface
        )
    ) {
        // The caller's modifier is applied before the theme background and padding, so those two
        // always sit closest to the items.
        DropdownMenu(
            modifier = modifier.then(
                Modifier
                    .background(BgTheme.colors.surface)
                    .padding(vertical = 4.dp)
            ),
            expanded = expanded,
            onDismissRequest = onDismissRequest,
            offset = offset,
            content = content
        )
    }
}
