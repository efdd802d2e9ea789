package com.soldevik.designsystem.compose.badge

import androidx.compose.runtime.Immutable

/**
 * Badge that shows a short count, such as "3" or "9+".
 */
@Immutable
public data class Counter(public val value: String) : BadgeType()
