/*
 * Singleton timeline intent without data; data object supplies equality and a readable toString.
 */
package com.soldevik.paymenttimeline.arch.viewmodel

public data object ClickFaq : PaymentTimelineIntent()
