/*
 * Test builder for a CityBasedUrlCreator whose answers come from configurable StatefulMock values
 * instead of real URL building. Each success or failure method replaces the stored mock for one
 * method and returns the builder for chaining, so the last call for a method wins. Both fields
 * start as a Fallback with no exception.
 */
package com.soldevik.urlcreator

import com.soldevik.guestapp.test.shared.StatefulMock
import com.soldevik.guestapp.test.shared.TestException
import com.soldevik.guestapp.test.shared.getUnbundled

class FakeCityBasedUrlCreatorBuilder {

    private var createTermsUrl: StatefulMock<String> = StatefulMock.Fallback()

    private var createGuestAgreementUrl: StatefulMock<String> = StatefulMock.Fallback()

    fun createTermsUrlSuccessfully(
            createTermsUrl: String
    ) = apply {
        this.createTermsUrl = StatefulMock.WithValue(createTermsUrl)
    }

    fun createGuestAgreementUrlSuccessfully(
            createGuestAgreementUrl: String
    ) = apply {
        this.createGuestAgreementUrl = StatefulMock.WithValue(createGuestAgreementUrl)
    }

    fun createTermsUrlFailure(exception: Exception = TestException()) = apply {
        this.createTermsUrl = StatefulMock.Fallback(exception)
    }

    fun createGuestAgreementUrlFailure(
        exception: Exception = TestException()
    ) = apply {
        this.createGuestAgreementUrl = StatefulMock.Fallback(exception)
    }

    fun build(): CityBasedUrlCreator {
        return object : CityBasedUrlCreator {
            /**
             * The city code is ignored. The field is read at call time, so changing the builder
             * after build() still changes what this object returns.
             */
            override fun createTermsUrl(cityCode: String) = createTermsUrl.getUnbundled()

            override fun createGuestAgreementUrl(cityCode: String) =
                    createGuestAgreementUrl.getUnbundled()
        }
    }
}
