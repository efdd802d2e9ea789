/*
 * Finds and deletes HTML regions bounded by start and end comment markers that carry a section
 * name.
 */
package com.soldevik.html

class HtmlSectionPreProcessorImpl : HtmlSectionPreProcessor {
    override fun findSections(html: String): List<String> =
        Regex("<!-- section start: (.+?) -->").findAll(html)
            .map { it.groupValues[1] }
            .toList()

    /**
     * Each name removes at most one region, from its first start marker through the end of its
     * first end marker. A name with either marker absent leaves the text unchanged.
     */
    override fun removeSections(html: String, sectionNames: List<String>): String =
        sectionNames.fold(html) { processedHtml, sectionName ->
            val startTag = "<!-- section start: $sectionName -->"
            val endTag = "<!-- section end: $sectionName -->"
            val startIndex = processedHtml.indexOf(startTag)
            val endIndex = processedHtml.indexOf(endTag)

            if (startIndex != -1 && endIndex != -1) {
                processedHtml.removeRange(startIndex, endIndex + endTag.length)
            } else {
                processedHtml
            }
        }
}
