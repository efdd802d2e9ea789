/*
 * Singleton PaymentSession variant that carries no provider-specific fields.
 */
package com.soldevik.payments.session.models

data object NoPaymentSession : PaymentSession("")
