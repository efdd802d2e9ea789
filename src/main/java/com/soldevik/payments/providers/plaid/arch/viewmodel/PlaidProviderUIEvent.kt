/*
 * Sealed base for Plaid provider UI events such as OnNavigateBack, so that a when over it can be
 * exhaustive.
 */
package com.soldevik.payments.providers.plaid.arch.viewmodel

sealed class PlaidProviderUIEvent
