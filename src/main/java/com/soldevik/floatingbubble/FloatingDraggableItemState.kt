package com.soldevik.floatingbubble

import androidx.compose.ui.unit.IntOffset
import androidx.compose.ui.unit.IntSize

/**
 * Represents the state of a floating draggable item.
 *
 * @param contentSize The size of composable on screen.
 * @param containerSize The total area floating item can be moved around.
 * @param offset The position info of the item.
 */
data class FloatingDraggableItemState(
    val contentSize: IntSize = IntSize.Zero,
    val containerSize: IntSize = IntSize.Zero,
    val offset: IntOffset = IntOffset.Zero,
) {
    /**
     * Room left for the item's top-left corner, e.g. a 1080x1920 container and 200x200 content
     * give 880x1720; negative if content is larger.
     */
    val dragAreaSize: IntSize
        get() =
            IntSize(
                width = containerSize.width - contentSize.width,
                height = containerSize.height - contentSize.height,
            )
}
