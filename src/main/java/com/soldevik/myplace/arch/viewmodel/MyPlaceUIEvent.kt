/*
 * Sealed root of the events MyPlaceViewModel emits to the UI layer.
 */
package com.soldevik.myplace.arch.viewmodel

sealed class MyPlaceUIEvent
