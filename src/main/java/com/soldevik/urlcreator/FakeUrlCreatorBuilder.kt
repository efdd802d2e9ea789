/*
 * Test builder for a plain UrlCreator backed by one StatefulMock. The mock is set through
 * createUrlSuccessfully or createUrlFailure, and both return the builder for chaining.
 */
package com.soldevik.urlcreator

import com.soldevik.guestapp.test.shared.StatefulMock
import com.soldevik.guestapp.test.shared.TestException
import com.soldevik.guestapp.test.shared.getUnbundled

class FakeUrlCreatorBuilder {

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

    fun build(): UrlCreator {
        return object : UrlCreator {
            /**
             * All three arguments are ignored, and each call uses the mock the builder holds at
             * that moment.
             */
            override fun createUrl(
                baseUrl: String,
                paths: List<String>,
                params: Map<String, String>
            ) = createUrl.getUnbundled()
        }
    }
}
