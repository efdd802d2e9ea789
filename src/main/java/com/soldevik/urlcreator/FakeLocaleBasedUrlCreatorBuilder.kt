/*
 * Test builder for a LocaleBasedUrlCreator that answers from one configured StatefulMock instead
 * of applying any locale path.
 */
package com.soldevik.urlcreator

import com.soldevik.guestapp.test.shared.StatefulMock
import com.soldevik.guestapp.test.shared.TestException
import com.soldevik.guestapp.test.shared.getUnbundled

class FakeLocaleBasedUrlCreatorBuilder {

    private var createUrl: StatefulMock<String> = StatefulMock.Fallback()

    fun createUrlSuccessfully(
        createUrl: String
    ) = apply {
        this.createUrl = StatefulMock.WithValue(createUrl)
    }

    fun createUrlFailure(
        exception: Exception = TestException()
    ) = apply {
        this.createUrl = StatefulMock.Fallback(exception)
    }

    fun build(): LocaleBasedUrlCreator {
        return object : LocaleBasedUrlCreator {
            /**
             * baseUrl, paths and params are ignored, and the builder's current mock is read on
             * every call.
             */
            override fun createUrl(
                baseUrl: String,
                paths: List<String>,
                params: Map<String, String>
            ) = createUrl.getUnbundled()
        }
    }
}
