/*
 * Target shape for AnimatedHandle: Up peaks, Down dips, Stable stays flat.
 */
package com.soldevik.designsystem.compose.bottomsheet

enum class HandleDragState {
    Up, Down, Stable
}
