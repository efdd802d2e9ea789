/*
 * Shows a title in a positive-style snackbar that fades in, stays for a set time (five seconds by
 * default) and then fades out. A remembered visibility flag starts true. A launched effect waits
 * the duration and sets the flag to false, and AnimatedVisibility turns that change into the
 * fade-out.
 */
@file:JvmName("BottomIndicatorKt")

package com.soldevik.designsystem.compose.bottomindicator

import androidx.compose.animation.AnimatedVisibility
import androidx.compose.animation.fadeIn
import androidx.compose.animation.fadeOut
import androidx.compose.foundation.layout.padding
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp
import com.soldevik.designsystem.compose.snackbar.BgSnackbar
import com.soldevik.designsystem.compose.snackbar.SnackbarStyle
import java.util.concurrent.TimeUnit
import kotlinx.coroutines.delay

@Composable
fun BottomIndicator(
    title: String? = null,
    modifier: Modifier = Modifier,
    duration: Long = TimeUnit.SECONDS.toMillis(5),
    // The same title under the name some callers give it; pass one.
    text: String? = title,
) {
    // Text defaults to title, so passing only title works. Passing neither throws
    // IllegalArgumentException, and if both are given, text wins.
    val title = requireNotNull(text)
    // Remembering keeps the flag across recompositions, so a recomposition does not show the
    // indicator again once it has hidden.
    val shouldShowIndicator = remember { mutableStateOf(true) }

    // Hide the indicator once the duration has elapsed.
    LaunchedEffect(true) {
        // The effect key never changes, so the timer starts once when the indicator enters
        // composition. A later change to duration does not restart it.
        delay(duration)
        shouldShowIndicator.value = false
    }
    AnimatedVisibility(
        visible = shouldShowIndicator.value,
        modifier = modifier.padding(horizontal = 16.dp, vertical = 24.dp),
        enter = fadeIn(),
        exit = fadeOut()
    ) {
        BgSnackbar(title, SnackbarStyle.POSITIVE)
    }
}
