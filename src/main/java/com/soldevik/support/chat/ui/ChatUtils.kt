/*
 * Caps chat item width at 85 percent of the screen width; for example, a 400dp screen gives 340dp.
 */
package com.soldevik.support.chat.ui

import androidx.compose.runtime.Composable
import androidx.compose.ui.platform.LocalConfiguration

private const val MAX_WIDTH_PERCENTAGE: Float = 85f

@Composable
fun getMaxChatItemWidth(): Float =
    (LocalConfiguration.current.screenWidthDp * MAX_WIDTH_PERCENTAGE) / 100f
