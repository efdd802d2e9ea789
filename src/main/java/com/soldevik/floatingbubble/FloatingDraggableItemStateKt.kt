/*
 * Extension functions that replace the FloatingDraggableItemState held in a MutableState with a
 * copy changing only the given field. Content size updates also set the offset once, via a
 * caller-supplied lambda.
 */
package com.soldevik.floatingbubble

import androidx.compose.runtime.MutableState
import androidx.compose.ui.unit.IntOffset
import androidx.compose.ui.unit.IntSize

fun MutableState<FloatingDraggableItemState>.updateContainerSize(size: IntSize) {
  value = value.copy(containerSize = size)
}

fun MutableState<FloatingDraggableItemState>.updateContentSizeSize(
  size: IntSize,
  initialOffset: (FloatingDraggableItemState) -> IntOffset,
) {
  // The initial offset is only computed the first time the content gets a non-empty size.
  val calculatedOffset =
      if (size.isNotEmpty && value.contentSize.isEmpty) {
        // The lambda sees the new content size, so it can derive a position from dragAreaSize.
        val updatedValue = value.copy(contentSize = size)
        initialOffset(updatedValue)
      } else {
        value.offset
      }
  value = value.copy(contentSize = size, offset = calculatedOffset)
}

private val IntSize.isEmpty: Boolean
  get() = this == IntSize(0, 0)

private val IntSize.isNotEmpty: Boolean
  get() = !isEmpty

fun MutableState<FloatingDraggableItemState>.updateOffset(offset: IntOffset) {
  value = value.copy(offset = offset)
}
