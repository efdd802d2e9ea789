/*
 * Defines the payment gateway contract: a caller inits it, starts a payment with pay, forwards
 * activity results to handleCardPaymentResult and observes outcomes on the result flow, since no
 * method returns a value.
 */
package com.soldevik.payments.providers.stripe.arch.viewmodel.gateway

import android.content.Intent
import com.soldevik.city.Country
import kotlinx.coroutines.flow.Flow

interface StripeGateway {

    val result: Flow<StripePaymentResult>

    fun init(country: Country, publishableKey: String, timeout: Int)
    fun pay(paymentParams: StripePaymentParams)
    /**
     * data is nullable because an activity result may carry no Intent.
     */
    fun handleCardPaymentResult(requestCode: Int, data: Intent?)
}
