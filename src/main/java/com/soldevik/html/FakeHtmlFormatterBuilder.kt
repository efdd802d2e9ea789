/*
 * Builds an HtmlFormatter fake whose stripHtml ignores its input and returns the configured string
 * or throws the configured exception. Each setter returns the builder for chaining. The built
 * object reads the builder's field on every call.
 */
package com.soldevik.html

import com.soldevik.guestapp.test.shared.StatefulMock
import com.soldevik.guestapp.test.shared.TestException
import com.soldevik.guestapp.test.shared.unbundled

internal class FakeHtmlFormatterBuilder {
    private var stripHtml: StatefulMock<String> = StatefulMock.Fallback()

    fun stripHtmlSuccessfully(stripHtml: String) =
        apply { this.stripHtml = StatefulMock.WithValue(stripHtml) }

    fun stripHtmlFailure(exception: Exception = TestException()) =
        apply { stripHtml = StatefulMock.Fallback(exception) }

    fun build(): HtmlFormatter =
        object : HtmlFormatter {
            override fun stripHtml(html: String): String = this@FakeHtmlFormatterBuilder.stripHtml.unbundled
        }
}
