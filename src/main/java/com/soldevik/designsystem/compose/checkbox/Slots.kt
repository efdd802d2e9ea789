package com.soldevik.designsystem.compose.checkbox

/**
 * Keys for a first and a final pass of a SubcomposeLayout.
 */
internal enum class Slots {
    FirstPass,
    FinalPass
}
