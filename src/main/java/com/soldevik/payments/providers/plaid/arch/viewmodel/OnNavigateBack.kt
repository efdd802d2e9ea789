/*
 * A singleton UI event with no payload; data object gives it a readable toString.
 */
package com.soldevik.payments.providers.plaid.arch.viewmodel

data object OnNavigateBack : PlaidProviderUIEvent()
