/*
 * Intent with no payload: a single shared instance of AddressIntent.
 */
package com.soldevik.myplace.address.arch.viewmodel

data object RequestUberRide : AddressIntent()
