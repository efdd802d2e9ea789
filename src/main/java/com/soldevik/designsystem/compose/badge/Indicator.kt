package com.soldevik.designsystem.compose.badge

/**
 * Plain dot badge; its size comes from the caller's modifier.
 */
public data object Indicator : BadgeType()
