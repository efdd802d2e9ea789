/*
 * Gives a text field height as either unspecified or a fixed dp value computed from a minimum line
 * count.
 */
package com.soldevik.designsystem.compose.text

import androidx.compose.runtime.Immutable
import androidx.compose.ui.unit.Dp
import androidx.compose.ui.unit.dp

@Immutable
public sealed class BgTextFieldSize {

    /**
     * The constructor is private, so fromMinLines is the only way to build one.
     */
    public data class Specified private constructor(val dp: Dp) : BgTextFieldSize() {
        public companion object {
            /**
             * For example, lines = 2 gives 8 + 16 + 2 × 22 = 68.dp, and lines = 0 gives 24.dp.
             */
            public fun fromMinLines(lines: Int): Specified = Specified(
                PADDING.dp + BOTTOM_MARGIN.dp + (lines * LINE_HEIGHT).dp,
            )

            private const val LINE_HEIGHT = 22

            private const val PADDING = 8

            private const val BOTTOM_MARGIN = 16
        }
    }

    public data object Unspecified : BgTextFieldSize()
}
