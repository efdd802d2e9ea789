package com.soldevik.html

import android.text.Spanned
import androidx.core.text.HtmlCompat

private val listTags = Regex("<(/?)(ol|ul|li)(?=[\\s>/])", RegexOption.IGNORE_CASE)

/**
 * Turns this html into styled text. Lists are renamed to the tags that ListTagHandler handles, so
 * their items get a number or a bullet in the leading margin.
 */
fun String.fromHtml(): Spanned {
    val html = listTags.replace(this) { match ->
        val tag = when (match.groupValues[2].lowercase()) {
            "ol" -> OL_TAG
            "ul" -> UL_TAG
            else -> LI_TAG
        }
        "<${match.groupValues[1]}$tag"
    }
    return HtmlCompat.fromHtml(html, HtmlCompat.FROM_HTML_MODE_LEGACY, null, ListTagHandler())
}
