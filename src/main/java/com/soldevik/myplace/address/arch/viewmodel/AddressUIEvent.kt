/*
 * Root of the one-off events that the address view model emits to the screen.
 */
package com.soldevik.myplace.address.arch.viewmodel

sealed class AddressUIEvent
