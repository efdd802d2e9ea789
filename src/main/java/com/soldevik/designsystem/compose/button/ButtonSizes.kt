/*
 * Fixed button sizes. Each class holds a height and delegates PaddingValues to its content
 * padding, so an instance can be passed wherever padding is expected. For example, Regular gives a
 * height of 48dp with 12dp of vertical padding on each side, which leaves 24dp for content.
 */
package com.soldevik.designsystem.compose.button

import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.ui.unit.Dp
import androidx.compose.ui.unit.dp

/**
 * A button's fixed height and its content padding. Custom sizes pass their own values.
 */
open class DefaultButtonSize(val height: Dp, contentPadding: PaddingValues) : PaddingValues by contentPadding {
    companion object {
        val Small = DefaultButtonSize(36.dp, PaddingValues(horizontal = 16.dp, vertical = 8.dp))
        val Regular = DefaultButtonSize(48.dp, PaddingValues(horizontal = 24.dp, vertical = 12.dp))
        val Large = DefaultButtonSize(56.dp, PaddingValues(horizontal = 32.dp, vertical = 16.dp))
    }
}

/**
 * Ghost sizes keep the default heights but use 2dp less vertical padding, for example 6dp instead
 * of 8dp.
 */
open class GhostButtonSize(val height: Dp, contentPadding: PaddingValues) : PaddingValues by contentPadding {
    companion object {
        val Small = GhostButtonSize(36.dp, PaddingValues(horizontal = 16.dp, vertical = 6.dp))
        val Regular = GhostButtonSize(48.dp, PaddingValues(horizontal = 24.dp, vertical = 10.dp))
    }
}

open class FlatButtonSize(val height: Dp, contentPadding: PaddingValues) : PaddingValues by contentPadding {
    companion object {
        val Small = FlatButtonSize(32.dp, PaddingValues(horizontal = 8.dp, vertical = 4.dp))
        val Regular = FlatButtonSize(44.dp, PaddingValues(horizontal = 12.dp, vertical = 8.dp))
    }
}
