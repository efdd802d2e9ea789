/*
 * Ties each link kind to a platform Linkify mask, the style for its matches and the tag for its
 * annotations. linkify runs one scan per instance in the list it is given.
 */
package com.soldevik.text.linkify

import android.text.util.Linkify
import androidx.compose.ui.text.SpanStyle

sealed class LinkifyType(
    val linkifyMask: Int,
    open val spanStyle: SpanStyle,
    val tag: LinkifyTag
) {
    data class Url(
        override val spanStyle: SpanStyle
    ) : LinkifyType(Linkify.WEB_URLS, spanStyle, LinkifyTag.URL)

    data class PhoneNumbers(
        override val spanStyle: SpanStyle
    ) : LinkifyType(Linkify.PHONE_NUMBERS, spanStyle, LinkifyTag.PHONE_NUMBER)

    data class Email(
        override val spanStyle: SpanStyle
    ) : LinkifyType(Linkify.EMAIL_ADDRESSES, spanStyle, LinkifyTag.EMAIL)
}
