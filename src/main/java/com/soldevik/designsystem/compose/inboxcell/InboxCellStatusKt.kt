/*
 * Maps a StatusStyle to its status icon colour from the given theme colours; the JVM class name is
 * fixed as InboxCellStatusKt.
 */
@file:JvmName("InboxCellStatusKt")

package com.soldevik.designsystem.compose.inboxcell

import androidx.compose.runtime.Composable
import androidx.compose.ui.graphics.Color

@Composable
fun getColorsForStyle(
    statusStyle: StatusStyle,
    bgInboxCellThemeColors: BgInboxCellThemeColors
): Color {
    // The when covers all three StatusStyle values with no else branch, so a new style will not
    // compile until it is mapped here.
    return when (statusStyle) {
        StatusStyle.SUCCESS -> bgInboxCellThemeColors.statusIconColors.success
        StatusStyle.PENDING -> bgInboxCellThemeColors.statusIconColors.pending
        StatusStyle.ERROR -> bgInboxCellThemeColors.statusIconColors.error
    }
}
