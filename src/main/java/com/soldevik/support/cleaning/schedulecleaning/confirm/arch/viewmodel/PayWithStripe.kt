/*
 * UI event whose only payload is a Country value for Stripe.
 */
package com.soldevik.support.cleaning.schedulecleaning.confirm.arch.viewmodel

import com.soldevik.city.Country

data class PayWithStripe(val country: Country) : ConfirmCleaningUIEvent()
