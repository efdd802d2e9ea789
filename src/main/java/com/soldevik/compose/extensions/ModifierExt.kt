package com.soldevik.compose.extensions

import androidx.compose.foundation.ExperimentalFoundationApi
import androidx.compose.foundation.combinedClickable
import androidx.compose.ui.Modifier
import androidx.compose.ui.autofill.AutofillNode
import androidx.compose.ui.autofill.AutofillType
import androidx.compose.ui.composed
import androidx.compose.ui.draw.drawBehind
import androidx.compose.ui.focus.onFocusChanged
import androidx.compose.ui.geometry.Offset
import androidx.compose.ui.graphics.Brush
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.layout.boundsInWindow
import androidx.compose.ui.layout.onGloballyPositioned
import androidx.compose.ui.platform.LocalAutofill
import androidx.compose.ui.platform.LocalAutofillTree
import androidx.compose.ui.unit.Dp

/**
 * Registers this field with the platform autofill service for [autofillTypes]; [onFill] receives
 * the value the service fills in. The request is made while the field is focused.
 */
@Suppress("DEPRECATION")
fun Modifier.autofill(
    autofillTypes: List<AutofillType>,
    onFill: (String) -> Unit,
): Modifier = composed {
    val autofillNode = AutofillNode(autofillTypes = autofillTypes, onFill = onFill)
    LocalAutofillTree.current += autofillNode
    val autofill = LocalAutofill.current
    this
        .onGloballyPositioned { autofillNode.boundingBox = it.boundsInWindow() }
        .onFocusChanged { focusState ->
            autofill?.run {
                if (focusState.isFocused) requestAutofillForNode(autofillNode) else cancelAutofillForNode(autofillNode)
            }
        }
}

/** A click and a long click on one element, without a ripple of its own. */
@OptIn(ExperimentalFoundationApi::class)
fun Modifier.onLongClick(
    onLongClickAction: () -> Unit,
    onClickAction: () -> Unit = {},
): Modifier = combinedClickable(onLongClick = onLongClickAction, onClick = onClickAction)

/**
 * Draws a ring of [borderSize] around the centre of a box of [size], in [color] fading out towards
 * the outer edge.
 */
fun Modifier.fadingRadialBorder(
    borderSize: Dp,
    size: Dp,
    color: Color,
): Modifier = drawBehind {
    val outerRadius = size.toPx() / 2
    val innerRadius = (outerRadius - borderSize.toPx()).coerceAtLeast(0f)
    if (outerRadius <= 0f) return@drawBehind
    val innerStop = innerRadius / outerRadius
    drawCircle(
        brush = Brush.radialGradient(
            0f to Color.Transparent,
            innerStop to Color.Transparent,
            innerStop to color,
            1f to color.copy(alpha = 0f),
            center = Offset(this.size.width / 2, this.size.height / 2),
            radius = outerRadius,
        ),
        radius = outerRadius,
    )
}
