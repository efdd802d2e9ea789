/*
 * Root for UI events; Kotlin requires subclasses in the same package and module.
 */
package com.soldevik.paymenttimeline.arch.viewmodel

sealed class PaymentTimelineUIEvent
