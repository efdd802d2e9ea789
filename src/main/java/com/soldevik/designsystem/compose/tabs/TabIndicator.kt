/*
 * Draws the selected-tab underline as a rounded bar of the given thickness and color, placed using
 * the tab positions that the material3 tab row reports.
 */
package com.soldevik.designsystem.compose.tabs

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.TabPosition
import androidx.compose.material3.TabRowDefaults.tabIndicatorOffset
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.Shape
import androidx.compose.ui.unit.Dp
import androidx.compose.ui.unit.dp
import com.soldevik.designsystem.compose.theme.BgTheme

@Composable
fun TabIndicator(
    modifier: Modifier = Modifier,
    selectedTabIndex: Int,
    tabPositions: List<TabPosition>,
    thickness: Dp = 3.dp,
    color: Color = BgTheme.tabThemeColors.indicatorColor,
    shape: Shape = RoundedCornerShape(4.dp)
) {
    // The tab row can report no positions yet; returning draws nothing instead of indexing an
    // empty list. Otherwise selectedTabIndex must lie within tabPositions.
    if (tabPositions.isEmpty()) return

    // tabIndicatorOffset fits the box to the selected tab's slot, and the HorizontalTabPadding
    // inset then trims both sides to match BgTab's label padding. For example, a 120dp tab gets an
    // 88dp bar, 3dp tall by default.
    Box(
        modifier
            .tabIndicatorOffset(tabPositions[selectedTabIndex])
            .padding(horizontal = HorizontalTabPadding)
            .fillMaxWidth()
            .height(thickness)
            .background(color = color, shape = shape)
    )
}
