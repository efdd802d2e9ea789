/*
 * Builds the design system's text styles from two font families loaded from bundled font resources
 * and one shared line-height style, then combines them into the BgTypography set. Laca serves h1
 * to h4, and HeroNew serves the subtitle, body, caption, overline and button styles. Each style
 * asks only for a weight its family declares: Laca styles use Normal or Medium, and HeroNew styles
 * use Normal or SemiBold.
 */
package com.soldevik.designsystem.compose.theme

import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.text.font.Font
import androidx.compose.ui.text.font.FontFamily
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.style.LineHeightStyle
import androidx.compose.ui.unit.sp
import com.soldevik.designsystem.R

/**
 * Maps Normal and SemiBold to their own font files, so a new HeroNew style with any other weight
 * has no exact file here.
 */
private val HeroNew = FontFamily(
    Font(R.font.hero_new_regular, FontWeight.Normal),
    Font(R.font.hero_new_semibold, FontWeight.SemiBold),
)

/**
 * Declares only Normal and Medium, the two weights the h1 to h4 styles use.
 */
private val Laca = FontFamily(
    Font(R.font.laca_regular, FontWeight.Normal),
    Font(R.font.laca_medium, FontWeight.Medium),
)

/**
 * Every style in BgTypography uses this one public instance, so a change here reaches all twelve
 * styles. Proportional alignment splits the space between lineHeight and fontSize above and below
 * the glyphs in the ratio of the font's ascent to descent. Trim.Both drops that extra space above
 * the first line and below the last line of a block. For example, caption2 puts 9sp text in 14sp
 * lines, so 5sp is split on every inner line but trimmed at the block's outer edges.
 */
val lineHeightStyle = LineHeightStyle(
    alignment = LineHeightStyle.Alignment.Proportional,
    trim = LineHeightStyle.Trim.Both,
)

/**
 * Each style sets lineHeight above fontSize; h1 puts 32sp text in 36sp lines, leaving 4sp to
 * split. button repeats subtitle1's values but is a separate style, so editing one leaves the other
 * alone.
 */
val BgTypography = BgAppTypography(
    h1 = TextStyle(
        fontWeight = FontWeight.Normal,
        fontSize = 32.sp,
        fontFamily = Laca,
        letterSpacing = 0.sp,
        lineHeight = 36.sp,
        lineHeightStyle = lineHeightStyle,
    ),
    h2 = TextStyle(
        fontWeight = FontWeight.Normal,
        fontSize = 28.sp,
        fontFamily = Laca,
        letterSpacing = 0.sp,
        lineHeight = 32.sp,
        lineHeightStyle = lineHeightStyle,
    ),
    h3 = TextStyle(
        fontWeight = FontWeight.Medium,
        fontSize = 24.sp,
        fontFamily = Laca,
        letterSpacing = 0.sp,
        lineHeight = 28.sp,
        lineHeightStyle = lineHeightStyle,
    ),
    h4 = TextStyle(
        fontWeight = FontWeight.Medium,
        fontSize = 20.sp,
        fontFamily = Laca,
        letterSpacing = 0.sp,
        lineHeight = 22.sp,
        lineHeightStyle = lineHeightStyle,
    ),
    subtitle1 = TextStyle(
        fontWeight = FontWeight.SemiBold,
        fontSize = 16.sp,
        fontFamily = HeroNew,
        letterSpacing = 0.25.sp,
        lineHeight = 22.sp,
        lineHeightStyle = lineHeightStyle,
    ),
    subtitle2 = TextStyle(
        fontWeight = FontWeight.SemiBold,
        fontSize = 14.sp,
        fontFamily = HeroNew,
        letterSpacing = 0.25.sp,
        lineHeight = 20.sp,
        lineHeightStyle = lineHeightStyle,
    ),
    body1 = TextStyle(
        fontWeight = FontWeight.Normal,
        fontSize = 16.sp,
        fontFamily = HeroNew,
        letterSpacing = 0.15.sp,
        lineHeight = 22.sp,
        lineHeightStyle = lineHeightStyle,
    ),
    body2 = TextStyle(
        fontWeight = FontWeight.Normal,
        fontSize = 14.sp,
        fontFamily = HeroNew,
        letterSpacing = 0.1.sp,
        lineHeight = 20.sp,
        lineHeightStyle = lineHeightStyle,
    ),
    caption1 = TextStyle(
        fontWeight = FontWeight.Normal,
        fontSize = 12.sp,
        fontFamily = HeroNew,
        letterSpacing = 0.25.sp,
        lineHeight = 16.sp,
        lineHeightStyle = lineHeightStyle,
    ),
    caption2 = TextStyle(
        fontWeight = FontWeight.Normal,
        fontSize = 9.sp,
        fontFamily = HeroNew,
        letterSpacing = 0.2.sp,
        lineHeight = 14.sp,
        lineHeightStyle = lineHeightStyle,
    ),
    overline = TextStyle(
        fontWeight = FontWeight.Normal,
        fontSize = 10.sp,
        fontFamily = HeroNew,
        letterSpacing = 0.75.sp,
        lineHeight = 14.sp,
        lineHeightStyle = lineHeightStyle,
    ),
    button = TextStyle(
        fontWeight = FontWeight.SemiBold,
        fontSize = 16.sp,
        fontFamily = HeroNew,
        letterSpacing = 0.25.sp,
        lineHeight = 22.sp,
        lineHeightStyle = lineHeightStyle,
    ),
)
