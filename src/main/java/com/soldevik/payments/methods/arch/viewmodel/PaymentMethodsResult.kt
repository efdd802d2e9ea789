/*
 * Wraps an optional selected payment method as a Moshi-serialisable value.
 */
package com.soldevik.payments.methods.arch.viewmodel

import com.squareup.moshi.JsonClass
import com.soldevik.payments.methods.SelectedPaymentMethod

@JsonClass(generateAdapter = true)
data class PaymentMethodsResult(val selectedPaymentMethod: SelectedPaymentMethod?)
