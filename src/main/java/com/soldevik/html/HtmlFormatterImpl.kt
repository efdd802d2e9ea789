/*
 * Strips markup with Android's Html parser in legacy mode, then trims surrounding whitespace.
 */
package com.soldevik.html

import android.text.Html

class HtmlFormatterImpl : HtmlFormatter {
    override fun stripHtml(html: String): String = Html.fromHtml(html, Html.FROM_HTML_MODE_LEGACY).toString().trim()
}
