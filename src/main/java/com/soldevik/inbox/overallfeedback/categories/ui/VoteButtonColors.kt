/*
 * Holds the three colors for a vote button's background, border and icon.
 */
package com.soldevik.inbox.overallfeedback.categories.ui

import androidx.compose.ui.graphics.Color

data class VoteButtonColors(
    val backgroundColor: Color,
    val borderColor: Color,
    val iconColor: Color,
)
