/*
 * Lists the styles an inbox cell status can take; getColorsForStyle picks each one's icon colour.
 */
package com.soldevik.designsystem.compose.inboxcell

enum class StatusStyle {
    SUCCESS, PENDING, ERROR
}
