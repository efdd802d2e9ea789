package com.soldevik.guestapp.features.router

import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.material3.LinearProgressIndicator
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier

/**
 * An indeterminate bar across the top while the router decides where to go.
 */
@Composable
internal fun SingleLinearProgressBar(modifier: Modifier = Modifier) {
    LinearProgressIndicator(modifier = modifier.fillMaxWidth())
}
