/*
 * Hands an already built StripeProviderViewModel to the generic BaseViewModelFactory.
 */
package com.soldevik.payments.providers.stripe.arch.viewmodel

import com.soldevik.viewmodel.BaseViewModelFactory

class StripeProviderViewModelFactory(stripeProviderViewModel: StripeProviderViewModel) :
    BaseViewModelFactory<StripeProviderViewModel>(stripeProviderViewModel)
