/*
 * Sealed root of payment errors, so a when over its subclasses is exhaustive.
 */
package com.soldevik.payments.models

sealed class PaymentError : DisplayablePaymentError
