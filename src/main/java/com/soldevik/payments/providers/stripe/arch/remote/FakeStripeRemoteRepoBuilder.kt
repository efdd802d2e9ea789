/*
 * Test builder that produces a StripeRemoteRepo whose getStripePublishableKey replays a configured
 * ApiResult and ignores its arguments. Call the chainable setters, then build(). The built repo
 * reads the builder's current mock on every call, so setters called after build() still change its
 * answers.
 */
package com.soldevik.payments.providers.stripe.arch.remote

import com.soldevik.guestapp.test.shared.StatefulMock
import com.soldevik.guestapp.test.shared.TestException
import com.soldevik.guestapp.test.shared.getUnbundled
import com.soldevik.httpclient.ApiResult
import com.soldevik.payments.providers.models.ServiceType

class FakeStripeRemoteRepoBuilder {
    /**
     * Starts as a Fallback with no exception, used when neither setter has been called.
     */
    private var getStripePublishableKey: StatefulMock<ApiResult<StripePublishableKeyResponse>> = StatefulMock.Fallback()

    fun getStripePublishableKeySuccessfully(getStripePublishableKey: ApiResult<StripePublishableKeyResponse>) = apply {
        this.getStripePublishableKey = StatefulMock.WithValue(getStripePublishableKey)
    }

    /**
     * Stores the exception in a Fallback, and getUnbundled decides how it surfaces on the next
     * call.
     */
    fun getStripePublishableKeyFailure(exception: Exception = TestException()) = apply {
        this.getStripePublishableKey = StatefulMock.Fallback(exception)
    }

    fun build(): StripeRemoteRepo =
        object : StripeRemoteRepo {
            override suspend fun getStripePublishableKey(
                cityCode: String,
                serviceType: ServiceType
            ): ApiResult<StripePublishableKeyResponse> {
                return this@FakeStripeRemoteRepoBuilder.getStripePublishableKey.getUnbundled()
            }
        }
}
