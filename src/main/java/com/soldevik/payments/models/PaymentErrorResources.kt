/*
 * Bundles the string and drawable resource IDs that describe one payment error; action is
 * nullable, so an error may carry no action label.
 */
package com.soldevik.payments.models

import androidx.annotation.DrawableRes
import androidx.annotation.StringRes

data class PaymentErrorResources(
    @get:StringRes val title: Int,
    @get:StringRes val message: Int,
    @get:DrawableRes val icon: Int,
    @get:StringRes val action: Int?,
    val isContactUsVisible: Boolean,
)
