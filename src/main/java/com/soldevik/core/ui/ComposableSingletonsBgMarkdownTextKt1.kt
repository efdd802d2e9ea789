package com.soldevik.core.ui

import androidx.compose.material3.ProvideTextStyle
import androidx.compose.runtime.Composable
import androidx.compose.ui.text.TextStyle

// Provides the given text style to the markdown content.
internal val markdownTextStyleProvider: @Composable (TextStyle, @Composable () -> Unit) -> Unit =
    { textStyle, content ->
        ProvideTextStyle(textStyle, content)
    }
