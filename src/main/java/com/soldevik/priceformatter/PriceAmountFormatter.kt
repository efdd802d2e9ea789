/*
 * Renders a DetailedFormattedPrice as styled text, once as Android spans from a Context and once
 * as a Compose AnnotatedString; each styles the whole price, overlays a second style on the
 * decimals, and applies one color.
 */
package com.soldevik.priceformatter

import android.content.Context
import android.text.Spannable
import android.text.SpannableStringBuilder
import android.text.SpannedString
import android.text.style.ForegroundColorSpan
import android.text.style.TextAppearanceSpan

import androidx.annotation.AttrRes
import androidx.compose.runtime.Composable
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.text.buildAnnotatedString

import com.google.android.material.R
import com.soldevik.designsystem.compose.theme.BgTheme
import com.soldevik.view.extensions.resolvedColor
import com.soldevik.view.extensions.toStyleResId

fun Context.buildAmountString(
    amount: DetailedFormattedPrice,
    @AttrRes textColor: Int = android.R.attr.textColorPrimary,
    @AttrRes wholeTypography: Int = R.attr.textAppearanceSubtitle1,
    @AttrRes decimalTypography: Int = R.attr.textAppearanceSubtitle2
): SpannedString = SpannableStringBuilder().apply {
    val resolvedColor = resolvedColor(textColor)
    val colorSpan = ForegroundColorSpan(resolvedColor)
    // Both this and wholeStart are 0 because the builder starts empty.
    val priceStart = length

    val wholeSpan = TextAppearanceSpan(
        this@buildAmountString,
        toStyleResId(wholeTypography)
    )
    val wholeStart = length
    append(amount.price)
    setSpan(
        wholeSpan,
        wholeStart,
        length,
        Spannable.SPAN_INCLUSIVE_EXCLUSIVE
    )
    // First occurrence of the decimals part: for $12.34 and .34 the decimal span covers 3 to 6,
    // applied over the whole span.
    val decimalStart = amount.price.indexOf(amount.decimalsPart)
    setSpan(
        TextAppearanceSpan(
            this@buildAmountString,
            toStyleResId(decimalTypography)
        ),
        decimalStart,
        decimalStart + amount.decimalsPart.length,
        Spannable.SPAN_INCLUSIVE_EXCLUSIVE
    )
    // Set last over the whole text so the resolved color applies across both typography spans.
    setSpan(
        colorSpan,
        priceStart,
        length,
        Spannable.SPAN_INCLUSIVE_EXCLUSIVE
    )
}.let { SpannedString(it) }

@Composable
fun DetailedFormattedPrice.buildAmountString(
    color: Color = BgTheme.bgTextThemeColors.textColorPrimary,
    wholeStyle: TextStyle = BgTheme.typography.subtitle1,
    decimalStyle: TextStyle = BgTheme.typography.subtitle2
) = buildAnnotatedString {
    val wholeSpanStyle = wholeStyle.copy(color = color).toSpanStyle()
    val decimalSpanStyle = decimalStyle.copy(color = color).toSpanStyle()

    // Unlike the Context version this takes the last occurrence; an empty decimals part gives a
    // zero-length range at the end.
    val decimalStart = price.lastIndexOf(decimalsPart)
    val decimalEnd = decimalStart + decimalsPart.length

    // The finally pop closes the pushed whole style even if appending or styling throws.
    val styleIndex = pushStyle(wholeSpanStyle)
    try {
        append(price)
        addStyle(decimalSpanStyle, decimalStart, decimalEnd)
    } finally {
        pop(styleIndex)
    }
}
