/*
 * Intent that has the view model record a cancelled result and navigate back.
 */
package com.soldevik.payments.providers.iyzico.arch.viewmodel

internal data object CancelFlow : IyzicoProviderIntent()
