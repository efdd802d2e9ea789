/*
 * Intent for a failed payment, handled as Failed with an Undefined error.
 */
package com.soldevik.payments.providers.iyzico.arch.viewmodel

internal data object ProcessFailedPayment : IyzicoProviderIntent()
