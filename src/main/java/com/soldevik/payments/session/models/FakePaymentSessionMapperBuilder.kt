/*
 * Test helper that builds a PaymentSessionMapper whose map call ignores all of its arguments and
 * answers from one StatefulMock held by the builder. mapSuccessfully and mapFailure replace that
 * state and return the builder for chaining. The built mapper reads the builder's field on every
 * call, so configuring the builder after build still changes what the mapper returns.
 */
package com.soldevik.payments.session.models

import com.soldevik.enums.paymentproviders.PaymentMethodType
import com.soldevik.enums.paymentproviders.PaymentProvider
import com.soldevik.guestapp.test.shared.StatefulMock
import com.soldevik.guestapp.test.shared.TestException
import com.soldevik.guestapp.test.shared.getUnbundled
import com.soldevik.payments.providers.session.PaymentKeys

class FakePaymentSessionMapperBuilder {

    /**
     * Until configured, this is a Fallback created without an exception.
     */
    private var map: StatefulMock<PaymentSession> = StatefulMock.Fallback()

    fun mapSuccessfully(
        map: PaymentSession,
    ) = apply {
        this.map = StatefulMock.WithValue(map)
    }

    fun mapFailure(
        exception: Exception = TestException(),
    ) = apply {
        map = StatefulMock.Fallback(exception)
    }


    fun build() = object : PaymentSessionMapper {
        override fun map(
            chargeRequestId: String,
            paymentMethodType: PaymentMethodType,
            paymentProvider: PaymentProvider,
            keys: PaymentKeys,
        ) = this@FakePaymentSessionMapperBuilder.map.getUnbundled()
    }
}
