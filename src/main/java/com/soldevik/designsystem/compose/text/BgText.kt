/*
 * Two composables wrap Material3 Text, reading the style from four alternative parameters and the
 * colour, overflow and alignment from chains of default values. The AnnotatedString version also
 * keeps the latest text layout in remembered state. When it has a click handler, it maps each tap
 * position to a character offset and passes the first string annotation there to that handler.
 * Taps only resolve after onTextLayout has stored a layout; before that they are ignored and left
 * unconsumed.
 */
package com.soldevik.designsystem.compose.text

import androidx.compose.foundation.gestures.awaitFirstDown
import androidx.compose.foundation.gestures.waitForUpOrCancellation
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.ui.Modifier
import androidx.compose.ui.geometry.Offset
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.input.pointer.PointerInputScope
import androidx.compose.ui.input.pointer.pointerInput
import androidx.compose.ui.text.AnnotatedString
import androidx.compose.ui.text.TextLayoutResult
import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.text.style.TextOverflow

import com.soldevik.designsystem.compose.theme.BgTheme

@Composable
fun BgText(
    text: String,
    style: TextStyle? = null,
    modifier: Modifier = Modifier,
    color: Color = BgTheme.bgTextThemeColors.textColorPrimary,
    overflow: TextOverflow = TextOverflow.Clip,
    maxLines: Int = Int.MAX_VALUE,
    textAlign: TextAlign? = null,
    onTextLayout: (TextLayoutResult) -> Unit = {},
    // The same style, colour, overflow and alignment under the other names callers give them;
    // pass one of each.
    textStyle: TextStyle? = null,
    typography: TextStyle? = null,
    bgTypography: TextStyle? = null,
    textColor: Color = color,
    contentColor: Color = textColor,
    brush: Color = contentColor,
    colors: Color = brush,
    bgTextColor: Color = colors,
    textOverflow: TextOverflow = overflow,
    alignment: TextAlign? = textAlign,
) {
    // Precedence is style, then textStyle, then typography, then bgTypography; if all four are
    // null, requireNotNull throws IllegalArgumentException with this message.
    val style = requireNotNull(style ?: textStyle ?: typography ?: bgTypography) { "BgText needs a style" }
    // Each alias defaults to the one before it, so a later name wins: passing color = Red and
    // colors = Blue yields Blue.
    val color = bgTextColor
    val overflow = textOverflow
    val textAlign = alignment
    Text(
        text = text,
        modifier = modifier,
        color = color,
        textAlign = textAlign,
        overflow = overflow,
        maxLines = maxLines,
        onTextLayout = onTextLayout,
        style = style,
    )
}

@Composable
fun BgText(
    text: AnnotatedString,
    style: TextStyle? = null,
    modifier: Modifier = Modifier,
    onClick: ((AnnotatedString.Range<String>) -> Unit)? = null,
    color: Color = BgTheme.bgTextThemeColors.textColorPrimary,
    overflow: TextOverflow = TextOverflow.Clip,
    maxLines: Int = Int.MAX_VALUE,
    textAlign: TextAlign? = null,
    onTextLayout: (TextLayoutResult) -> Unit = {},
    // The same style, colour, overflow and alignment under the other names callers give them;
    // pass one of each.
    textStyle: TextStyle? = null,
    typography: TextStyle? = null,
    bgTypography: TextStyle? = null,
    textColor: Color = color,
    contentColor: Color = textColor,
    brush: Color = contentColor,
    colors: Color = brush,
    bgTextColor: Color = colors,
    textOverflow: TextOverflow = overflow,
    alignment: TextAlign? = textAlign,
    onStyledTextClicked: ((AnnotatedString.Range<String>) -> Unit)? = onClick,
) {
    // Same rule as the String overload: a missing style throws instead of falling back to a theme
    // style.
    val style = requireNotNull(style ?: textStyle ?: typography ?: bgTypography) { "BgText needs a style" }
    val color = bgTextColor
    val overflow = textOverflow
    val textAlign = alignment
    // onStyledTextClicked defaults to onClick, so passing either enables tap handling; with both
    // null, no pointer input is added.
    val onClick = onStyledTextClicked
    // Stays null until the first layout, and the tap handler reads it at tap time rather than at
    // composition.
    val layoutResult = remember { mutableStateOf<TextLayoutResult?>(null) }
    Text(
        text = text,
        modifier = modifier.then(
            onClick?.let { consumer ->
                Modifier.pointerInput(consumer) {
                    // Keyed on the handler, so a new lambda instance restarts this gesture
                    // coroutine.
                    detectTapGestureIfMatch { pos ->
                        layoutResult.value?.let { layoutResult ->
                            val offset = layoutResult.getOffsetForPosition(pos)
                            // Any tag matches. An empty range at the offset returns annotations
                            // covering that character, and only the first is used.
                            text.getStringAnnotations(offset, offset).firstOrNull()?.let { item ->
                                consumer(item)
                                // Returning true makes the detector consume the up event; false
                                // leaves it for parent handlers.
                                true
                            } ?: false
                        } ?: false
                    }
                }
            } ?: Modifier
        ),
        color = color,
        textAlign = textAlign,
        overflow = overflow,
        maxLines = maxLines,
        onTextLayout = {
            layoutResult.value = it
            onTextLayout(it)
        },
        style = style,
    )
}

/**
 * Waits for each tap and consumes the up event only when [onTap] reports it handled the position.
 */
private suspend fun PointerInputScope.detectTapGestureIfMatch(
    onTap: (pos: Offset) -> Boolean,
) {
    // A single pointer-event scope serves the whole loop, so each finished tap leads straight into
    // waiting for the next.
    awaitPointerEventScope {
        while (true) {
            awaitFirstDown()
            // Returns null when the gesture is cancelled, for example when the pointer leaves the
            // bounds or another handler consumes it, so no tap is reported.
            waitForUpOrCancellation()
                ?.let { up ->
                    if (onTap(up.position)) {
                        up.consume()
                    }
                }
        }
    }
}
