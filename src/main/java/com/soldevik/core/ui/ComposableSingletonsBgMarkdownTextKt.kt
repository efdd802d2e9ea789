/*
 * Exposes markdownTextStyleProvider under the name lambda_1 for use within the module.
 */
package com.soldevik.core.ui

import androidx.compose.runtime.Composable
import androidx.compose.ui.text.TextStyle

internal object ComposableSingletonsBgMarkdownTextKt {
    internal val lambda_1: @Composable (TextStyle, @Composable () -> Unit) -> Unit = markdownTextStyleProvider
}
