/*
 * Builds preview content that stacks six snackbars vertically, covering every style both without
 * and with an action, so they can be compared side by side.
 */
package com.soldevik.designsystem.compose.snackbar

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp

/**
 * Holds the preview content listing every snackbar style, with and without an action.
 */
internal object ComposableSingletonsBgSnackbarKt {
    /**
     * As a val in an object, this lambda is created once and reused. The column pads its edges by
     * 16dp and puts 16dp gaps between rows.
     */
    internal val lambda1: @Composable () -> Unit = {
        Column(
            modifier = Modifier
                .fillMaxWidth()
                .padding(16.dp),
            verticalArrangement = Arrangement.spacedBy(16.dp),
            horizontalAlignment = Alignment.Start
        ) {
            // The first three rows pass only message and style, so actionLabel takes BgSnackbar's
            // default.
            BgSnackbar(
                "SnackbarStyle.NEUTRAL no action",
                SnackbarStyle.NEUTRAL
            )

            BgSnackbar(
                "SnackbarStyle.POSITIVE no action",
                SnackbarStyle.POSITIVE
            )

            BgSnackbar(
                "SnackbarStyle.NEGATIVE no action",
                SnackbarStyle.NEGATIVE
            )

            // The last three rows repeat the styles in the same order with actionLabel set.
            BgSnackbar(
                "SnackbarStyle.NEUTRAL",
                SnackbarStyle.NEUTRAL,
                actionLabel = "Action"
            )

            BgSnackbar(
                "SnackbarStyle.POSITIVE",
                SnackbarStyle.POSITIVE,
                actionLabel = "Action"
            )

            BgSnackbar(
                "SnackbarStyle.NEGATIVE",
                SnackbarStyle.NEGATIVE,
                actionLabel = "Action"
            )
        }
    }
}
