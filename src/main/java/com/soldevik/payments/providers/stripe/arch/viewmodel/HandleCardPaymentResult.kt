/*
 * Carries an activity result's request code and optional data to the view model.
 */
package com.soldevik.payments.providers.stripe.arch.viewmodel

import android.content.Intent

data class HandleCardPaymentResult(val requestCode: Int, val data: Intent?) :
    StripeProviderIntent()
