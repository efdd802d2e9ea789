/*
 * Label variants; BgLabel maps each one to a theme color set.
 */
package com.soldevik.designsystem.compose.label

enum class BgLabelStyle {
    DEFAULT,
    INFORMATIVE,
    ALERT,
    ERROR,
    SUCCESS
}
