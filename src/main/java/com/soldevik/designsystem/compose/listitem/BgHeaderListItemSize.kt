package com.soldevik.designsystem.compose.listitem

import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.ui.unit.dp

/**
 * The padding around a header list item's title, by header size.
 */
object BgHeaderListItemSize {
    val Large = PaddingValues(start = 16.dp, top = 32.dp, end = 16.dp, bottom = 8.dp)
    val Medium = PaddingValues(start = 16.dp, top = 24.dp, end = 16.dp, bottom = 8.dp)
    val Small = PaddingValues(start = 16.dp, top = 16.dp, end = 16.dp, bottom = 8.dp)
}
