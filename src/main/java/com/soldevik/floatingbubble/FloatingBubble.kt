/*
 * Draws a clickable 64 dp bubble with a centered icon and a corner badge, shown as an overlay
 * inside a host ViewGroup. FloatingBubble passes its content to FloatingDraggableItem, whose state
 * gives container size, content size and current offset. The starting position and both animations
 * are computed from that state. attachFloatingBubble hosts the composable in a full-size
 * ComposeView under BgTheme.
 */
package com.soldevik.floatingbubble

import android.view.View
import android.view.ViewGroup
import androidx.compose.animation.AnimatedVisibility
import androidx.compose.animation.slideInVertically
import androidx.compose.animation.slideOut
import androidx.compose.foundation.background
import androidx.compose.foundation.border
import androidx.compose.foundation.clickable
import androidx.compose.foundation.interaction.MutableInteractionSource
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.offset
import androidx.compose.foundation.layout.size
import androidx.compose.material3.ripple
import androidx.compose.runtime.Composable
import androidx.compose.runtime.State
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.draw.shadow
import androidx.compose.ui.platform.ComposeView
import androidx.compose.ui.unit.IntOffset
import androidx.compose.ui.unit.IntSize
import androidx.compose.ui.unit.dp

import com.soldevik.designsystem.compose.badge.BgBadge
import com.soldevik.designsystem.compose.badge.ProvideBgBadgeThemeColors
import com.soldevik.designsystem.compose.floatingbubble.getBgBadgeThemeColors
import com.soldevik.designsystem.compose.icon.BgIcon
import com.soldevik.designsystem.compose.icon.DrawableResource
import com.soldevik.designsystem.compose.theme.BgTheme

private val indicatorOffset = 4.dp

private val indicatorSize = 20.dp

/**
 * Shares indicatorOffset and indicatorSize with the badge below, so changing either value moves
 * both the outline and the badge.
 */
private val shape = FloatingBubbleShape(
    cornerRadius = 16.dp,
    indicatorOffset = indicatorOffset,
    indicatorSize = indicatorSize,
)

private val size = 64.dp

@Composable
fun FloatingBubble(
    onClick: () -> Unit,
    visible: Boolean,
    icon: DrawableResource.BgIcon,
) {
    // Example: a 1080x1920 container and 168x168 content give x = (1080 - 168) / 2 = 456 and y =
    // 1920 - 336 = 1584.
    FloatingDraggableItem(
        // Horizontally centered, one content height above the bottom of the container
        initialOffset = { state ->
            IntOffset(
                x = (state.containerSize.width - state.contentSize.width) / 2,
                y = state.containerSize.height - state.contentSize.height * 2,
            )
        },
    ) { state: FloatingDraggableItemState ->
        val enterTransition = slideInVertically(
            initialOffsetY = remember(state) { { _: Int -> state.containerSize.height } },
        )
        // The target is relative to the current position and is read when the exit runs. With
        // offset.x = 456 and width 168 the bubble moves by -624 to x = -168, which puts it fully
        // past the left edge wherever it was dragged.
        val exitTransition = slideOut(
            targetOffset = remember(state) {
                { _: IntSize -> IntOffset(-state.offset.x - state.contentSize.width, 0) }
            },
        )
        // Entry starts a full container height lower, so the bubble rises in from below.
        AnimatedVisibility(
            visible = visible,
            enter = enterTransition,
            exit = exitTransition,
        ) {
            val interactionSource = remember { MutableInteractionSource() }
            // The unbounded ripple radius is 64 + 4 = 68 dp.
            Box(
                modifier = Modifier
                    .shadow(elevation = 20.dp, shape = shape)
                    .size(size)
                    .background(color = BgTheme.floatingBubbleTheme.backgroundColor, shape = shape)
                    .border(width = 1.dp, color = BgTheme.floatingBubbleTheme.borderColor, shape = shape)
                    .clip(shape)
                    .clickable(
                        interactionSource = interactionSource,
                        indication = ripple(
                            bounded = false,
                            radius = size + indicatorOffset,
                        ),
                        onClick = onClick,
                    ),
                contentAlignment = Alignment.TopStart,
            ) {
                BgIcon(
                    modifier = Modifier.align(Alignment.Center),
                    icon = icon,
                )
                ProvideBgBadgeThemeColors(BgTheme.floatingBubbleTheme.getBgBadgeThemeColors()) {
                    // The 20 dp badge is shifted 4 dp right and up from the top-end corner, so it
                    // overhangs the 64 dp box.
                    BgBadge(
                        modifier = Modifier.size(indicatorSize).offset(x = indicatorOffset, y = -indicatorOffset)
                            .align(Alignment.TopEnd),
                        radius = 5.dp,
                    )
                }
            }
        }
    }
}

fun ViewGroup.attachFloatingBubble(
    onClick: () -> Unit,
    visible: State<Boolean>,
    icon: DrawableResource.BgIcon,
): View {
    val layoutParams = ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT)
    // visible.value is read during composition, so changing the State recomposes FloatingBubble
    // and plays its enter or exit animation.
    val composeView = ComposeView(context).apply { setContent { BgTheme { FloatingBubble(onClick, visible.value, icon) } } }
    // Draws the overlay above sibling views with lower z.
    composeView.z = 10f
    addView(composeView, layoutParams)
    // The caller removes this view from the ViewGroup to detach the bubble.
    return composeView
}
