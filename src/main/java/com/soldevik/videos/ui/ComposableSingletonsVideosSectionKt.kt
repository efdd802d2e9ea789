/*
 * Holds four composable lambdas as single object-level values, so each image slot reuses one
 * lambda instance across compositions. The first two show the video placeholder, the third shows
 * loaded content, and the fourth shows the default placeholder.
 */
package com.soldevik.videos.ui

import androidx.compose.foundation.layout.BoxScope
import androidx.compose.runtime.Composable
import androidx.compose.ui.graphics.painter.Painter
import androidx.compose.ui.layout.ContentScale
import com.soldevik.guestapp.core.imageload.DefaultPlaceholder

// Shared composable lambdas used as the image loader slots of the videos section.
internal object ComposableSingletonsVideosSectionKt {

    internal val lambda_1: @Composable BoxScope.() -> Unit = {
        VideoPlaceholder()
    }

    /**
     * Same body as lambda_1, but kept as its own instance for a separate slot.
     */
    internal val lambda_2: @Composable BoxScope.() -> Unit = {
        VideoPlaceholder()
    }

    /**
     * Passes the loaded painter and content scale through to VideoSuccessContent unchanged.
     */
    internal val lambda_3: @Composable BoxScope.(painter: Painter, contentScale: ContentScale) -> Unit =
        { painter, contentScale ->
            VideoSuccessContent(painter, contentScale)
        }

    /**
     * Unlike the others, this one has no BoxScope receiver, so it fits slots that take a plain
     * composable.
     */
    internal val lambda_4: @Composable () -> Unit = {
        DefaultPlaceholder()
    }
}
