/*
 * Sealed root of the intents that MyPlaceViewModel.handleIntent dispatches on.
 */
package com.soldevik.myplace.arch.viewmodel

sealed class MyPlaceIntent
