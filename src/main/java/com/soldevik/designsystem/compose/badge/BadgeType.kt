/*
 * Declares the immutable sealed root of badge styles, which Accent extends.
 */
package com.soldevik.designsystem.compose.badge

import androidx.compose.runtime.Immutable
import com.soldevik.compose.semantics.Style

@Immutable
public sealed class BadgeType : Style
