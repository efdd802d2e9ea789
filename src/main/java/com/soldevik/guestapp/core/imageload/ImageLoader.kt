/*
 * Shows an image loaded through Coil inside a box clipped to a shape, picking the loading, error
 * or success slot from the painter's current state. Each alias parameter defaults to the one
 * before it, so the body reads only the end of each chain. In preview mode it draws just the
 * default placeholder and starts no load.
 */
package com.soldevik.guestapp.core.imageload

import androidx.compose.foundation.Image
import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.BoxScope
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.graphics.Shape
import androidx.compose.ui.graphics.painter.Painter
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.platform.LocalInspectionMode
import androidx.compose.ui.unit.dp

import coil.compose.AsyncImagePainter
import coil.compose.rememberAsyncImagePainter
import coil.request.ImageRequest
import coil.size.Size

import com.soldevik.designsystem.compose.theme.BgTheme

/**
 * Because each default is the previous alias, passing only url = x gives imageUrl, uri and
 * thumbnailUrl the value x. If both model and thumbnailUrl are passed, thumbnailUrl wins.
 */
@Composable
fun ImageLoader(
    model: Any? = null,
    modifier: Modifier = Modifier,
    shape: Shape = RoundedCornerShape(8.dp),
    onClick: (() -> Unit)? = null,
    contentScale: ContentScale = ContentScale.Crop,
    placeholder: @Composable BoxScope.() -> Unit = { DefaultPlaceholder() },
    errorContent: @Composable BoxScope.() -> Unit = { DefaultPlaceholder() },
    // The same image and slots under the other names callers give them; pass one of each.
    url: Any? = model,
    imageUrl: Any? = url,
    uri: Any? = imageUrl,
    thumbnailUrl: Any? = uri,
    loading: @Composable BoxScope.() -> Unit = placeholder,
    onLoadingComposable: @Composable BoxScope.() -> Unit = loading,
    error: @Composable BoxScope.() -> Unit = errorContent,
    failure: @Composable BoxScope.() -> Unit = error,
    onFailureComposable: @Composable BoxScope.() -> Unit = failure,
    onSuccessComposable: @Composable BoxScope.(
        painter: Painter, contentScale: ContentScale
    ) -> Unit = { painter, scale -> DefaultSuccessContent(painter, scale) },
    successContent: @Composable BoxScope.(
        painter: Painter, contentScale: ContentScale
    ) -> Unit = onSuccessComposable
) {
    // These rebind the names to the chain ends, so a value passed under any alias reaches the code
    // below.
    val model = thumbnailUrl
    val placeholder = onLoadingComposable
    val errorContent = onFailureComposable
    val isInspection = LocalInspectionMode.current

    // Previews don't load images; they only show the placeholder.
    if (isInspection) {
        // Here the caller's modifier and shape go to the placeholder itself. The onClick handler
        // and any custom placeholder are not used in previews.
        Box(modifier = Modifier) {
            DefaultPlaceholder(modifier = modifier.clip(shape))
        }
        return
    }

    val context = LocalContext.current

    // Size.ORIGINAL requests the full-resolution image rather than one sized to the layout. The
    // crossfade setting fades the result in when it arrives.
    val painter = rememberAsyncImagePainter(
        model = ImageRequest.Builder(context)
            .data(model)
            .crossfade(true)
            .size(Size.ORIGINAL)
            .build()
    )

    // The clip comes before clickable, so the click ripple stays inside the shape.
    val imageModifier = modifier
        .clip(shape)
        .then(if (onClick == null) Modifier else Modifier.clickable(onClick = onClick))

    Box(modifier = imageModifier, contentAlignment = Alignment.Center) {
        // Empty and Loading both show the placeholder. Success hands the painter and the caller's
        // contentScale to the success slot.
        when (painter.state) {
            is AsyncImagePainter.State.Empty -> placeholder()
            is AsyncImagePainter.State.Error -> errorContent()
            is AsyncImagePainter.State.Loading -> placeholder()
            is AsyncImagePainter.State.Success -> successContent(painter, contentScale)
        }
    }
}

@Composable
fun DefaultPlaceholder(modifier: Modifier = Modifier) {
    // Fills all of the space it is given with the theme's image surface colour.
    Box(
        modifier = modifier
            .fillMaxSize()
            .background(BgTheme.bgImageThemeColors.surfaceColor)
    )
}

@Composable
fun DefaultSuccessContent(
    painter: Painter, contentScale: ContentScale
) {
    // With a null contentDescription, accessibility services skip this image.
    Image(
        painter = painter,
        contentDescription = null,
        modifier = Modifier.fillMaxSize(),
        contentScale = contentScale
    )
}
