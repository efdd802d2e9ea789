package com.soldevik.login.errors.generic.ui

import androidx.compose.runtime.Composable
import com.soldevik.designsystem.compose.scaffold.BgScaffold

@Composable
fun ErrorSlateComponentScreen(
    onClickNavigationIcon: () -> Unit,
) {
    // The screen only forwards to the content, which holds the layout.
    ErrorSlateComponentContent(
        onClickNavigationIcon = onClickNavigationIcon,
    )
}

@Composable
fun ErrorSlateComponentContent(
    onClickNavigationIcon: () -> Unit,
) {
    // The body is empty, so only the scaffold and its navigation icon show.
    BgScaffold(
        onClickNavigationIcon = onClickNavigationIcon,
    ) {
    }
}
