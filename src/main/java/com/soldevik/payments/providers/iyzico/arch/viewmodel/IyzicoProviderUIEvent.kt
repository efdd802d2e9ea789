/*
 * Sealed root of the one-off UI events the provider view model emits.
 */
package com.soldevik.payments.providers.iyzico.arch.viewmodel

internal sealed class IyzicoProviderUIEvent
