/*
 * Holds one theme's icon colors as a single immutable value, grouped into base, accent and
 * highlight roles.
 */
package com.soldevik.designsystem.compose.theme.colors

import androidx.compose.ui.graphics.Color

/**
 * Every role is a required constructor argument with no default. As a data class, sets with equal
 * colors compare equal, and copy() can change single roles.
 */
public data class BgIconColors(

	// region Icons
	public val iconPrimary: Color,
	public val iconSecondary: Color,
	public val iconTertiary: Color,
	public val iconBrand: Color,
	public val iconInvert: Color,
	// endregion

	// region Accent Icons
	public val iconAccentInfo: Color,
	public val iconAccentSuccess: Color,
	public val iconAccentError: Color,
	public val iconAccentWarning: Color,
	public val iconAccentNeutral: Color,
	public val iconAccentInvert: Color,
	// endregion

	// region Highlight Icons
	public val iconHighlightWarning: Color,
	public val iconHighlightSecure: Color,
	// endregion
)
