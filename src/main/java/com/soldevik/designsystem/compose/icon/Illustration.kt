/*
 * Draws an illustration drawable without a content description and marks its resource id in
 * semantics. It sizes the image as a square from IllustrationSize. The drawable can come under any
 * of six parameter names. The first one that isn't null is used, and the call fails at once when
 * none is given.
 */
package com.soldevik.designsystem.compose.icon

import androidx.compose.foundation.Image
import androidx.compose.foundation.layout.size
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.semantics.semantics
import androidx.compose.ui.tooling.preview.Preview

import com.soldevik.compose.semantics.drawableId
import com.soldevik.designsystem.R
import com.soldevik.designsystem.compose.theme.BgTheme

@Composable
fun Illustration(
    modifier: Modifier = Modifier,
    icon: DrawableResource.Illustration? = null,
    size: IllustrationSize = IllustrationSize.Medium,
    // The same illustration under the other names callers give it; pass one.
    illustration: DrawableResource.Illustration? = null,
    drawableRes: DrawableResource.Illustration? = null,
    drawable: DrawableResource.Illustration? = null,
    resource: DrawableResource.Illustration? = null,
    name: DrawableResource.Illustration? = null,
) {
    // The first non-null value wins in this order, so icon overrides the alias names. If all six
    // are null, requireNotNull throws IllegalArgumentException with this message.
    val icon = requireNotNull(icon ?: illustration ?: drawableRes ?: drawable ?: resource ?: name) {
        "Illustration needs an illustration"
    }
    Image(
        painter = painterResource(icon.resId),
        contentDescription = null,
        modifier = modifier
            .then(
                if (size == IllustrationSize.Unspecified) {
                    // Unspecified adds no size constraint, so the image keeps the painter's
                    // intrinsic size or whatever the caller's modifier sets, rather than being
                    // sized to 0.dp.
                    Modifier
                } else {
                    Modifier.size(size.dp)
                },
            )
            .semantics {
                // Records the resolved resource id on this node's semantics.
                drawableId = icon.resId
            },
    )
}

@Preview(showBackground = true)
@Composable
fun IllustrationPreview() {
    BgTheme {
        Illustration(
            icon = DrawableResource.Illustration(R.drawable.vd_arrow_left),
            size = IllustrationSize.XXLarge,
        )
    }
}
