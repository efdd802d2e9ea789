/*
 * Lays out a fixed header with a bottom sheet of main content beneath it that the user expands
 * over the header by tapping or dragging a handle. A vertical offset between 0 (expanded, sheet
 * fills the layout) and the measured header height (collapsed, header fully visible) drives the
 * sheet's height through an animation. Measured layout and header heights, the expand/collapse
 * state, the drag flag, the live drag offset and the handle's visual state are all held in
 * remembered state inside PaymentTimelineLayout. Gesture callbacks write those states, and the
 * animation's finish listener feeds the resting position back into the handle state.
 */
package com.soldevik.paymenttimeline.ui

import androidx.compose.animation.core.animateOffsetAsState
import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.gestures.detectDragGestures
import androidx.compose.foundation.interaction.MutableInteractionSource
import androidx.compose.foundation.isSystemInDarkTheme
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableFloatStateOf
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.setValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.draw.shadow
import androidx.compose.ui.geometry.Offset
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.input.pointer.pointerInput
import androidx.compose.ui.layout.onGloballyPositioned
import androidx.compose.ui.tooling.preview.PreviewLightDark
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import com.soldevik.compose.extensions.pxToDp
import com.soldevik.designsystem.compose.bottomsheet.AnimatedHandle
import com.soldevik.designsystem.compose.bottomsheet.HandleDragState
import com.soldevik.designsystem.compose.theme.BgTheme

private val MainContentShape = RoundedCornerShape(topStart = 16.dp, topEnd = 16.dp)

/**
 * Shared by the outer Box and the header so the area above the sheet matches the header color.
 */
@Composable
fun getHeaderBackgroundColor() = BgTheme.bgSurfaceColors.surfaceTertiary


@Composable
fun PaymentTimelineLayout(
    header: @Composable () -> Unit,
    content: @Composable () -> Unit,
    modifier: Modifier = Modifier,
) {
    // Visual state of the handle: set from drag direction while dragging and from the resting
    // offset once the animation settles.
    var handleState by remember { mutableStateOf(HandleDragState.Stable) }
    // Stays 0 until the header is measured, so the first frame treats the collapsed and expanded
    // offsets as the same.
    var headerHeight by remember { mutableFloatStateOf(0f) }
    var mainContentState by remember { mutableStateOf(MainContentState.Collapsed) }
    var isDragging by remember { mutableStateOf(false) }
    // Keyed on headerHeight so the drag offset resets to the collapsed position whenever the
    // header is re-measured.
    var dragOffset by remember(headerHeight) { mutableStateOf(Offset(0f, headerHeight)) }
    // While dragging the sheet follows the finger; otherwise it targets the resting offset for the
    // current state, e.g. a 200 px header gives y = 200 collapsed and y = 0 expanded.
    val targetOffset = if (isDragging) {
        dragOffset
    } else {
        when (mainContentState) {
            MainContentState.Collapsed -> Offset(0f, headerHeight)
            MainContentState.Expanded -> Offset(0f, 0f)
        }
    }
    var layoutHeight by remember { mutableFloatStateOf(0f) }
    // Animates toward targetOffset; the finish listener uses exact float equality, so only the two
    // resting offsets update the handle state.
    val animatedOffset =
        animateOffsetAsState(
            targetValue = targetOffset,
            label = "animate main content container offset",
            finishedListener = {
                if (it.y == 0f) {
                    handleState = HandleDragState.Down
                } else if (it.y == headerHeight) {
                    handleState = HandleDragState.Stable
                }
            },
        )
    // The main content covers the layout below its animated offset, but never less than the space below the header.
    val mainContentHeight =
        (layoutHeight - animatedOffset.value.y)
            .coerceIn(layoutHeight - headerHeight, layoutHeight)
    // Its measured height is layoutHeight; with layoutHeight 800 and headerHeight 200 the sheet is
    // 600 px collapsed, 800 expanded, and 650 at a drag offset of 150.
    Box(
        modifier = modifier
            .background(getHeaderBackgroundColor())
            .onGloballyPositioned { layoutCoordinates ->
                layoutHeight = layoutCoordinates.size.height.toFloat()
            },
        contentAlignment = Alignment.TopStart,
    ) {
        // Reports its own height, which sets the collapsed offset, the drag clamp and the minimum
        // sheet height.
        Header(
            content = header,
            modifier = Modifier
                .background(getHeaderBackgroundColor())
                .fillMaxWidth()
                .align(Alignment.TopCenter)
                .onGloballyPositioned { layoutCoordinates ->
                    headerHeight = layoutCoordinates.size.height.toFloat()
                },
        )
        // Aligned to the bottom, so growing its height slides its top edge up over the header.
        Column(
            modifier = Modifier
                .shadow(elevation = 16.dp, shape = MainContentShape)
                .clip(MainContentShape)
                .background(BgTheme.bgSurfaceColors.surfacePrimary)
                .height(mainContentHeight.toInt().pxToDp())
                .fillMaxWidth()
                .align(Alignment.BottomCenter),
            verticalArrangement = Arrangement.Top,
            horizontalAlignment = Alignment.Start,
        ) {
            // Paired with a null indication so tapping the handle shows no ripple.
            val source = remember { MutableInteractionSource() }
            Handle(
                state = handleState,
                modifier = Modifier
                    .clickable(
                        interactionSource = source,
                        indication = null,
                    ) {
                        // A tap toggles the state; the change in targetOffset starts the
                        // animation.
                        mainContentState = when (mainContentState) {
                            MainContentState.Collapsed -> MainContentState.Expanded
                            MainContentState.Expanded -> MainContentState.Collapsed
                        }
                    }
                    .pointerInput(headerHeight) {
                        // Only the direction of the last drag step decides where the sheet
                        // settles, not how far it was dragged.
                        detectDragGestures(
                            onDragStart = {
                                dragOffset = animatedOffset.value
                            },
                            onDragCancel = {
                                isDragging = false
                            },
                            onDragEnd = {
                                isDragging = false
                                when (handleState) {
                                    // Last movement was upward: settle expanded.
                                    HandleDragState.Up -> {
                                        mainContentState = MainContentState.Expanded
                                        handleState = HandleDragState.Down
                                    }

                                    // Last movement was downward: settle collapsed.
                                    HandleDragState.Down -> {
                                        mainContentState = MainContentState.Collapsed
                                        handleState = HandleDragState.Stable
                                    }

                                    // No vertical movement in the last step: the state is
                                    // unchanged and the sheet returns to its current resting
                                    // offset.
                                    HandleDragState.Stable -> {
                                    }
                                }
                            },
                            onDrag = { change, dragAmount ->
                                isDragging = true
                                handleState = if (dragAmount.y < 0) {
                                    HandleDragState.Up
                                } else if (dragAmount.y > 0) {
                                    HandleDragState.Down
                                } else {
                                    HandleDragState.Stable
                                }
                                val offset = dragOffset.y + dragAmount.y
                                dragOffset =
                                    dragOffset.copy(y = offset.coerceIn(0f, headerHeight))
                            },
                        )
                    },
            )
            // weight with fill = false gives the content at most the space left under the handle
            // without stretching it.
            MainContent(
                mainContent = content,
                modifier = Modifier
                    .weight(1f, false)
                    .fillMaxWidth(),
            )
        }
    }
}

@Composable
private fun Handle(
    state: HandleDragState,
    modifier: Modifier = Modifier,
) {
    // The vertical padding enlarges the tap and drag target around the small handle graphic.
    Box(
        modifier = modifier
            .fillMaxWidth()
            .padding(top = 16.dp, bottom = 32.dp),
        contentAlignment = Alignment.TopStart,
    ) {
        AnimatedHandle(
            modifier = Modifier
                .padding(vertical = 4.dp)
                .align(Alignment.Center),
            state = state,
        )
    }
}

@Composable
private fun Header(
    content: @Composable () -> Unit,
    modifier: Modifier = Modifier,
) {
    Box(
        modifier = modifier,
        contentAlignment = Alignment.TopStart,
    ) {
        content()
    }
}

@Composable
private fun MainContent(
    mainContent: @Composable () -> Unit,
    modifier: Modifier = Modifier,
) {
    Box(
        modifier = modifier,
        contentAlignment = Alignment.TopStart,
    ) {
        mainContent()
    }
}


/**
 * Renders the layout in light and dark themes; the content text color switches with the system
 * theme.
 */
@PreviewLightDark
@Composable
fun PaymentTimelineLayoutPreview() {
    BgTheme {
        PaymentTimelineLayout(
            header = {
                Text(text = "Header", color = Color.Black, fontSize = 24.sp)
            },
            content = {
                Text(
                    text = "Main Content",
                    color = if (isSystemInDarkTheme()) {
                        Color.White
                    } else {
                        Color.Black
                    },
                    fontSize = 36.sp,
                )
            },
        )
    }
}
