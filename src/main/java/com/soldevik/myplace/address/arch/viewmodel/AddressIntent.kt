/*
 * Root of the intents that the address view model's handleIntent dispatches on.
 */
package com.soldevik.myplace.address.arch.viewmodel

sealed class AddressIntent
