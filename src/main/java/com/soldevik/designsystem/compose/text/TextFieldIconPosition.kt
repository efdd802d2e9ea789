package com.soldevik.designsystem.compose.text

/**
 * The side of a text field an icon sits on.
 */
enum class TextFieldIconPosition {
    START,
    END,
}
