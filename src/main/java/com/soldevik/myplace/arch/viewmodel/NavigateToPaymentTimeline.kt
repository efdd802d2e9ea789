/*
 * MyPlaceUIEvent singleton with no payload, so every reference is the same instance and compares
 * equal.
 */
package com.soldevik.myplace.arch.viewmodel

data object NavigateToPaymentTimeline : MyPlaceUIEvent()
