/*
 * Contract for listing and deleting named comment-delimited sections of HTML.
 */
package com.soldevik.html

interface HtmlSectionPreProcessor {
    fun findSections(html: String): List<String>
    fun removeSections(html: String, sectionNames: List<String>): String
}
