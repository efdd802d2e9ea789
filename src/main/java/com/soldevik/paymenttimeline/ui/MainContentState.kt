/*
 * The two states, Expanded and Collapsed, that the main content can be in.
 */
package com.soldevik.paymenttimeline.ui

internal enum class MainContentState {
    Expanded,
    Collapsed,
}
