/*
 * Three stored composable lambdas: one shows DefaultPlaceholder, one renders nothing, and one
 * passes the painter and content scale to DefaultSuccessContent.
 */
package com.soldevik.guestapp.core.imageload

import androidx.compose.foundation.layout.BoxScope
import androidx.compose.runtime.Composable
import androidx.compose.ui.graphics.painter.Painter
import androidx.compose.ui.layout.ContentScale

// Default slot contents used by the image loading composables
internal val lambda1: @Composable BoxScope.() -> Unit = {
    DefaultPlaceholder()
}

/**
 * The body is empty, so this slot draws nothing.
 */
internal val lambda2: @Composable BoxScope.() -> Unit = {}

internal val lambda3: @Composable BoxScope.(Painter, ContentScale) -> Unit =
    { painter, scale -> DefaultSuccessContent(painter, scale) }
