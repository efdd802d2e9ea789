/*
 * Draws the Google Pay logotype from the design-system icon set at a fixed size and tags it with
 * its drawable id in semantics; a preview shows it inside the app theme.
 */
package com.soldevik.payments.providers.googlepay.ui

import androidx.compose.foundation.layout.size
import androidx.compose.material3.Icon
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.semantics.semantics
import androidx.compose.ui.unit.dp
import com.soldevik.compose.semantics.setDrawableId
import com.soldevik.designsystem.compose.icon.Icons
import com.soldevik.designsystem.compose.theme.BgTheme

/**
 * A decorative View that displays the Google Pay logotype.
 */
@Composable
fun GooglePayMark(
    modifier: Modifier = Modifier
) {
    val iconId = Icons.googlePayMark
    // The null content description marks the icon as decorative, and the fixed 48 by 32 dp size is
    // applied after the caller's modifier.
    Icon(
        painter = painterResource(iconId.resId),
        contentDescription = null,
        modifier = modifier
            .size(width = 48.dp, height = 32.dp)
            .semantics { setDrawableId(iconId.resId) },
    )
}

@Composable
internal fun GooglePayChipPreview() {
    BgTheme {
        GooglePayMark()
    }
}
