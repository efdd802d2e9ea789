/*
 * Builds an HtmlSectionPreProcessor fake with one stub per method. Both methods ignore their
 * arguments and return the stored value or throw the stored exception. The built object reads the
 * builder fields at call time, so setters called after build still change its answers.
 */
package com.soldevik.html

import com.soldevik.guestapp.test.shared.StatefulMock
import com.soldevik.guestapp.test.shared.TestException
import com.soldevik.guestapp.test.shared.unbundled

internal class FakeHtmlSectionPreProcessorBuilder {
    /**
     * A method the test leaves unconfigured throws TestException when called.
     */
    private var findSections: StatefulMock<List<String>> = StatefulMock.Fallback()
    private var removeSections: StatefulMock<String> = StatefulMock.Fallback()

    fun findSectionsSuccessfully(findSections: List<String>) =
        apply { this.findSections = StatefulMock.WithValue(findSections) }

    fun removeSectionsSuccessfully(removeSections: String) =
        apply { this.removeSections = StatefulMock.WithValue(removeSections) }

    fun findSectionsFailure(exception: Exception = TestException()) =
        apply { findSections = StatefulMock.Fallback(exception) }

    fun removeSectionsFailure(exception: Exception = TestException()) =
        apply { removeSections = StatefulMock.Fallback(exception) }

    fun build(): HtmlSectionPreProcessor =
        object : HtmlSectionPreProcessor {
            override fun findSections(html: String): List<String> = this@FakeHtmlSectionPreProcessorBuilder.findSections.unbundled
            override fun removeSections(html: String, sectionNames: List<String>): String = this@FakeHtmlSectionPreProcessorBuilder.removeSections.unbundled
        }
}
