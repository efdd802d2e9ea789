/*
 * Styles only the text a builder lambda appends, using a text appearance found from a theme
 * attribute.
 */
package com.soldevik.view.extensions

import android.content.Context
import android.text.SpannableStringBuilder
import android.text.Spanned
import android.text.style.TextAppearanceSpan
import androidx.annotation.AttrRes

inline fun SpannableStringBuilder.withTextAppearance(
    context: Context,
    @AttrRes typographyAttr: Int,
    builderAction: SpannableStringBuilder.() -> Unit,
): SpannableStringBuilder {
    val span = TextAppearanceSpan(
        context,
        context.toStyleResId(typographyAttr),
    )
    // Taking the length before the lambda runs limits the span to new text, e.g. length 5 before
    // and 12 after styles 5 to 12.
    val start = length
    builderAction.invoke(this)
    setSpan(
        span,
        start,
        length,
        Spanned.SPAN_INCLUSIVE_EXCLUSIVE,
    )
    return this
}
