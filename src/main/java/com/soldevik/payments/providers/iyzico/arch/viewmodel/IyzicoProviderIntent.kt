/*
 * Sealed intent root, so handleIntent's when covers every case without an else.
 */
package com.soldevik.payments.providers.iyzico.arch.viewmodel

internal sealed class IyzicoProviderIntent
