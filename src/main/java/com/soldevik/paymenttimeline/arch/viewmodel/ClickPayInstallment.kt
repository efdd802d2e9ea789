/*
 * Timeline intent holding only the id of the transaction it concerns.
 */
package com.soldevik.paymenttimeline.arch.viewmodel

public data class ClickPayInstallment(
    public val transactionId: String,
) : PaymentTimelineIntent()
