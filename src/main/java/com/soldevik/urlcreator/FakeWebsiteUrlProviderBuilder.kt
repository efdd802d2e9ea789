/*
 * Test builder for a WebsiteUrlProvider in which each of the six URLs is backed by its own
 * StatefulMock. A Successfully method stores a WithValue. A Failure method stores a Fallback with
 * the given exception, which defaults to a TestException. Both kinds return the builder so calls
 * chain, and the last call for a URL wins. build() returns an object whose methods read these
 * fields on every call, so the builder stays live behind it.
 */
package com.soldevik.urlcreator

import com.soldevik.guestapp.test.shared.StatefulMock
import com.soldevik.guestapp.test.shared.TestException
import com.soldevik.guestapp.test.shared.getUnbundled

class FakeWebsiteUrlProviderBuilder {

    /**
     * Any URL left unconfigured stays a Fallback created with no exception.
     */
    private var browseApartmentsUrl: StatefulMock<String> = StatefulMock.Fallback()

    private var termsAndConditionsUrl: StatefulMock<String> = StatefulMock.Fallback()

    private var privacyPolicyUrl: StatefulMock<String> = StatefulMock.Fallback()

    private var aboutUrl: StatefulMock<String> = StatefulMock.Fallback()

    private var partnershipsUrl: StatefulMock<String> = StatefulMock.Fallback()

    private var paymentsFaqUrl: StatefulMock<String> = StatefulMock.Fallback()

    fun browseApartmentsUrlSuccessfully(
        browseApartmentsUrl: String
    ) = apply {
        this.browseApartmentsUrl = StatefulMock.WithValue(browseApartmentsUrl)
    }

    fun termsAndConditionsUrlSuccessfully(
        termsAndConditionsUrl: String
    ) = apply {
        this.termsAndConditionsUrl = StatefulMock.WithValue(termsAndConditionsUrl)
    }

    fun privacyPolicyUrlSuccessfully(
        privacyPolicyUrl: String
    ) = apply {
        this.privacyPolicyUrl = StatefulMock.WithValue(privacyPolicyUrl)
    }

    fun aboutUrlSuccessfully(
        aboutUrl: String
    ) = apply {
        this.aboutUrl = StatefulMock.WithValue(aboutUrl)
    }

    fun partnershipsUrlSuccessfully(
        partnershipsUrl: String
    ) = apply {
        this.partnershipsUrl = StatefulMock.WithValue(partnershipsUrl)
    }

    fun paymentsFaqUrlSuccessfully(
        paymentsFaqUrl: String
    ) = apply {
        this.paymentsFaqUrl = StatefulMock.WithValue(paymentsFaqUrl)
    }

    /**
     * A failure setter overwrites a value set by the matching success setter, and the reverse also
     * holds.
     */
    fun browseApartmentsUrlFailure(exception: Exception = TestException()) = apply {
        this.browseApartmentsUrl = StatefulMock.Fallback(exception)
    }

    fun termsAndConditionsUrlFailure(exception: Exception = TestException()) = apply {
        this.termsAndConditionsUrl = StatefulMock.Fallback(exception)
    }

    fun privacyPolicyUrlFailure(exception: Exception = TestException()) = apply {
        this.privacyPolicyUrl = StatefulMock.Fallback(exception)
    }

    fun aboutUrlFailure(exception: Exception = TestException()) = apply {
        this.aboutUrl = StatefulMock.Fallback(exception)
    }

    fun partnershipsUrlFailure(exception: Exception = TestException()) = apply {
        this.partnershipsUrl = StatefulMock.Fallback(exception)
    }

    fun paymentsFaqUrlFailure(exception: Exception = TestException()) = apply {
        this.paymentsFaqUrl = StatefulMock.Fallback(exception)
    }

    /**
     * The returned provider is not a snapshot: a setter called after build() changes its next
     * answers.
     */
    fun build(): WebsiteUrlProvider {
        return object : WebsiteUrlProvider {
            override fun browseApartmentsUrl() = browseApartmentsUrl.getUnbundled()

            override fun termsAndConditionsUrl() = termsAndConditionsUrl.getUnbundled()

            override fun privacyPolicyUrl() = privacyPolicyUrl.getUnbundled()

            override fun aboutUrl() = aboutUrl.getUnbundled()

            override fun partnershipsUrl() = partnershipsUrl.getUnbundled()

            /**
             * The property id is ignored, so every id gets the same configured value.
             */
            override fun paymentsFaqUrl(propertyId: String) = paymentsFaqUrl.getUnbundled()
        }
    }

}
