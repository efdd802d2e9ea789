package com.soldevik.designsystem.compose.checkbox

/**
 * Keys for a first and a final pass; private to this file.
 */
private enum class Slots {
    FirstPass,
    FinalPass
}
