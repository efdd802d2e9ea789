/*
 * UI event with no data; as a data object its toString is its own name.
 */
package com.soldevik.payments.methods.arch.viewmodel

data object AddPlaidAccount : PaymentMethodsUIEvent()
