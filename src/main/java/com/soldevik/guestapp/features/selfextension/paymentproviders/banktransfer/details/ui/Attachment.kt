/*
 * Draws one attached file as a horizontal row: a 44 dp round thumbnail (or a spinner while it
 * loads), a title and subtitle stack, and an optional bin icon at the end. Attachment is the only
 * entry point. It passes its parameters straight down to three private composables and keeps no
 * state of its own. The caller decides when the item is loading and whether it can be removed, and
 * receives the tap through onRemoveClicked.
 */
package com.soldevik.guestapp.features.selfextension.paymentproviders.banktransfer.details.ui

import android.net.Uri
import androidx.compose.foundation.border
import androidx.compose.foundation.clickable
import androidx.compose.foundation.isSystemInDarkTheme
import androidx.compose.foundation.interaction.MutableInteractionSource
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.RowScope
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.shape.CircleShape
import androidx.compose.material3.ripple
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp
import com.soldevik.designsystem.compose.icon.BgIcon
import com.soldevik.designsystem.compose.icon.Icons
import com.soldevik.designsystem.compose.progressbar.BgProgressIndicator
import com.soldevik.designsystem.compose.progressbar.BgProgressIndicatorSize
import com.soldevik.designsystem.compose.text.BgText
import com.soldevik.designsystem.compose.theme.BgTheme
import com.soldevik.designsystem.compose.theme.colors.BgColorPalette
import com.soldevik.guestapp.core.imageload.ImageLoader

@Composable
internal fun Attachment(
    title: String,
    subtitle: String,
    thumbnailUri: String,
    isLoading: Boolean,
    showRemoveIcon: Boolean,
    onRemoveClicked: () -> Unit,
) {
    // The two padding calls stack: 16 dp on the left and right, then 12 dp above and 14 dp below
    // the content.
    Row(
        modifier = Modifier
            .padding(horizontal = 16.dp)
            .padding(top = 12.dp, bottom = 14.dp),
        verticalAlignment = Alignment.CenterVertically,
    ) {
        Thumbnail(
            thumbnailUri = thumbnailUri,
            isLoading = isLoading,
        )
        Spacer(Modifier.width(16.dp))
        // Details has weight 1f, so it takes all width left after the thumbnail, the 16 dp gap and
        // the icon, which keeps the bin icon pinned to the end even for short titles.
        Details(
            title = title,
            subtitle = subtitle
        )
        RemoveIcon(
            showRemoveIcon = showRemoveIcon,
            onRemoveClicked = onRemoveClicked,
        )
    }
}

@Composable
private fun RowScope.Details(
    title: String,
    subtitle: String,
) {
    Column(
        modifier = Modifier.weight(1f),
    ) {
        BgText(title, BgTheme.typography.subtitle1)
        Spacer(Modifier.width(2.dp))
        BgText(subtitle, BgTheme.typography.body1)
    }
}

@Composable
private fun Thumbnail(
    thumbnailUri: String,
    isLoading: Boolean,
) {
    // The border color follows the device dark-mode setting, read through isSystemInDarkTheme,
    // rather than any value passed in.
    val color = if (isSystemInDarkTheme()) {
        BgColorPalette.Grey.ash
    } else {
        BgColorPalette.Grey.alto
    }

    Box(
        modifier = Modifier.size(44.dp),
        contentAlignment = Alignment.TopStart,
    ) {
        // Spinner and image are exclusive: while isLoading is true the URI is neither parsed nor
        // loaded, and the spinner sits centered in the same 44 dp box, so the row height stays the
        // same.
        if (isLoading) {
            BgProgressIndicator(
                modifier = Modifier.align(Alignment.Center),
                size = BgProgressIndicatorSize.Regular,
            )
        } else {
            // Both the border and ImageLoader get CircleShape, so the 1 dp ring lines up with the
            // round clipped image.
            ImageLoader(
                uri = Uri.parse(thumbnailUri),
                modifier = Modifier
                    .fillMaxSize()
                    .border(
                        width = 1.dp,
                        color = color,
                        shape = CircleShape
                    )
                    .align(Alignment.Center),
                shape = CircleShape,
            )
        }
    }
}

@Composable
private fun RowScope.RemoveIcon(
    showRemoveIcon: Boolean,
    onRemoveClicked: () -> Unit,
) {
    // Returning early also skips the 8 dp spacer, so a hidden icon leaves no trailing gap.
    if (!showRemoveIcon) return
    Spacer(Modifier.width(8.dp))
    // The interaction source is remembered, so one instance survives recomposition. The unbounded
    // 24 dp ripple can spread past the icon's own bounds, giving round feedback larger than the
    // glyph.
    BgIcon(
        icon = Icons.bin,
        modifier = Modifier
            .clickable(
                interactionSource = remember { MutableInteractionSource() },
                indication = ripple(bounded = false, radius = 24.dp),
                onClick = onRemoveClicked,
            ),
        tint = BgTheme.bgListItemTheme.trailingIconColor,
    )
}
