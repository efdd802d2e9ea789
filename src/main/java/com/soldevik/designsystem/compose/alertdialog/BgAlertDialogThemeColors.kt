/*
 * Holds the alert dialog background colour as Compose state, so composables that read it recompose
 * when it changes.
 */
package com.soldevik.designsystem.compose.alertdialog

import androidx.compose.runtime.Stable
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.setValue
import androidx.compose.ui.graphics.Color

@Stable
class BgAlertDialogThemeColors(backgroundColor: Color) {

    var backgroundColor by mutableStateOf(backgroundColor)
        private set

    /**
     * Returns a new instance with its own state, keeping the current colour unless another is
     * given.
     */
    fun copy(backgroundColor: Color = this.backgroundColor): BgAlertDialogThemeColors =
        BgAlertDialogThemeColors(backgroundColor = backgroundColor)
}
