/*
 * Contract for turning an HTML string into plain text.
 */
package com.soldevik.html

interface HtmlFormatter {
    fun stripHtml(html: String): String
}
