/*
 * Intent for a successful payment, handled as a credit card success.
 */
package com.soldevik.payments.providers.iyzico.arch.viewmodel

internal data object ProcessSuccessfulPayment : IyzicoProviderIntent()
