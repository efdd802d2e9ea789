/*
 * Draws a segmented tab control: a rounded track split into equal-width tabs, with a pill-shaped
 * indicator painted behind the labels that slides to the selected tab. The caller owns the
 * selection, and PaymentTimelineTabs only renders the selectedIndex it is given and reports taps
 * through onSelectionChange. The indicator position animates between tabs, while each label
 * cross-fades between selected and unselected text styles.
 */
package com.soldevik.paymenttimeline.ui

import androidx.compose.animation.AnimatedContent
import androidx.compose.animation.fadeIn
import androidx.compose.animation.fadeOut
import androidx.compose.animation.togetherWith
import androidx.compose.animation.core.animateDpAsState
import androidx.compose.animation.core.tween
import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.interaction.MutableInteractionSource
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.BoxWithConstraints
import androidx.compose.foundation.layout.fillMaxHeight
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.runtime.Composable
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableIntStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.setValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.draw.drawBehind
import androidx.compose.ui.geometry.CornerRadius
import androidx.compose.ui.geometry.Offset
import androidx.compose.ui.geometry.Size
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.drawscope.DrawScope
import androidx.compose.ui.platform.testTag
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.text.style.TextOverflow
import androidx.compose.ui.unit.Dp
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.times
import com.soldevik.designsystem.compose.text.BgText
import com.soldevik.designsystem.compose.theme.BgTheme

/**
 * Every tab carries this same tag, so tests find all tabs together and tell them apart by position
 * or text.
 */
const val PAYMENT_TIMELINE_TAB_TAG = "payment_timeline_tab_tag"

@Composable
internal fun PaymentTimelineTabs(
    modifier: Modifier = Modifier,
    selectedIndex: Int,
    items: List<String>,
    onSelectionChange: (Int) -> Unit,
) {
    // Clip comes before background so the track color is rounded, and padding comes last so
    // maxWidth below is the inner width and the 4.dp track margin shows around the indicator.
    BoxWithConstraints(
        modifier = modifier
            .fillMaxWidth()
            .height(40.dp)
            .clip(RoundedCornerShape(cornerRadius))
            .background(BgTheme.bgSurfaceColors.surfaceTertiary)
            .padding(4.dp)
    ) {
        // Returning early on an empty list avoids dividing the width by zero below.
        if (items.isEmpty()) return@BoxWithConstraints

        // Example: 328.dp of inner width with two items gives 164.dp per tab.
        val tabWidth = this.maxWidth / items.size
        // Example: moving from index 0 to index 1 with 164.dp tabs animates the offset from 0.dp
        // to 164.dp.
        val indicatorOffset by animateDpAsState(
            targetValue = selectedIndex * tabWidth,
            animationSpec = tween(),
            label = "indicator offset",
        )
        // Read during composition and captured by the draw lambda, which runs in the draw phase.
        val indicatorColor = BgTheme.bgSurfaceColors.surfacePrimary
        Row(
            modifier = Modifier
                .fillMaxSize()
                .drawBehind {
                    // The animated offset is read inside the draw lambda, so each animation frame
                    // only redraws the indicator. Because drawBehind paints before the Row's
                    // children, the indicator stays under the labels.
                    drawTabSelection(indicatorOffset, tabWidth, indicatorColor)
                },
            horizontalArrangement = Arrangement.Start,
            verticalAlignment = Alignment.CenterVertically,
        ) {
            // Fixed-width tabs laid out from the start place tab i at i times tabWidth, which is
            // where the indicator is drawn for that index.
            items.forEachIndexed { index, item ->
                Tab(
                    text = item,
                    selected = index == selectedIndex,
                    width = tabWidth,
                    onClick = { onSelectionChange(index) }
                )
            }
        }
    }
}

@Composable
private fun Tab(
    text: String,
    selected: Boolean,
    width: Dp,
    onClick: () -> Unit,
) {
    // Ripple indication is turned off, so the sliding indicator is the only tap feedback. The
    // interaction source is remembered so it stays the same across recompositions.
    Box(
        modifier = Modifier
            .testTag(PAYMENT_TIMELINE_TAB_TAG)
            .width(width)
            .fillMaxHeight()
            .clickable(
                interactionSource = remember { MutableInteractionSource() },
                indication = null,
                onClick = onClick,
            ),
        contentAlignment = Alignment.Center
    ) {
        // When selected flips, the old label fades out while the new style fades in.
        AnimatedContent(
            targetState = selected,
            label = "animate tab selection",
            transitionSpec = {
                fadeIn() togetherWith fadeOut()
            },
        ) { targetState ->
            if (targetState) {
                BgText(
                    text = text,
                    style = BgTheme.typography.subtitle2,
                    modifier = Modifier.fillMaxWidth(),
                    color = BgTheme.bgTextColors.textPrimary,
                    overflow = TextOverflow.Ellipsis,
                    maxLines = 1,
                    textAlign = TextAlign.Center,
                )
            } else {
                BgText(
                    text = text,
                    style = BgTheme.typography.body2,
                    modifier = Modifier.fillMaxWidth(),
                    color = BgTheme.bgTextColors.textTertiary,
                    overflow = TextOverflow.Ellipsis,
                    maxLines = 1,
                    textAlign = TextAlign.Center,
                )
            }
        }
    }
}

/**
 * Paints the indicator at the given horizontal offset, one tab wide and the full drawing height,
 * using the same corner radius as the track clip.
 */
private fun DrawScope.drawTabSelection(
    indicatorOffset: Dp,
    tabWidth: Dp,
    color: Color
) {
    this.drawRoundRect(
        color = color,
        topLeft = Offset(indicatorOffset.toPx(), 0f),
        size = Size(tabWidth.toPx(), size.height),
        cornerRadius = CornerRadius(cornerRadius.toPx(), cornerRadius.toPx())
    )
}

/**
 * Shared by the track clip and the indicator so both have matching rounded ends.
 */
private val cornerRadius = 48.dp

/**
 * Keeps the selection in local state and writes it back from onSelectionChange, as any caller
 * must, because the tabs themselves never change selectedIndex.
 */
@Composable
private fun PaymentTimelineTabsPreview() {
    val items = remember { listOf("Complete", "Incomplete") }
    var selectedIndex by remember { mutableIntStateOf(0) }
    BgTheme {
        Box(
            modifier = Modifier
                .background(BgTheme.bgSurfaceColors.surfacePrimary)
                .padding(16.dp),
            contentAlignment = Alignment.TopStart,
        ) {
            PaymentTimelineTabs(
                selectedIndex = selectedIndex,
                items = items,
                onSelectionChange = { selectedIndex = it },
            )
        }
    }
}
