/*
 * Implements PaymentsNavigator by filling a deep-link string resource with the call's arguments
 * through Fragment.getString and then navigating from the given fragment. The three payment
 * screens are opened with crossfade navigation options. Both add-payment-method screens navigate
 * with no options.
 */
package com.soldevik.payments.navigation

import androidx.fragment.app.Fragment
import com.soldevik.city.Country
import com.soldevik.enums.paymentproviders.PaymentProvider
import com.soldevik.navigation.crossfadeOptionsBuilder
import com.soldevik.navigation.navigate
import com.soldevik.payments.R
import com.soldevik.payments.providers.models.ServiceType

class PaymentsNavigatorImpl : PaymentsNavigator {

    override fun navigateToIyzicoPayment(
        from: Fragment,
        redirectUrl: String,
        successUrl: String,
        failureUrl: String,
    ) {
        // The three URLs fill the resource's placeholders in this order: redirect, success,
        // failure.
        val deepLink = from.getString(
            R.string.payments_iyzico_payment_deep_link,
            redirectUrl,
            successUrl,
            failureUrl,
        )
        from.navigate(deepLink, crossfadeOptionsBuilder.build())
    }

    override fun navigateToStripePayment(from: Fragment, serviceType: ServiceType, country: Country) {
        // serviceType and country are formatted into the resource's placeholders by their string
        // form.
        val deepLink = from.getString(R.string.payments_stripe_payment_deep_link, serviceType, country)
        from.navigate(deepLink, crossfadeOptionsBuilder.build())
    }

    override fun navigateToPlaidPayment(from: Fragment) {
        val deepLink = from.getString(R.string.payments_plaid_payment_deep_link)
        from.navigate(deepLink, crossfadeOptionsBuilder.build())
    }

    override fun navigateToAddPlaidPaymentMethod(from: Fragment) {
        val deepLink = from.getString(R.string.payments_plaid_add_payment_method_deep_link)
        // No navigation options are passed here, unlike the payment screens.
        from.navigate(deepLink)
    }

    override fun navigateToAddCardPaymentMethod(from: Fragment, paymentProvider: PaymentProvider) {
        val deepLink = from.getString(R.string.payments_add_card_deep_link, paymentProvider)
        from.navigate(deepLink)
    }
}
