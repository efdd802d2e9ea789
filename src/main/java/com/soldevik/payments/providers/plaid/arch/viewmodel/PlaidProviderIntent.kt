/*
 * Sealed base for Plaid provider intents; subclasses must share its package and module.
 */
package com.soldevik.payments.providers.plaid.arch.viewmodel

sealed class PlaidProviderIntent
