/*
 * Places content inside a container that fills the available space and moves the content with drag
 * gestures. A single remembered state holds the offset and sizes. The container and the content
 * report their sizes into that state, and each drag step adds the rounded drag delta to the
 * offset. The new offset is clamped between 0 and the drag area's size, so the content stays
 * within that area.
 */
package com.soldevik.floatingbubble

import androidx.compose.foundation.gestures.detectDragGestures
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.offset
import androidx.compose.runtime.Composable
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.ui.Modifier
import androidx.compose.ui.input.pointer.pointerInput
import androidx.compose.ui.layout.onSizeChanged
import androidx.compose.ui.unit.IntOffset
import kotlin.math.roundToInt

/**
 * Lets its content be dragged anywhere inside the space this item fills. The content starts at
 * initialOffset, computed once the container and the content have their sizes.
 */
@Composable
fun FloatingDraggableItem(
    initialOffset: (FloatingDraggableItemState) -> IntOffset,
    content: @Composable (FloatingDraggableItemState) -> Unit,
) {
    val state = remember { mutableStateOf(FloatingDraggableItemState()) }
    Box(
        modifier = Modifier
            .fillMaxSize()
            .onSizeChanged { state.updateContainerSize(it) },
    ) {
        Box(
            modifier = Modifier
                .offset { state.value.offset }
                .onSizeChanged { state.updateContentSizeSize(it, initialOffset) }
                .pointerInput(Unit) {
                    detectDragGestures { change, dragAmount ->
                        change.consume()
                        val current = state.value
                        val area = current.dragAreaSize
                        state.updateOffset(
                            IntOffset(
                                x = (current.offset.x + dragAmount.x.roundToInt()).coerceIn(0, area.width.coerceAtLeast(0)),
                                y = (current.offset.y + dragAmount.y.roundToInt()).coerceIn(0, area.height.coerceAtLeast(0)),
                            ),
                        )
                    }
                },
        ) {
            content(state.value)
        }
    }
}
