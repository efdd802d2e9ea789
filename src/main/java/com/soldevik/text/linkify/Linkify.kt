/*
 * Turns plain text into an AnnotatedString with styled, tagged links. For each requested
 * LinkifyType, the platform Linkify scans a fresh SpannableString copy using that type's mask.
 * Every URLSpan it finds gets the type's style and a string annotation, keyed by the tag value,
 * that holds the matched text.
 */
package com.soldevik.text.linkify

import android.text.SpannableString
import android.text.style.URLSpan
import android.text.util.Linkify
import androidx.compose.ui.text.AnnotatedString
import androidx.compose.ui.text.SpanStyle
import androidx.compose.ui.text.buildAnnotatedString

/**
 * The default applies one style to URLs, phone numbers and emails.
 */
fun String.linkify(spanStyle: SpanStyle): AnnotatedString = linkify(
    listOf(
        LinkifyType.Url(spanStyle),
        LinkifyType.PhoneNumbers(spanStyle),
        LinkifyType.Email(spanStyle)
    )
)

fun String.linkify(linkifyTypes: List<LinkifyType>): AnnotatedString {
    return buildAnnotatedString {
        append(this@linkify)

        // Types are scanned separately, so a range matched by two types gets two styles and two
        // annotations.
        linkifyTypes.forEach { linkifyType ->
            val spannableString = SpannableString(this@linkify).apply {
                Linkify.addLinks(this, linkifyType.linkifyMask)
            }

            val spans = spannableString.getSpans(
                0,
                spannableString.length,
                URLSpan::class.java
            )

            spans.forEach { span ->
                val spanStart = spannableString.getSpanStart(span)
                val spanEnd = spannableString.getSpanEnd(span)

                addStyle(linkifyType.spanStyle, spanStart, spanEnd)
                addStringAnnotation(
                    linkifyType.tag.value,
                    substring(spanStart, spanEnd),
                    spanStart,
                    spanEnd
                )
            }
        }
    }
}
