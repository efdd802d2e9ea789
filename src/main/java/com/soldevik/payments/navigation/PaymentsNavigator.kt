package com.soldevik.payments.navigation

import androidx.fragment.app.Fragment
import com.soldevik.city.Country
import com.soldevik.enums.paymentproviders.PaymentProvider
import com.soldevik.payments.providers.models.ServiceType

/**
 * Implementations turn each call into a deep link and navigate from the given fragment. The Iyzico
 * URLs are passed in redirect, success, failure order, and card and Stripe screens also receive
 * the provider, service type or country they were opened for.
 */
interface PaymentsNavigator {

    /**
     * Navigate to View in order to proceed with Iyzico card Payment
     * @param from current fragment
     * @param redirectUrl Deep link url where the user will be redirected in order to
     * proceed with the payment
     * @param successUrl Deep link url where the user will be redirected in case of a
     * successful payment
     * @param failureUrl Deep link url where the user will be redirected in case of a
     * payment failure
     */
    fun navigateToIyzicoPayment(
        from: Fragment,
        redirectUrl: String,
        successUrl: String,
        failureUrl: String,
    )

    /**
     * Navigate to View in order to proceed with Stripe card Payment
     * @param from current fragment
     */
    fun navigateToStripePayment(from: Fragment, serviceType: ServiceType, country: Country)

    /**
     * Navigate to the View where the user is able to proceed with making a Plaid payment
     * @param from current fragment
     */
    fun navigateToPlaidPayment(from: Fragment)

    /**
     * Navigate to the add payment method via plaid.
     * @param from current fragment
     */
    fun navigateToAddPlaidPaymentMethod(from: Fragment)

    /**
     * Navigate to the add payment method via card.
     * @param from current fragment
     * @param paymentProvider provider used for the card
     */
    fun navigateToAddCardPaymentMethod(from: Fragment, paymentProvider: PaymentProvider)
}
