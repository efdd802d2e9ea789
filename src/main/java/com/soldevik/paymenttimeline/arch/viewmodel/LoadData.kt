package com.soldevik.paymenttimeline.arch.viewmodel

/**
 * Starts observing the payment timeline; sent once when the screen opens.
 */
public data object LoadData : PaymentTimelineIntent()
