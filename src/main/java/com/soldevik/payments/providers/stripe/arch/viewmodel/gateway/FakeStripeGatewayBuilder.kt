/*
 * Builds a test double of StripeGateway whose behaviour is set per member through chainable
 * setters before build is called. Each of init, pay and handleCardPaymentResult is backed by a
 * StatefulMock that starts as a plain Fallback, and the success or failure setters swap it for a
 * WithValue or for a Fallback carrying an exception. The built object reads the builder's fields
 * on every call, so setters called after build still change how that object behaves.
 */
package com.soldevik.payments.providers.stripe.arch.viewmodel.gateway

import android.content.Intent
import com.soldevik.city.Country
import com.soldevik.guestapp.test.shared.StatefulMock
import com.soldevik.guestapp.test.shared.TestException
import com.soldevik.guestapp.test.shared.unbundled
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.flow

class FakeStripeGatewayBuilder {

    private var init: StatefulMock<Unit> = StatefulMock.Fallback()
    private var pay: StatefulMock<Unit> = StatefulMock.Fallback()
    private var handleCardPaymentResult: StatefulMock<Unit> = StatefulMock.Fallback()

    /**
     * By default, reading result succeeds, but collecting the returned flow throws TestException.
     */
    private var result: StatefulMock<Flow<StripePaymentResult>> =
        StatefulMock.WithValue(flow { throw TestException() })

    fun initSuccessfully() = apply {
        init = StatefulMock.WithValue(Unit)
    }

    fun paySuccessfully() = apply {
        pay = StatefulMock.WithValue(Unit)
    }

    fun handleCardPaymentResultSuccessfully() = apply {
        handleCardPaymentResult = StatefulMock.WithValue(Unit)
    }

    fun initFailure(
        exception: Exception = TestException()
    ) = apply {
        init = StatefulMock.Fallback(exception)
    }

    fun payFailure(
        exception: Exception = TestException()
    ) = apply {
        pay = StatefulMock.Fallback(exception)
    }

    fun handleCardPaymentResultFailure(
        exception: Exception = TestException()
    ) = apply {
        handleCardPaymentResult = StatefulMock.Fallback(exception)
    }


    fun resultSuccessfully(
        result: Flow<StripePaymentResult>
    ) = apply {
        this.result = StatefulMock.WithValue(result)
    }

    fun resultFailure(
        exception: Exception = TestException()
    ) = apply {
        // The exception surfaces only when the flow is collected, not when result is read.
        result = StatefulMock.WithValue(flow { throw exception })
    }

    fun build() = object: StripeGateway {
        // The arguments are ignored, so only the configured mock decides the outcome.
        override fun init(country: Country, publishableKey: String, timeout: Int) {
            init.unbundled
        }

        override fun pay(paymentParams: StripePaymentParams) {
            pay.unbundled
        }

        override fun handleCardPaymentResult(requestCode: Int, data: Intent?) {
            handleCardPaymentResult.unbundled
        }

        // The qualified this is needed because the object's own result would shadow the builder
        // field, and the getter would then call itself.
        override val result: Flow<StripePaymentResult>
            get() = this@FakeStripeGatewayBuilder.result.unbundled
    }
}
