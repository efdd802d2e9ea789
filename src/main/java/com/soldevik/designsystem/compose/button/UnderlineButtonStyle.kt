package com.soldevik.designsystem.compose.button

/**
 * Styles for the UnderlineButton component.
 */
enum class UnderlineButtonStyle {
    /**
     * NORMAL uses body2 with 4dp padding; BOLD uses subtitle2 with 8dp.
     */
    NORMAL,
    BOLD,
}
