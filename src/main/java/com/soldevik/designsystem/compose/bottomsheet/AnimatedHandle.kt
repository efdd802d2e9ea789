/*
 * Draws a bottom-sheet drag handle as a stroked three-point line whose shape animates between
 * states. Each HandleDragState maps to target y offsets for the left, middle and right points.
 * Three animateFloatAsState calls move those values in pixels. The draw lambda then rebuilds the
 * Path from them, so Stable shows a flat bar, Up a peak and Down a dip.
 */
package com.soldevik.designsystem.compose.bottomsheet

import androidx.compose.animation.core.animateFloatAsState
import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.runtime.Composable
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.setValue
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.drawWithContent
import androidx.compose.ui.graphics.Path
import androidx.compose.ui.graphics.StrokeCap
import androidx.compose.ui.graphics.StrokeJoin
import androidx.compose.ui.graphics.drawscope.Stroke
import androidx.compose.ui.tooling.preview.Preview
import androidx.compose.ui.unit.dp
import com.soldevik.compose.extensions.dpToPx
import com.soldevik.designsystem.compose.theme.BgTheme

/**
 * Handle box size. The height also serves as the stroke width and as the full vertical range of
 * the animated points.
 */
val BgHandleHeight = 4.dp
val BgHandleWidth = 40.dp

@Composable
fun AnimatedHandle(
    modifier: Modifier = Modifier,
    state: HandleDragState = HandleDragState.Stable,
) {
    val handleColor = BgTheme.bgBorderColors.borderPrimary

    // Calculate handle stroke starting point
    val animatedStartingHandleStrokePoint by animateFloatAsState(
        targetValue = when (state) {
            // Up puts the ends on the bottom edge (4 dp) and the middle on the top edge (0), so
            // the line rises to its center.
            HandleDragState.Up -> BgHandleHeight
            HandleDragState.Down -> 0.dp
            HandleDragState.Stable -> BgHandleHeight / 2
        }.dpToPx(),
        label = "animate handle start point",
    )

    // Calculate handle stroke mid point
    val animatedMidHandleStrokePoint by animateFloatAsState(
        targetValue = when (state) {
            // The mid point always takes the opposite target to the ends, so Up and Down mirror
            // each other. Stable keeps all three points at 2 dp, which gives a straight line.
            HandleDragState.Up -> 0.dp
            HandleDragState.Down -> BgHandleHeight
            HandleDragState.Stable -> BgHandleHeight / 2
        }.dpToPx(),
        label = "animate handle mid point",
    )

    // Calculate handle stroke end point
    val animatedEndHandleStrokePoint by animateFloatAsState(
        targetValue = when (state) {
            HandleDragState.Up -> BgHandleHeight
            HandleDragState.Down -> 0.dp
            HandleDragState.Stable -> BgHandleHeight / 2
        }.dpToPx(),
        label = "animate handle end point",
    )

    // Calculate handle stroke width
    val handleStrokeWidth = BgHandleHeight.dpToPx()

    // The Spacer has no content of its own, so all visuals come from the draw block. Because the
    // stroke is as thick as the box is tall, at the peak or dip it reaches 2 dp beyond the top or
    // bottom edge.
    Spacer(
        modifier = modifier
            .size(BgHandleWidth, BgHandleHeight)
            .drawWithContent {
                // Draw path for handle
                val path = Path().apply {
                    // The animated values are read inside the draw lambda, so each animation frame
                    // triggers only a redraw.
                    moveTo(0f, animatedStartingHandleStrokePoint)
                    lineTo(size.width / 2F, animatedMidHandleStrokePoint)
                    lineTo(size.width, animatedEndHandleStrokePoint)
                }

                drawPath(
                    path = path,
                    color = handleColor,
                    style = Stroke(
                        width = handleStrokeWidth,
                        cap = StrokeCap.Round,
                        join = StrokeJoin.Round,
                    ),
                )
            },
    )
}

@Preview
@Composable
private fun AnimatedHandlePreview() {
    BgTheme {
        var state by remember {
            mutableStateOf(HandleDragState.Stable)
        }

        Box(
            modifier = Modifier
                .background(BgTheme.bgSurfaceColors.surfacePrimary)
                .clickable {
                    // Each click moves through Stable, Up, Down and back to Stable, so the preview
                    // shows every transition.
                    state = when (state) {
                        HandleDragState.Up -> HandleDragState.Down
                        HandleDragState.Down -> HandleDragState.Stable
                        HandleDragState.Stable -> HandleDragState.Up
                    }
                }
                .padding(16.dp),
        ) {
            AnimatedHandle(
                state = state,
            )
        }
    }
}
