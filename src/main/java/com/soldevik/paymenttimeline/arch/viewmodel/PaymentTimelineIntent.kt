/*
 * Sealed root of timeline intents, so a when over its subclasses can be exhaustive.
 */
package com.soldevik.paymenttimeline.arch.viewmodel

public sealed class PaymentTimelineIntent
