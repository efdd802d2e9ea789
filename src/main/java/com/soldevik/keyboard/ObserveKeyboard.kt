package com.soldevik.keyboard

import androidx.compose.foundation.layout.ExperimentalLayoutApi
import androidx.compose.foundation.layout.WindowInsets
import androidx.compose.foundation.layout.isImeVisible
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect

/**
 * A composable that registers a suspend [action] that will be called when the software keyboard's
 * visibility changes. Example use: using the keyboard as a cue to automatically remove focus from a
 * TextField when the keyboard is dismissed.
 *
 * Example:
 * ```
 * // dismiss keyboard when it is hidden
 * val focusManager = LocalFocusManager.current
 * ObserveKeyboard { isVisible ->
 *     if (!isVisible) {
 *         focusManager.clearFocus()
 *     }
 * }
 * ```
 *
 * @param action Block to be called when the keyboard's visibility changes.
 */
@OptIn(ExperimentalLayoutApi::class)
@Composable
fun ObserveKeyboard(action: suspend (Boolean) -> Unit) {
    // Read during composition, so a change in IME insets recomposes this function.
    val isVisible = WindowInsets.isImeVisible

    // Restarts only when the value flips, cancelling an unfinished action; it also runs once on
    // entering composition.
    LaunchedEffect(isVisible) { action(isVisible) }
}
