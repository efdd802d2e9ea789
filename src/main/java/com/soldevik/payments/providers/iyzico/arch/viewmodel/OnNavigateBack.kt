/*
 * UI event telling the screen to close once a result is stored.
 */
package com.soldevik.payments.providers.iyzico.arch.viewmodel

internal data object OnNavigateBack : IyzicoProviderUIEvent()
